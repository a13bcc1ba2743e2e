/*
 * Sub-command run by "/lw help". It sends a fixed list of command descriptions to any sender and
 * returns true. The lines are hard-coded English rather than read from the language file, so new
 * commands must be added here by hand.
 */
package me.dorralio.LekkerWarps.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class HelpCmd extends Cmds {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		sender.sendMessage("- LekkerWarps Help -");

		sender.sendMessage("/delhome [home] - Deletes a home from your server");
		sender.sendMessage("/delwarp [warp] - Deletes a warp from your server");
		sender.sendMessage("/edithome [home] - Edit the properties of a home");
		sender.sendMessage("/editwarp [warp] - Edit the properties of a warp");
		sender.sendMessage("/home [home] - Teleports you to a home");
		sender.sendMessage("/homelist - Displays all your homes");
		sender.sendMessage("/lw help - Displays commands and their descriptions");
		sender.sendMessage("/lw reload - Reload plugin files");
		sender.sendMessage("/sethome [home] - Create a new home");
		sender.sendMessage("/setwarp [warp] - Create a new warp");
		sender.sendMessage("/warp [warp] - Teleports you to a warp");
		sender.sendMessage("/warplist - Displays all warps");
		return true;

	}

}
