/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit;

/** The materials that the plug-in, its bundled config.yml and a flat world use. */
public enum Material {
    AIR, STONE, OAK_SIGN, DARK_OAK_SIGN, ITEM_FRAME, COMPASS, CLOCK, LAVA, FIRE, MAGMA_BLOCK, CACTUS;

    /** The material of that exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
