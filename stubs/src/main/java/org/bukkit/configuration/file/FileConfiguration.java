// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
// Top-level keys only, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    String header;
    boolean copyDefaults;

    public Map<String, Object> getValues(boolean deep) {
        // Returns the live map itself and ignores deep; Bukkit returns a new map that, with
        // copyDefaults on, also holds the defaults.
        return values;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public void addDefaults(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    public boolean isSet(String path) {
        return values.containsKey(path);
    }

    public Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public boolean getBoolean(String path, boolean def) {
        return values.get(path) instanceof Boolean value ? value : def;
    }

    public void load(Reader reader) {
        Map<?, ?> map = new Yaml().load(reader);
        if (map != null) {
            map.forEach((key, value) -> values.put(key.toString(), value));
        }
    }

    public void save(File file) throws IOException {
        if (copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        StringBuilder text = new StringBuilder();
        if (header != null) {
            header.lines().forEach(line -> text.append("# ").append(line).append('\n'));
        }
        text.append(new Yaml(options).dump(values));
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
    }
}
