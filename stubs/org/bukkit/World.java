/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    String getName();

    /** The block that holds the location, by block coordinates. */
    Block getBlockAt(Location location);
}
