// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Holds what the loading server passes to init and maps each class loader to its plugin, so
 * getProvidingPlugin and the config helpers work without a real server.
 */
public abstract class JavaPlugin implements Plugin {
    private static final Map<ClassLoader, JavaPlugin> LOADED = new ConcurrentHashMap<>();
    private PluginDescriptionFile description;
    private File dataFolder;
    private ClassLoader classLoader;
    private Logger logger;
    private FileConfiguration config;
    private boolean enabled;

    /** Called by the server that loaded the plugin, before onEnable. */
    public final void init(PluginDescriptionFile description, File dataFolder, ClassLoader classLoader) {
        this.description = description;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        LOADED.put(getClass().getClassLoader(), this);
        logger = Logger.getLogger(description.getName());
        logger.setUseParentHandlers(false);
        // Prints only the message text to standard output, dropping level, parameters and any
        // thrown exception, unlike Bukkit's PluginLogger, which logs through the server logger.
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println("[" + description.getName() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** The plugin whose class loader loaded the class. */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        JavaPlugin plugin = LOADED.get(clazz.getClassLoader());
        if (plugin == null) {
            throw new IllegalArgumentException(clazz + " is not provided by a plugin");
        }
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public InputStream getResource(String filename) {
        return classLoader.getResourceAsStream(filename);
    }

    /** config.yml of the data folder, with the one inside the jar as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            YamlConfiguration defaultConfig = new YamlConfiguration();
            defaultConfig.load(new InputStreamReader(defaults, StandardCharsets.UTF_8));
            config.addDefaults(defaultConfig.getValues(false));
        }
    }

    public void saveDefaultConfig() {
        if (!new File(dataFolder, "config.yml").exists()) {
            saveResource("config.yml", false);
        }
    }

    public void saveResource(String resourcePath, boolean replace) {
        File outFile = new File(dataFolder, resourcePath);
        try (InputStream in = getResource(resourcePath)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            }
            // When the file exists and replace is false, this stub skips silently, where Bukkit
            // logs a warning.
            if (replace || !outFile.exists()) {
                outFile.getParentFile().mkdirs();
                Files.copy(in, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            logger.severe("Could not save " + outFile.getName() + ": " + e);
        }
    }
}
