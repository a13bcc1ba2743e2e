/*
 * Same flow as EdithomeCmd but for warps. It reads "warps.<name>" from the warps file, so any
 * player may edit any warp, then fills and opens an EditwarpGui. Consoles get "players", a missing
 * name gets the usage, and an unknown warp gets "warp-not-exist".
 */
package me.dorralio.LekkerWarps.commands;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.WarpsFileManager;
import me.dorralio.LekkerWarps.guis.EditwarpGui;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EditwarpCmd extends Cmds implements CommandExecutor {

    private LekkerWarps plugin;
    private WarpsFileManager warpsfm;
    private EditwarpGui gui;

    public EditwarpCmd(LekkerWarps plugin) {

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

        warpsfm = new WarpsFileManager(plugin);

        String warp = args[0];
        String path = "warps." + warp;

        // The section must exist before the field reads below, which would otherwise have nothing
        // to translate.
        if (warpsfm.getConfig().getConfigurationSection(path) == null) {

            sender.sendMessage(plugin.fileMessage("warp-not-exist"));
            return true;

        }

        gui = new EditwarpGui(plugin);
        // The title is "&6&l" plus the warp name, giving gold bold. The description and welcome
        // message are colour-translated, and the material and duration are passed untranslated.
        gui.setItems(ChatColor.translateAlternateColorCodes('&', "&6&l" + warp),
                ChatColor.translateAlternateColorCodes('&', warpsfm.getConfig().getString(path + ".description")),
                warpsfm.getConfig().getString(path + ".material"), ChatColor.translateAlternateColorCodes('&', warpsfm.getConfig().getString(path + ".welcome-message")),
                warpsfm.getConfig().getInt(path + ".welcome-message-duration"));

        gui.openInventory(player);
        return true;

    }

}
