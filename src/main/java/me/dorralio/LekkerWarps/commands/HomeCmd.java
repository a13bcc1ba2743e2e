/*
 * Teleports a player to one of their own saved homes. It reads the stored position and world and
 * refuses if the world isn't loaded or the block below is on the "unsafe-blocks" list. It then
 * applies a per-player cooldown taken from "cooldown-groups", records the time, teleports, and
 * shows the home's welcome title. The cooldown map comes from Cmds and is keyed by player UUID,
 * with the epoch milliseconds of the last successful teleport as the value.
 */
package me.dorralio.LekkerWarps.commands;

import java.util.List;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.HomesFileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeCmd extends Cmds implements CommandExecutor {

    private LekkerWarps plugin;
    private HomesFileManager homesfm;

    public HomeCmd(LekkerWarps plugin) {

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
        String path = "homes." + player.getUniqueId().toString() + "." + args[0];

        if (homesfm.getConfig().getConfigurationSection(path) == null) {

            sender.sendMessage(plugin.fileMessage("home-not-exist"));
            return true;

        }
        double x = homesfm.getConfig().getDouble(path + ".x");
        double y = homesfm.getConfig().getDouble(path + ".y");
        double z = homesfm.getConfig().getDouble(path + ".z");

        double pitch = homesfm.getConfig().getDouble(path + ".pitch");
        double yaw = homesfm.getConfig().getDouble(path + ".yaw");
        World world = Bukkit.getWorld(homesfm.getConfig().getString(path + ".world"));

        // A world that is not loaded has no block to check, so the place counts as unsafe.
        if (world == null) {

            sender.sendMessage(plugin.fileMessage("unsafe"));
            return true;

        }

        // Starting from the player's own Location gives a Location object to reuse; every field is
        // overwritten below.
        Location loc = player.getLocation();

        loc.setX(x);
        // Y is lowered by one to test the block under the feet; a home saved at y=64.0 checks the
        // block at y=63.
        loc.setY(y - 1);
        loc.setZ(z);

        loc.setPitch((float) pitch);
        loc.setYaw((float) yaw);
        loc.setWorld(world);

        Material block = loc.getWorld().getBlockAt(loc).getBlockData().getMaterial();

        // Material.getMaterial returns null for a name it doesn't know, so a misspelled entry in
        // the list never matches any block.
        List<String> blocks = plugin.getConfig().getStringList("unsafe-blocks");
        for (String listblock : blocks) {

            if (block.equals(Material.getMaterial(listblock))) {//unsafe block
                sender.sendMessage(plugin.fileMessage("unsafe"));
                return true;

            }

        }
        // Y goes back to the saved height so the player lands where the home was set, not inside
        // the floor.
        loc.setY(y);

        if (!getCooldowns().isEmpty()) {

            if (getCooldowns().containsKey(player.getUniqueId())) {

                int cooldown;

                // Without a "default" group the cooldown is -1. With that value secondsLeft is
                // never above zero, so players in no group never wait.
                if (plugin.getConfig().get("cooldown-groups.default") != null) {

                    cooldown = plugin.getConfig().getInt("cooldown-groups.default");

                } else {

                    cooldown = -1;

                }

                // Every group the player holds "lw.cooldowngroup.<key>" for overrides the previous
                // one, so the last match in the config's key order wins.
                for (String key : plugin.getConfig().getConfigurationSection("cooldown-groups").getKeys(false)) {

                    if (player.hasPermission("lw.cooldowngroup." + key)) {

                        cooldown = plugin.getConfig().getInt("cooldown-groups." + key);

                    }

                }

                // Both times are truncated to whole seconds. For example, a last teleport at
                // 1,000,000 ms (1000 s), a cooldown of 5 and now 1,003,500 ms (1003 s) give 1000 +
                // 5 − 1003 = 2 seconds left.
                long secondsLeft = ((getCooldowns().get(player.getUniqueId()) / 1000) + cooldown) - (System.currentTimeMillis() / 1000);

                if (secondsLeft > 0) {

                    String cooldownMessage = plugin.fileMessage("cooldown");
                    // replaceFirst takes a regex, and "%seconds%" holds no special characters;
                    // only its first occurrence in the message is filled.
                    cooldownMessage = cooldownMessage.replaceFirst("%seconds%", secondsLeft + "");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', cooldownMessage));
                    return true;

                }

            }

        }

        // The time is stored only on this success path, so refused attempts don't restart the
        // cooldown.
        getCooldowns().put(player.getUniqueId(), System.currentTimeMillis());
        player.teleport(loc);
        // Bukkit's sendTitle times are in ticks. The stored duration is seconds times 20, so 3
        // becomes 60 ticks, with 10-tick fades on each side.
        player.sendTitle(ChatColor.translateAlternateColorCodes('&', homesfm.getConfig().getString(path + ".welcome-message")), "", 10, homesfm.getConfig().getInt(path + ".welcome-message-duration")*20, 10);
        sender.sendMessage(plugin.fileMessage("success"));
        return true;

    }

}
