/*
 * Handles /delwarp for any sender, the console included. It removes "warps.<name>" from the warps
 * file and saves. A name with no section gets "warp-not-exist", and no name returns false for the
 * usage.
 */
package me.dorralio.LekkerWarps.commands;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.WarpsFileManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DelwarpCmd extends Cmds implements CommandExecutor {

	private LekkerWarps plugin;
	private WarpsFileManager warpsfm;

	public DelwarpCmd(LekkerWarps plugin) {

		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (args.length < 1) {

			return false;

		}
		warpsfm = new WarpsFileManager(plugin);
		// The name is used exactly as typed, so YAML's case-sensitive keys mean "Spawn" and
		// "spawn" are different warps.
		String path = "warps." + args[0];

		if (warpsfm.getConfig().getConfigurationSection(path) == null) {

			sender.sendMessage(plugin.fileMessage("warp-not-exist"));
			return true;

		}
		warpsfm.getConfig().set(path, null);
		warpsfm.saveConfig();
		sender.sendMessage(plugin.fileMessage("success"));
		return true;

	}

}
