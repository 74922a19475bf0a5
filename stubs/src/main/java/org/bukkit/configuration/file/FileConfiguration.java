// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls. Flat YAML keys, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Keeps set values over a map of defaults, loading and saving them as YAML; get and the typed
 * getters built on it read a set value first and fall back to the defaults.
 */
public class FileConfiguration {

    private final Map<String, Object> defaults;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Options options = new Options();

    /** Values missing from this configuration are read from the defaults. */
    public FileConfiguration(Map<String, Object> defaults) {
        this.defaults = defaults;
    }

    public static Map<String, Object> read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, Object> map = new Yaml().load(reader);
            return (map == null) ? new LinkedHashMap<>() : map;
        }
    }

    public void load(File file) throws IOException {
        values.clear();
        values.putAll(read(new FileInputStream(file)));
    }

    /** Writes the set values; with copyDefaults on, the defaults not set are written first. */
    public void save(File file) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        if (options.copyDefaults) {
            out.putAll(defaults);
        }
        out.putAll(values);
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(dumper).dump(out, writer);
        }
    }

    public Object get(String path) {
        // A dotted path is one key here, while Bukkit walks nested sections.
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public String getString(String path) {
        Object value = get(path);
        return (value == null) ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return (value instanceof Number) ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public Options options() {
        return options;
    }

    public static class Options {

        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
