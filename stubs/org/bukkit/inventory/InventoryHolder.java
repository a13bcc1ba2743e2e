/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.inventory;

/** What owns an inventory; the plug-in's GUIs have none. */
public interface InventoryHolder {
}
