/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.block;

import org.bukkit.block.data.BlockData;

public interface Block {
    BlockData getBlockData();
}
