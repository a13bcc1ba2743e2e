/*
 * Handles /delhome for players only. The console gets the "players" message, and a missing name
 * returns false so Bukkit prints the usage. The home is looked up under "homes.<uuid>.<name>",
 * removed, and the file saved before "success" is sent.
 */
package me.dorralio.LekkerWarps.commands;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.HomesFileManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelhomeCmd extends Cmds implements CommandExecutor {

	private LekkerWarps plugin;
	private HomesFileManager homesfm;

	public DelhomeCmd(LekkerWarps plugin) {

		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (!(sender instanceof Player player)) {

			sender.sendMessage(plugin.fileMessage("players"));
			return true;

		}
		if (args.length < 1) {

			return false;

		}
		// A new manager on each call reads the homes file as it is now.
		homesfm = new HomesFileManager(plugin);
		String path = "homes." + player.getUniqueId().toString() + "." + args[0];

		if (homesfm.getConfig().getConfigurationSection(path) == null) {

			sender.sendMessage(plugin.fileMessage("home-not-exist"));
			return true;

		}
		homesfm.getConfig().set(path, null);

		// Once the last home is gone, the player's whole section is dropped, so HomelistCmd finds
		// null and answers "no-homes".
		if (homesfm.getConfig().getConfigurationSection("homes." + player.getUniqueId().toString()).getKeys(false).isEmpty()) {

			homesfm.getConfig().set("homes." + player.getUniqueId().toString(), null);

		}

		homesfm.saveConfig();
		sender.sendMessage(plugin.fileMessage("success"));
		return true;

	}

}
