/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends HumanEntity, CommandSender {
    UUID getUniqueId();

    /** A copy: changing it does not move the player. */
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    /** Fade in, stay and fade out are in ticks, twenty a second. */
    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    /** Runs the command, without its slash, as if the player typed it. */
    boolean performCommand(String command);
}
