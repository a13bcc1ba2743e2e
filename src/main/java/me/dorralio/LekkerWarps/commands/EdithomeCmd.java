/*
 * Opens an edit GUI for one of the sender's own homes. It checks that "homes.<uuid>.<name>"
 * exists, then passes the stored fields into an EdithomeGui and opens it for the player. Consoles
 * get "players", a missing name gets the usage, and an unknown home gets "home-not-exist".
 */
package me.dorralio.LekkerWarps.commands;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.HomesFileManager;
import me.dorralio.LekkerWarps.guis.EdithomeGui;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EdithomeCmd extends Cmds implements CommandExecutor {

    private LekkerWarps plugin;
    private HomesFileManager homesfm;
    private EdithomeGui gui;

    public EdithomeCmd(LekkerWarps plugin) {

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
        homesfm = new HomesFileManager(plugin);
        String home = args[0];
        String path = "homes." + player.getUniqueId() + "." + home;

        // The guard comes first because the reads below would find no description or welcome text
        // for a home that doesn't exist.
        if (homesfm.getConfig().getConfigurationSection(path) == null) {

            sender.sendMessage(plugin.fileMessage("home-not-exist"));
            return true;

        }
        gui = new EdithomeGui(plugin);
        // The title is the home name in gold bold ("&6&l"). The description and welcome message
        // get their & codes translated, and the material name and duration in seconds are passed
        // raw, as SethomeCmd stored them.
        gui.setItems(ChatColor.translateAlternateColorCodes('&', "&6&l" + home),
                ChatColor.translateAlternateColorCodes('&', homesfm.getConfig().getString(path + ".description")),
                homesfm.getConfig().getString(path + ".material"), ChatColor.translateAlternateColorCodes('&', homesfm.getConfig().getString(path + ".welcome-message")),
                homesfm.getConfig().getInt(path + ".welcome-message-duration"));
        gui.openInventory(player);
        return true;

    }

}
