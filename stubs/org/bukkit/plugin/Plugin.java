/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.plugin;

/** A loaded plug-in, as the server names it when it registers listeners. */
public interface Plugin {
}
