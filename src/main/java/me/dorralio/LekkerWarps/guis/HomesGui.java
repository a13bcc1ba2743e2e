package me.dorralio.LekkerWarps.guis;

import java.util.Set;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.HomesFileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Lists one player's homes, one item for each home name.
 */
public class HomesGui extends Gui{

	//private variables
	private LekkerWarps plugin;
	private Inventory inv;
	private HomesFileManager homesfm;

	public HomesGui(LekkerWarps plugin){
		this.plugin = plugin;
	}
	//gets the homes from the homes.yml file and adds them as items to the gui
	public void setItems(Set<String> homes, Player player) {
		// A new manager is made on each call, so the homes file is read from disk each time.
		homesfm = new HomesFileManager(plugin);
		//create a gui with name and size
		inv = Bukkit.createInventory(null, slotsFor(homes.size()), ChatColor.translateAlternateColorCodes('&', "Homes&e&d&c&b&a"));
		//for each home get the .material attribute and create an item of that material type with a name as the home
		for(String home:homes) {
			// Homes are keyed as homes.<player uuid>.<home>, so each entry needs its material and
			// description set.
			inv.addItem(createGuiItem(new ItemStack(Material.getMaterial(homesfm.getConfig().getString("homes."+player.getUniqueId()+"."+home+".material")), 1), ChatColor.translateAlternateColorCodes('&', "&6&l"+home), ChatColor.translateAlternateColorCodes('&', homesfm.getConfig().getString("homes."+player.getUniqueId()+"."+home+".description"))));
					
		}
	}
	//opens the gui for the player
	public void openInventory(final Player player) {
		player.openInventory(inv);
	}
}
