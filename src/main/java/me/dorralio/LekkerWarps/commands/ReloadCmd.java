/*
 * Sub-command run by "/lw reload". It rereads config.yml and the warps, homes and language files
 * from disk, then confirms with the "reload" message. The message is fetched after the reload, so
 * an edited language file shows its new text at once.
 */
package me.dorralio.LekkerWarps.commands;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.HomesFileManager;
import me.dorralio.LekkerWarps.files.LanguageFileManager;
import me.dorralio.LekkerWarps.files.WarpsFileManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ReloadCmd extends Cmds {

	private LekkerWarps plugin;
	private WarpsFileManager warpsfm;
	private HomesFileManager homesfm;
	private LanguageFileManager langfm;

	public ReloadCmd(LekkerWarps plugin) {

		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		plugin.reloadConfig();

		// Each manager is built fresh and then reloaded, because the command keeps no manager
		// between calls.
		warpsfm = new WarpsFileManager(plugin);
		warpsfm.reloadConfig();

		homesfm = new HomesFileManager(plugin);
		homesfm.reloadConfig();

		langfm = new LanguageFileManager(plugin);
		langfm.reloadConfig();

		sender.sendMessage(plugin.fileMessage("reload"));
		return true;

	}

}
