/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.configuration;

/** A whole configuration, that can stand as another's defaults. */
public interface Configuration extends ConfigurationSection {
}
