/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, this event keeps no cancelled state and extends no Event class.
 */
public class InventoryClickEvent {
    private final HumanEntity whoClicked;
    private final InventoryView view;
    private final Inventory clickedInventory;
    private final int rawSlot;
    private final ItemStack currentItem;

    public InventoryClickEvent(HumanEntity whoClicked, InventoryView view, Inventory clickedInventory, int rawSlot, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.view = view;
        this.clickedInventory = clickedInventory;
        this.rawSlot = rawSlot;
        this.currentItem = currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public InventoryView getView() {
        return view;
    }

    /** Null when the click was outside every inventory. */
    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /** Null for an empty slot. */
    public ItemStack getCurrentItem() {
        return currentItem;
    }

    /** Nothing in the stand-in moves a clicked item, so there is nothing to undo. */
    public void setCancelled(boolean cancelled) {
    }
}
