/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    /** From then on the server calls each of the listener's @EventHandler methods with the events of its parameter's type. */
    void registerEvents(Listener listener, Plugin plugin);
}
