/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    World getWorld(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
