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
}
