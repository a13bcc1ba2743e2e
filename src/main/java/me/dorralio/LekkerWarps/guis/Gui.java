package me.dorralio.LekkerWarps.guis;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Base of the plugin's GUIs.
 */
public abstract class Gui {

	//gives the item a display name and lore lines
	protected ItemStack createGuiItem(final ItemStack item, final String name, final String... lore) {
		final ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}

	//whole rows of 9 for all the items, at most the 54 slots of a chest
	protected int slotsFor(int items) {
		// 10 items give (10 + 8) / 9 * 9 = 18 slots; 0 items still get one row of 9, and 60 are
		// cut to 54.
		return Math.max(9, Math.min(54, (items + 8) / 9 * 9));
	}
}
