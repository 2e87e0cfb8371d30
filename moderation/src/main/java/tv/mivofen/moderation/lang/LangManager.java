/*
 * Loads one language YAML file from the plugin's data folder, chosen by the config's lang value,
 * and serves message strings from it by enum key.
 */
package tv.mivofen.moderation.lang;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

import tv.mivofen.moderation.Moderation;

public class LangManager {
    private Moderation moderation;
    private YamlConfiguration yamlConfiguration;

    public LangManager(Moderation moderation) {
        this.moderation = moderation;

        // Passing false keeps any edited copy on disk, and extracting both bundled files ensures
        // the English file exists for the fallback below.
        moderation.saveResource("lang_en.yml", false);
        moderation.saveResource("lang_fr.yml", false);

        File file = new File(moderation.getDataFolder(), "lang_" + moderation.getConfig().getString("lang") + ".yml");
        if (!file.exists()) {
            System.out.println("Language file defined in your config.yml doesn't exist.");
            // The English file, extracted above, stands in.
            file = new File(moderation.getDataFolder(), "lang_en.yml");
        }
        this.yamlConfiguration = YamlConfiguration.loadConfiguration(file);
    }
    public String getMessage(LangList langList) {
        // With no defaults set, a key missing from the file gives null.
        return this.yamlConfiguration.getString(langList.name().toLowerCase());
    }
}
