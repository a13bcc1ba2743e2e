/*
 * Lists the top-level warp names from the warps file: a player gets them in the warps inventory
 * GUI, while any other sender gets a single chat line made of the "warp-list" message followed by
 * the names joined with commas. If the section is missing or holds no names, the "no-warps"
 * message is sent instead.
 */
package me.dorralio.LekkerWarps.commands;

import java.util.Set;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.WarpsFileManager;
import me.dorralio.LekkerWarps.guis.WarpsGui;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarplistCmd extends Cmds implements CommandExecutor {
    private LekkerWarps plugin;
    private WarpsFileManager warpsfm;
    private WarpsGui gui;

    public WarplistCmd(LekkerWarps plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Initialize Warps File Manager
        warpsfm = new WarpsFileManager(plugin);

        // Check if Warps Section Exists
        if (warpsfm.getConfig().getConfigurationSection("warps") == null) {
            sender.sendMessage(plugin.fileMessage("no-warps"));
            return true;
        }

        // Output Warps List
        String warpList = plugin.fileMessage("warp-list");
        // getKeys(false) gives only the direct children, so each key is one warp name and its
        // coordinates are not listed.
        Set<String> warps = warpsfm.getConfig().getConfigurationSection("warps").getKeys(false);
        // The flag keeps the separator off the first name. Example: names a and b give the prefix
        // then "a, b".
        boolean first = true;
        for (String warp : warps) {
            if (first) {
                    warpList += warp;
                    first = false;
            } else {
                    warpList += ", " + warp;
            }
        }
        // The text still equals the bare prefix only when no name was appended, which covers a
        // "warps" section that exists but is empty.
        if (warpList.equals(plugin.fileMessage("warp-list"))) {
            sender.sendMessage(plugin.fileMessage("no-warps"));
            return true;
        }

        // Output Warps Gui if Player
        gui = new WarpsGui(plugin);
        // The GUI is filled with the same name set even for a console sender, which then ignores
        // it and gets the text line.
        gui.setItems(warps);
        if (sender instanceof Player player) {
            gui.openInventory(player);
        } else {
            sender.sendMessage(warpList);
        }

        return true;
    }
}
