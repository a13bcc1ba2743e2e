/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.MemorySection;

/** A configuration kept in a file, with defaults for the paths that the file lacks. */
public abstract class FileConfiguration extends MemorySection implements Configuration {
    private Configuration defaults;

    /**
     * Null is accepted here; Bukkit rejects it with an exception.
     */
    public void setDefaults(Configuration defaults) {
        this.defaults = defaults;
    }

    @Override
    public Object get(String path) {
        Object value = super.get(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    /** Writes the values, not the defaults, creating missing folders. */
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString());
    }

    public abstract String saveToString();
}
