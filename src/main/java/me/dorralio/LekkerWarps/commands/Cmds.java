package me.dorralio.LekkerWarps.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Base of every command. LekkerWarpsCmd dispatches its sub-commands through onCommand, and /home
 * and /warp share one cooldown map, as the cooldown-groups setting is one for both.
 */
public abstract class Cmds {

	// Each player's last teleport time in milliseconds.
	private static Map<UUID, Long> cooldowns = new HashMap<UUID, Long>();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	/**
	 * Static, so every command instance gets the same map; a cooldown set through /warp is seen by
	 * /home too.
	 */
	public Map<UUID, Long> getCooldowns() {

		return cooldowns;

	}

}
