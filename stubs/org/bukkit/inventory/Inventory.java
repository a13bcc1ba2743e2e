/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    /** Puts each item in the first empty slot; gives those that did not fit, by their index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** Null for an empty slot. */
    ItemStack getItem(int index);

    InventoryType getType();
}
