/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

/** Hands each call on to the running server. */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    /**
     * Replaces freely; real Bukkit throws once set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }
}
