// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(String yaml, String defaultsYaml) {
        values = load(yaml);
        defaults = load(defaultsYaml);
    }

    private static Map<String, Object> load(String yaml) {
        Map<String, Object> map = new Yaml().load(yaml);
        return map == null ? new LinkedHashMap<>() : map;
    }

    public Options options() {
        return new Options();
    }

    public class Options {
        public Options copyDefaults(boolean copy) {
            if (copy) {
                defaults.forEach(values::putIfAbsent);
            }
            return this;
        }
    }

    /**
     * Ignores defaults not copied in by copyDefaults(true) and gives null for them. Bukkit's
     * getString falls back to the default value.
     */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String key) {
        List<String> list = new ArrayList<>();
        if (values.get(key) instanceof List<?> value) {
            value.forEach(item -> list.add(String.valueOf(item)));
        }
        return list;
    }
}
