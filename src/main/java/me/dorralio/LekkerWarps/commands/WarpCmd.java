/*
 * Handles the warp command for players: it reads a named warp's coordinates and world from the
 * warps file, refuses the trip if the world is not loaded or the block under the warp is on the
 * configured unsafe list, enforces a per-player cooldown through the inherited cooldown map, then
 * teleports and shows the warp's welcome title. Console senders only get the players-only message.
 */
package me.dorralio.LekkerWarps.commands;

import java.util.List;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.WarpsFileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpCmd extends Cmds implements CommandExecutor {
    private LekkerWarps plugin;
    private WarpsFileManager warpsfm;

    public WarpCmd(LekkerWarps plugin) {
        this.plugin = plugin;
    }

    /**
     * Returning false for a missing name lets Bukkit print the command's usage text; every other
     * outcome returns true after sending its own message.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(plugin.fileMessage("players"));
            return true;
        } else if (args.length < 1) {
            return false;
        }

        // Initialize Warps File Manager
        warpsfm = new WarpsFileManager(plugin);

        // Check if Warp Exists
        String path = "warps." + args[0];
        // A warp exists only as a section under "warps", so a name that matches a plain value
        // rather than a section also counts as missing.
        if (warpsfm.getConfig().getConfigurationSection(path) == null) {
            sender.sendMessage(plugin.fileMessage("warp-not-exist"));
            return true;
        }

        // Get Warp
        double x = warpsfm.getConfig().getDouble(path + ".x");
        double y = warpsfm.getConfig().getDouble(path + ".y");
        double z = warpsfm.getConfig().getDouble(path + ".z");
        double pitch = warpsfm.getConfig().getDouble(path + ".pitch");
        double yaw = warpsfm.getConfig().getDouble(path + ".yaw");
        // If the stored world is not loaded, this returns null and the block cannot be checked, so
        // the place counts as unsafe.
        World world = Bukkit.getWorld(warpsfm.getConfig().getString(path + ".world"));
        if (world == null) {
            sender.sendMessage(plugin.fileMessage("unsafe"));
            return true;
        }
        // The player's location object is reused as a holder, and every field that matters is
        // overwritten below.
        Location loc = player.getLocation();
        loc.setX(x);
        loc.setY(y - 1);
        loc.setZ(z);
        loc.setPitch((float) pitch);
        loc.setYaw((float) yaw);
        loc.setWorld(world);
        Material block = loc.getWorld().getBlockAt(loc).getBlockData().getMaterial();
        List<String> blocks = plugin.getConfig().getStringList("unsafe-blocks");
        for (String listblock : blocks) {
            // Material.getMaterial returns null for a name it does not know, so a misspelled list
            // entry never matches any block.
            if (block.equals(Material.getMaterial(listblock))) {
                sender.sendMessage(plugin.fileMessage("unsafe"));
                return true;
            }
        }
        loc.setY(y);

        // Check Warp Cooldown
        if (!getCooldowns().isEmpty() && getCooldowns().containsKey(player.getUniqueId())) {
            // With no "default" group the cooldown starts at -1, and the seconds left then come
            // out at most -1, so no wait is enforced.
            int cooldown;
            if (plugin.getConfig().get("cooldown-groups.default") != null) {
                cooldown = plugin.getConfig().getInt("cooldown-groups.default");
            } else {
                cooldown = -1;
            }
            // Each group the sender holds a permission for overwrites the value, so when several
            // match, the last one in key order wins, not the shortest or longest.
            for (String key : plugin.getConfig().getConfigurationSection("cooldown-groups").getKeys(false)) {
                if (sender.hasPermission("lw.cooldowngroup." + key)) {
                    cooldown = plugin.getConfig().getInt("cooldown-groups." + key);
                }
            }
            // Both times are cut to whole seconds first. Example: stored 1,000,000,500 ms gives
            // 1,000,000; plus a 5 s cooldown gives 1,000,005; now 1,000,002,900 ms gives
            // 1,000,002; 3 seconds are left.
            long secondsLeft = ((getCooldowns().get(player.getUniqueId()) / 1000) + cooldown) - (System.currentTimeMillis() / 1000);
            if (secondsLeft > 0) {
                String cooldownMessage = plugin.fileMessage("cooldown");
                cooldownMessage = cooldownMessage.replaceFirst("%seconds%", "" + secondsLeft);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', cooldownMessage));
                return true;
            }
        }
        // The time is stored only once the cooldown check is passed, so a refused attempt does not
        // restart the wait.
        getCooldowns().put(player.getUniqueId(), System.currentTimeMillis());

        // Teleport Player and Welcome
        player.teleport(loc);
        // The stored duration is in seconds and the title takes ticks, so it is multiplied by 20:
        // a duration of 3 shows for 60 ticks, between 10-tick fades.
        player.sendTitle(ChatColor.translateAlternateColorCodes('&', warpsfm.getConfig().getString(path + ".welcome-message")), "", 10, warpsfm.getConfig().getInt(path + ".welcome-message-duration")*20, 10);
        sender.sendMessage(plugin.fileMessage("success"));

        return true;
    }
}
