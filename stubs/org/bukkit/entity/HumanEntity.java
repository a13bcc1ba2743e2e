/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.entity;

/** A player-like entity, as inventory events name who clicked. */
public interface HumanEntity {
}
