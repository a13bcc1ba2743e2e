/*
 * Runs the plugin's startup when the server enables it. It first writes default copies of
 * config.yml and the warps and homes files and initializes the language file. It then registers
 * the warp and home listeners and attaches an executor to every command. Each command class
 * receives this plugin instance and calls back into fileMessage for its chat text, so this class
 * is the one shared link between the commands and the language file.
 */
package me.dorralio.LekkerWarps;

import me.dorralio.LekkerWarps.commands.DelhomeCmd;
import me.dorralio.LekkerWarps.commands.DelwarpCmd;
import me.dorralio.LekkerWarps.commands.EdithomeCmd;
import me.dorralio.LekkerWarps.commands.EditwarpCmd;
import me.dorralio.LekkerWarps.commands.HelpCmd;
import me.dorralio.LekkerWarps.commands.HomeCmd;
import me.dorralio.LekkerWarps.commands.HomelistCmd;
import me.dorralio.LekkerWarps.commands.LekkerWarpsCmd;
import me.dorralio.LekkerWarps.commands.LekkerWarpsTab;
import me.dorralio.LekkerWarps.commands.ReloadCmd;
import me.dorralio.LekkerWarps.commands.SethomeCmd;
import me.dorralio.LekkerWarps.commands.SetwarpCmd;
import me.dorralio.LekkerWarps.commands.WarpCmd;
import me.dorralio.LekkerWarps.commands.WarplistCmd;
import me.dorralio.LekkerWarps.events.HomesListener;
import me.dorralio.LekkerWarps.events.WarpsListener;
import me.dorralio.LekkerWarps.files.HomesFileManager;
import me.dorralio.LekkerWarps.files.LanguageFileManager;
import me.dorralio.LekkerWarps.files.WarpsFileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It prepares the data files, registers the listeners, then hooks up every
 * command executor.
 */
public class LekkerWarps extends JavaPlugin {

	/**
	 * Set only by fileMessage, so it holds the manager built by the latest call; Files() uses a
	 * local variable of the same name instead.
	 */
	private LanguageFileManager langfm;

	public void onEnable() {
		// Files run first so the config, warps, homes and language files exist before any listener
		// or command reads them.
		this.Files();

		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new WarpsListener(this), this);
		pm.registerEvents(new HomesListener(this), this);

		Commands();

	}

	/**
	 * Bukkit's getCommand returns null for a name missing from plugin.yml, so every name used here
	 * must be declared there.
	 */
	private void Commands() {

		LekkerWarpsCmd cmd = new LekkerWarpsCmd();
		getCommand("lw").setExecutor(cmd);
		// /lw has one dispatcher for all its sub-commands, and the completer suggests its
		// arguments.
		getCommand("lw").setTabCompleter(new LekkerWarpsTab(this));
		// Keys are lower-case because the dispatcher lower-cases the typed sub-command before the
		// lookup, so "/lw RELOAD" still reaches ReloadCmd.
		cmd.registerCommands("reload", new ReloadCmd(this));
		cmd.registerCommands("help", new HelpCmd());
		this.getCommand("delhome").setExecutor(new DelhomeCmd(this));
		this.getCommand("delwarp").setExecutor(new DelwarpCmd(this));
		this.getCommand("edithome").setExecutor(new EdithomeCmd(this));
		this.getCommand("editwarp").setExecutor(new EditwarpCmd(this));
		this.getCommand("home").setExecutor(new HomeCmd(this));
		this.getCommand("homelist").setExecutor(new HomelistCmd(this));
		this.getCommand("sethome").setExecutor(new SethomeCmd(this));
		this.getCommand("setwarp").setExecutor(new SetwarpCmd(this));
		this.getCommand("warp").setExecutor(new WarpCmd(this));
		this.getCommand("warplist").setExecutor(new WarplistCmd(this));

	}

	private void Files() {

		// Bukkit's saveDefaultConfig copies the bundled config.yml only when no file exists, so a
		// server's edits survive restarts.
		this.saveDefaultConfig();

		// The warps and homes managers are used once here, to write their default files; the
		// command classes build their own managers later.
		WarpsFileManager warpsfm = new WarpsFileManager(this);
		warpsfm.saveDefaultConfig();

		HomesFileManager homesfm = new HomesFileManager(this);
		homesfm.saveDefaultConfig();

        LanguageFileManager langfm = new LanguageFileManager(this);
        langfm.initialize();

	}

	/**
	 * Builds a fresh LanguageFileManager on every call, reading the language file that "lang"
	 * names. The key must exist in it or in the bundled file of that name, and & colour codes in
	 * the text are translated.
	 */
	public String fileMessage(String path) {

		langfm = new LanguageFileManager(this);
		langfm.initialize();
		return ChatColor.translateAlternateColorCodes('&', langfm.getConfig().getString(path));

	}

}
