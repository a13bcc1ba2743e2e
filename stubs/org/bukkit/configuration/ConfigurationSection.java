/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/** Values under dotted paths; a path through a section reaches into it. */
public interface ConfigurationSection {
    /** The direct keys in order, or with deep every path below this section. */
    Set<String> getKeys(boolean deep);

    /** The value at the path, or null. */
    Object get(String path);

    /** Null removes the path; a section is put there as it is. */
    void set(String path, Object value);

    /** Null where the path holds no section. */
    ConfigurationSection getConfigurationSection(String path);

    /** Puts a new empty section at the path and gives it. */
    ConfigurationSection createSection(String path);

    String getString(String path);

    /** 0 where the path holds no number. */
    int getInt(String path);

    double getDouble(String path);

    /** Empty where the path holds no list. */
    List<String> getStringList(String path);
}
