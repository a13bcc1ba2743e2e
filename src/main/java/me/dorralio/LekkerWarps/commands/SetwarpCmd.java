package me.dorralio.LekkerWarps.commands;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.WarpsFileManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Command for creating a new warp at the sender's current position. A warp that already exists is
 * never overwritten.
 */
public class SetwarpCmd extends Cmds implements CommandExecutor {
    private LekkerWarps plugin;
    private WarpsFileManager warpsfm;

    public SetwarpCmd(LekkerWarps plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(plugin.fileMessage("players"));
            return true;
        } else if (args.length < 1 || args[0].contains(".")) {
            // A false return makes Bukkit show the command's usage text. The name becomes part of a
            // config path, so a name with a dot, which would nest inside another warp, gets it too.
            return false;
        }

        // Initialize Warps File Manager
        warpsfm = new WarpsFileManager(plugin);

        // Check if Warp Already Exists
        String path = "warps." + args[0];
        if (warpsfm.getConfig().getConfigurationSection(path) != null) {
            sender.sendMessage(plugin.fileMessage("warp-exist"));
            return true;
        }

        // Get Player Location
        double x = player.getLocation().getX();
        double y = player.getLocation().getY();
        double z = player.getLocation().getZ();
        double pitch = player.getLocation().getPitch();
        double yaw = player.getLocation().getYaw();
        String world = player.getWorld().getName();

        // Save Warp Data
        warpsfm.getConfig().set(path + ".x", x);
        warpsfm.getConfig().set(path + ".y", y);
        warpsfm.getConfig().set(path + ".z", z);
        warpsfm.getConfig().set(path + ".pitch", pitch);
        warpsfm.getConfig().set(path + ".yaw", yaw);
        warpsfm.getConfig().set(path + ".world", world);
        // These defaults give every new warp the full key set that the edit GUI and /warp read
        // later.
        warpsfm.getConfig().set(path + ".description", "&aDefault Description");
        warpsfm.getConfig().set(path + ".material", "OAK_SIGN");
        warpsfm.getConfig().set(path + ".welcome-message", "&a&lWelcome");
        // The duration is in seconds. WarpCmd multiplies it by 20 to get title ticks.
        warpsfm.getConfig().set(path + ".welcome-message-duration", 3);
        warpsfm.saveConfig();
        sender.sendMessage(plugin.fileMessage("success"));

        return true;
    }
}
