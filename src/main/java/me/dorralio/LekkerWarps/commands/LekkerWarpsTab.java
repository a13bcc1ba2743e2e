package me.dorralio.LekkerWarps.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.dorralio.LekkerWarps.LekkerWarps;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Tab completion for /lw. Keep the list in step with the sub-commands registered in LekkerWarps.
 */
public class LekkerWarpsTab implements TabCompleter {

	private LekkerWarps plugin;
	private List<String> subcommands = Arrays.asList("help", "reload");

	public LekkerWarpsTab(LekkerWarps plugin) {

		this.plugin = plugin;

	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

		List<String> completions = new ArrayList<String>();

		// Only the sub-command itself is completed; later arguments get nothing.
		if (args.length == 1) {

			for (String subcommand : subcommands) {

				// The typed text is lowercased but the names are not, so sub-commands must be
				// listed in lower case; "R" still completes to reload.
				if (subcommand.startsWith(args[0].toLowerCase())) {

					completions.add(subcommand);

				}

			}

		}
		return completions;

	}

}
