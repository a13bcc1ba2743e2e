/*
 * Dispatches "/lw <sub>" to the Cmds object registered under that name. It answers a bare /lw with
 * a hint and an unknown name with an error. It returns true in every case, so Bukkit never prints
 * the usage for /lw.
 */
package me.dorralio.LekkerWarps.commands;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LekkerWarpsCmd implements CommandExecutor {

	private Map<String, Cmds> commands = new HashMap<String, Cmds>();

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (args.length == 0) {

			sender.sendMessage("Do /lw help for commands");
			return true;
		}

		if (!commands.containsKey(args[0].toLowerCase())) {

			sender.sendMessage("That sub-command does not exist!");
			return true;
		}

		// The full args array goes through unchanged, so a sub-command sees its own name at
		// args[0]. Its boolean result is ignored.
		commands.get(args[0].toLowerCase()).onCommand(sender, command, label, args);
		return true;

	}

	public void registerCommands(String cmd, Cmds subcmd) {

		commands.put(cmd, subcmd);
	}

}
