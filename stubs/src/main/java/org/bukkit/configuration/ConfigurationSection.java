// Stand-in for the Bukkit server API (stubs/): a section of a configuration, read and written by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores each section's values in an insertion-ordered map, walks dotted paths through child
 * sections, and answers a missing value from the root's defaults by rebuilding the full path from
 * the parents' names.
 */
public class ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<>();
    private final ConfigurationSection parent;
    private final String name;

    protected ConfigurationSection(ConfigurationSection parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    /** The keys in the order they were read or set; with deep, the paths below them too. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            keys.add(entry.getKey());
            if (deep && entry.getValue() instanceof ConfigurationSection) {
                for (String key : ((ConfigurationSection) entry.getValue()).getKeys(true)) {
                    keys.add(entry.getKey() + "." + key);
                }
            }
        }
        return keys;
    }

    /** The value at the path, or the configuration's default for it. */
    public Object get(String path) {
        return get(path, getDefault(path));
    }

    public Object get(String path, Object def) {
        ConfigurationSection section = sectionOf(path, false);
        Object value = section == null ? null : section.map.get(lastKey(path));
        return value == null ? def : value;
    }

    /** Sets the value at the path, making the sections on the way; null removes the key. */
    public void set(String path, Object value) {
        ConfigurationSection section = sectionOf(path, true);
        if (value == null) {
            section.map.remove(lastKey(path));
        } else {
            section.map.put(lastKey(path), value);
        }
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection section = sectionOf(path, true);
        ConfigurationSection created = new ConfigurationSection(section, lastKey(path));
        section.map.put(lastKey(path), created);
        return created;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        // Defaults are not consulted here, where Bukkit creates a section at the path when the
        // defaults hold one there.
        Object value = get(path, null);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /** The text of the value, numbers and booleans included. */
    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof ConfigurationSection ? null : value.toString();
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public List<String> getStringList(String path) {
        Object value = get(path);
        List<String> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                // Any non-null element becomes its text here, where Bukkit keeps only strings and
                // primitive wrappers.
                if (element != null) {
                    list.add(element.toString());
                }
            }
        }
        return list;
    }

    /** The section's values as plain nested maps; entries of the defaults come first when they are given. */
    protected Map<String, Object> toPlainMap(ConfigurationSection defaults) {
        Map<String, Object> plain = new LinkedHashMap<>();
        if (defaults != null) {
            plain.putAll(defaults.toPlainMap(null));
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ConfigurationSection) {
                Object def = defaults == null ? null : defaults.map.get(entry.getKey());
                value = ((ConfigurationSection) value).toPlainMap(
                        def instanceof ConfigurationSection ? (ConfigurationSection) def : null);
            }
            plain.put(entry.getKey(), value);
        }
        return plain;
    }

    private Object getDefault(String path) {
        ConfigurationSection root = this;
        String fullPath = path;
        while (root.parent != null) {
            fullPath = root.name + "." + fullPath;
            root = root.parent;
        }
        ConfigurationSection defaults = root.getDefaults();
        return defaults == null ? null : defaults.get(fullPath, null);
    }

    /** Overridden by a configuration that has defaults. */
    protected ConfigurationSection getDefaults() {
        return null;
    }

    private ConfigurationSection sectionOf(String path, boolean create) {
        ConfigurationSection section = this;
        // The path separator is always '.' here, where Bukkit takes it from the configuration's
        // options.
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.map.get(keys[i]);
            if (!(child instanceof ConfigurationSection)) {
                if (!create) {
                    return null;
                }
                child = section.createSection(keys[i]);
            }
            section = (ConfigurationSection) child;
        }
        return section;
    }

    private static String lastKey(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }
}
