// Stand-in for the Bukkit server API (stubs/): a configuration kept in a file, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    private ConfigurationSection defaults;
    private final Options options = new Options();

    protected FileConfiguration() {
        super(null, "");
    }

    /** A value that get() falls back to; save() writes it when copyDefaults is on and the key is unset. */
    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new ConfigurationSection(null, "") {
            };
        }
        defaults.set(path, value);
    }

    @Override
    public ConfigurationSection getDefaults() {
        return defaults;
    }

    public Options options() {
        return options;
    }

    /** Writes the configuration, making the folders it lies in. */
    public void save(File file) throws IOException {
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    public abstract String saveToString();

    public class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }

        public boolean copyDefaults() {
            return copyDefaults;
        }
    }
}
