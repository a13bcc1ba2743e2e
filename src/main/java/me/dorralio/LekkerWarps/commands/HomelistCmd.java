/*
 * Lists the player's homes. The console gets "players", and a player with no "homes.<uuid>"
 * section gets "no-homes". Otherwise the home names are collected from that section and handed to
 * a HomesGui, which is opened for the player. A text line, built from the "home-list" message
 * followed by the names, is sent instead when the sender is not a player.
 */
package me.dorralio.LekkerWarps.commands;

import java.util.Set;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.HomesFileManager;
import me.dorralio.LekkerWarps.guis.HomesGui;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomelistCmd extends Cmds implements CommandExecutor {

	private LekkerWarps plugin;
	private HomesFileManager homesfm;
	private HomesGui gui;

	public HomelistCmd(LekkerWarps plugin) {

		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (!(sender instanceof Player player)) {

			sender.sendMessage(plugin.fileMessage("players"));
			return true;

		}
		String uuid = player.getUniqueId().toString();

		homesfm = new HomesFileManager(plugin);

		if (homesfm.getConfig().getConfigurationSection("homes." + uuid) == null) {

			sender.sendMessage(plugin.fileMessage("no-homes"));
			return true;

		}
		// The names are joined after the message text with ", " between them; homes a, b and c
		// give "<home-list>a, b, c".
		String homeList = plugin.fileMessage("home-list");

		// This section can't be null here because the check above already returned in that case.
		Set<String> homes = homesfm.getConfig().getConfigurationSection("homes." + uuid).getKeys(false);

		boolean first = true;

		for (String home : homes) {

			if (first) {

				homeList += home;
				first = false;

			} else {

				homeList +=  ", " + home;

			}

		}

		gui = new HomesGui(plugin);
		gui.setItems(homes, player);

		if (sender instanceof Player) {

			gui.openInventory(player);

		} else {

			sender.sendMessage(homeList);

		}

		return true;

	}

}
