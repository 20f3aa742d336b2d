// Stand-in for the Bukkit server API (stubs/): a configuration in YAML text, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Parses YAML into sections and dumps them back in block style.
 */
public class YamlConfiguration extends FileConfiguration {

    /** The file's configuration; a missing file gives an empty one. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public void loadFromString(String contents) {
        Object root = new Yaml().load(contents);
        // A top level that is not a map is ignored here, where Bukkit throws
        // InvalidConfigurationException.
        if (root instanceof Map) {
            fill(this, (Map<?, ?>) root);
        }
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Map<String, Object> values = toPlainMap(options().copyDefaults() ? getDefaults() : null);
        return values.isEmpty() ? "" : new Yaml(options).dump(values);
    }

    private static void fill(ConfigurationSection section, Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (entry.getValue() instanceof Map) {
                fill(section.createSection(key), (Map<?, ?>) entry.getValue());
            } else {
                section.set(key, entry.getValue());
            }
        }
    }
}
