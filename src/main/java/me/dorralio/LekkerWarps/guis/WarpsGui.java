package me.dorralio.LekkerWarps.guis;

import java.util.Set;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.WarpsFileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Lists every warp, one item for each warp name.
 */
public class WarpsGui extends Gui{

	//private variables
	private LekkerWarps plugin;
	private Inventory inv;
	private WarpsFileManager warpsfm;

	public WarpsGui(LekkerWarps plugin){
		this.plugin = plugin;
	}
	//gets the warps from the warps.yml file and adds them as items to the gui
	public void setItems(Set<String> warps) {
		// A new manager on each call reloads warps.yml, so the gui reflects the latest saved
		// warps.
		warpsfm = new WarpsFileManager(plugin);
		//create a gui with name and size
		inv = Bukkit.createInventory(null, slotsFor(warps.size()), ChatColor.translateAlternateColorCodes('&', "Warps&e&d&c&b&a"));
		//for each warp get the .material attribute and create an item of that material type with a name as the warp
		for(String warp:warps) {
			// Each warps.<warp> entry must have a valid material name and a description, or the
			// item cannot be built.
			inv.addItem(createGuiItem(new ItemStack(Material.getMaterial(warpsfm.getConfig().getString("warps."+warp+".material")), 1), ChatColor.translateAlternateColorCodes('&', "&6&l"+warp), ChatColor.translateAlternateColorCodes('&', warpsfm.getConfig().getString("warps."+warp+".description"))));
					
		}
	}
	//opens the gui for the player
	public void openInventory(final Player player) {
		player.openInventory(inv);
	}
}
