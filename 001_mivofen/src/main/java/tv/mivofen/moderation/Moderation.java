package tv.mivofen.moderation;

import org.bukkit.plugin.java.JavaPlugin;

import tv.mivofen.moderation.commands.ModerationCustomCommand;
import tv.mivofen.moderation.lang.LangManager;
import tv.mivofen.moderation.utils.Mivofen;

public final class Moderation extends JavaPlugin {

    LangManager langManager;

    /**
     * Defaults to true. It is boxed, so the setter also accepts null and the getter then returns
     * null.
     */
    private Boolean showOnlinePlayers = true;

    @Override
    public void onEnable() {
        // Registering the new commands
        new ModerationCustomCommand(this);

        // The command constructor above already reads "command" from getConfig(), so it sees the
        // configuration as loaded before this call.
        saveDefaultConfig();

        Mivofen.displayCredit(this, false);

        // getLangManager() returns null until this assignment has run.
        LangManager langManager = new LangManager(this);
        this.langManager = langManager;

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

    public LangManager getLangManager() {
        return langManager;
    }
}
