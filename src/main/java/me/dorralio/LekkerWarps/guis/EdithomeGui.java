/*
 * Builds a nine-slot menu titled Edit Home that shows one item per home setting: name,
 * description, display material, welcome message and welcome duration in seconds. setItems must
 * run before openInventory, because it creates the inventory that openInventory shows, and each
 * call replaces the previous one. The five items go in through addItem, so they fill slots 0 to 4
 * in the order added.
 */
package me.dorralio.LekkerWarps.guis;

import me.dorralio.LekkerWarps.LekkerWarps;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EdithomeGui extends Gui{

		//private variables
		private LekkerWarps plugin;
		/**
		 * Built afresh by every setItems call; openInventory shows the latest one.
		 */
		private Inventory inv;

		public EdithomeGui(LekkerWarps plugin){
			this.plugin = plugin;
		}
		//fills the gui with one editable item per home setting
		public void setItems(String home, String description, String item, String welcome, int welcomeTime) {
			//create a gui with name and size
			inv = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', "Edit Home&e&d&c&b&a"));
			//add the setting items to the gui
			
			inv.addItem(createGuiItem(new ItemStack(Material.DARK_OAK_SIGN, 1), home, ChatColor.translateAlternateColorCodes('&', "&7Click to change the name that"), ChatColor.translateAlternateColorCodes('&', "&7is used in commands and guis")));
			inv.addItem(createGuiItem(new ItemStack(Material.ITEM_FRAME, 1), description, ChatColor.translateAlternateColorCodes('&', "&7Click to change the lore that"), ChatColor.translateAlternateColorCodes('&', "&7displays under the name in guis")));
			// Material.getMaterial matches the enum name, so item must read like DIAMOND_SWORD.
			inv.addItem(createGuiItem(new ItemStack(Material.getMaterial(item), 1), ChatColor.LIGHT_PURPLE+item, ChatColor.translateAlternateColorCodes('&', "&7Click to change the item"), ChatColor.translateAlternateColorCodes('&', "&7that displays in guis")));
			inv.addItem(createGuiItem(new ItemStack(Material.COMPASS, 1), welcome, ChatColor.translateAlternateColorCodes('&', "&7Click to change the welcome message that"), ChatColor.translateAlternateColorCodes('&', "&7displays to players when they teleport to this home")));
			// Concatenating with an empty string turns the number into text, e.g. 10 becomes "10".
			inv.addItem(createGuiItem(new ItemStack(Material.CLOCK, 1), ""+welcomeTime, ChatColor.translateAlternateColorCodes('&', "&7Click to change the duration that the"), ChatColor.translateAlternateColorCodes('&', "&7welcome message will display for (seconds)")));
		}
		//opens the gui for the player
		public void openInventory(final Player player) {
			player.openInventory(inv);
		}
}
