// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    private final FileConfiguration configuration;

    YamlConfigurationOptions(FileConfiguration configuration) {
        this.configuration = configuration;
    }

    public YamlConfigurationOptions header(String header) {
        configuration.header = header;
        return this;
    }

    public YamlConfigurationOptions copyDefaults(boolean value) {
        configuration.copyDefaults = value;
        return this;
    }
}
