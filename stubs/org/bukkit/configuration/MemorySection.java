/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A section held in memory, its keys in the order they were set. */
public class MemorySection implements ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        values.forEach((key, value) -> {
            keys.add(key);
            if (deep && value instanceof ConfigurationSection section) {
                section.getKeys(true).forEach(below -> keys.add(key + "." + below));
            }
        });
        return keys;
    }

    /**
     * An empty path looks up the empty key, giving null here, unlike Bukkit, where it gives the
     * section itself.
     */
    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return values.get(path);
        }
        return values.get(path.substring(0, dot)) instanceof ConfigurationSection section ? section.get(path.substring(dot + 1)) : null;
    }

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) {
                values.remove(path);
            } else {
                values.put(path, value);
            }
            return;
        }
        String key = path.substring(0, dot);
        ConfigurationSection section = values.get(key) instanceof ConfigurationSection own ? own : null;
        if (section == null && value != null) {
            section = createSection(key);
        }
        if (section != null) {
            section.set(path.substring(dot + 1), value);
        }
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection section = new MemorySection();
        set(path, section);
        return section;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    /**
     * Every element is added through String.valueOf, nulls and maps included, unlike Bukkit, which
     * keeps only strings and primitive wrappers.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            values.forEach(value -> list.add(String.valueOf(value)));
        }
        return list;
    }

    /** Takes the values of a map as YAML gives it, nested maps as sections. */
    protected void load(Map<?, ?> map) {
        map.forEach((key, value) -> {
            if (value instanceof Map<?, ?> nested) {
                MemorySection section = new MemorySection();
                section.load(nested);
                values.put(key.toString(), section);
            } else {
                values.put(key.toString(), value);
            }
        });
    }

    /** The values as nested maps, for YAML to write. */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) -> map.put(key, value instanceof MemorySection section ? section.toMap() : value));
        return map;
    }
}
