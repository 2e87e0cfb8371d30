/*
 * Plugin entry point: on enable it registers the custom command, writes the default config, shows
 * credits, builds the language manager and optionally starts bStats metrics. It also holds a
 * shared show-online-players flag, true by default.
 */
package tv.mivofen.moderation;

import org.bukkit.plugin.java.JavaPlugin;

import org.bstats.bukkit.Metrics;
import tv.mivofen.moderation.commands.ModerationCustomCommand;
import tv.mivofen.moderation.lang.LangManager;
import tv.mivofen.moderation.utils.Mivofen;

public final class Moderation extends JavaPlugin {
    LangManager langManager;
    private Boolean showOnlinePlayers = true;

    @Override
    public void onEnable() {
        new ModerationCustomCommand(this);

        //DEFAULT CONFIG
        saveDefaultConfig();

        //CREDIT HEADER
        boolean verbose = false;
        Mivofen.displayCredit(this, verbose);

        langManager = new LangManager(this);

        // A missing "metrics" key reads as false, so metrics stay off unless the config enables
        // them.
        if (getConfig().getBoolean("metrics")) {
            int pluginId = 17457;
            new Metrics(this, pluginId);
        }
    }


    @Override
    public void onDisable() {

    }

    public Boolean getShowOnlinePlayers() {
        return showOnlinePlayers;
    }

    public void setShowOnlinePlayers(Boolean showOnlinePlayers) {
        this.showOnlinePlayers = showOnlinePlayers;
    }

    /**
     * Returns null until onEnable has run.
     */
    public LangManager getLangManager() {
        return langManager;
    }

}
