/*
 * Creates a nine-slot Edit Warp menu holding one clickable item for each warp setting: name,
 * description, display material, welcome message and how many seconds it shows. Call setItems
 * first, since it builds the inventory that openInventory later shows, and calling it again
 * discards the earlier one. Each addItem takes the next free slot, so the items occupy slots 0
 * through 4 in the order written.
 */
package me.dorralio.LekkerWarps.guis;

import me.dorralio.LekkerWarps.LekkerWarps;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EditwarpGui extends Gui{

	//private variables
	private LekkerWarps plugin;
	private Inventory inv;

	public EditwarpGui(LekkerWarps plugin){
		this.plugin = plugin;
	}
	//fills the gui with one editable item per warp setting
	public void setItems(String warp, String description, String item, String welcome, int welcomeTime) {
		//create a gui with name and size
		inv = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', "Edit Warp&e&d&c&b&a"));
		//add the setting items to the gui
		
		inv.addItem(createGuiItem(new ItemStack(Material.DARK_OAK_SIGN, 1), warp, ChatColor.translateAlternateColorCodes('&', "&7Click to change the name that"), ChatColor.translateAlternateColorCodes('&', "&7is used in commands and guis")));
		inv.addItem(createGuiItem(new ItemStack(Material.ITEM_FRAME, 1), description, ChatColor.translateAlternateColorCodes('&', "&7Click to change the lore that"), ChatColor.translateAlternateColorCodes('&', "&7displays under the name in guis")));
		// The item string is looked up as a Material enum name, so it must be something like
		// OAK_LOG; it also becomes the light purple label.
		inv.addItem(createGuiItem(new ItemStack(Material.getMaterial(item), 1), ChatColor.LIGHT_PURPLE+item, ChatColor.translateAlternateColorCodes('&', "&7Click to change the item"), ChatColor.translateAlternateColorCodes('&', "&7that displays in guis")));
		inv.addItem(createGuiItem(new ItemStack(Material.COMPASS, 1), welcome, ChatColor.translateAlternateColorCodes('&', "&7Click to change the welcome message that"), ChatColor.translateAlternateColorCodes('&', "&7displays to players when they teleport to this warp")));
		// welcomeTime is shown as text, e.g. 3 becomes the label "3".
		inv.addItem(createGuiItem(new ItemStack(Material.CLOCK, 1), ""+welcomeTime, ChatColor.translateAlternateColorCodes('&', "&7Click to change the duration that the"), ChatColor.translateAlternateColorCodes('&', "&7welcome message will display for (seconds)")));
	}
	//opens the gui for the player
	public void openInventory(final Player player) {
		player.openInventory(inv);
	}
}
