/*
 * Saves the player's current position as a named home under "homes.<uuid>.<name>". It refuses a
 * name already taken, then enforces a per-player limit from "home-groups". It also refuses worlds
 * listed in "world-blacklist". New homes get a default description, sign material, welcome message
 * and a 3-second title, which EdithomeCmd and HomeCmd later read.
 */
package me.dorralio.LekkerWarps.commands;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.HomesFileManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SethomeCmd extends Cmds implements CommandExecutor {

    private LekkerWarps plugin;
    private HomesFileManager homesfm;

    public SethomeCmd(LekkerWarps plugin) {

        this.plugin = plugin;

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {

            sender.sendMessage(plugin.fileMessage("players"));
            return true;

        }
        // A name with a dot would nest inside another home's section, so it gets the usage too.
        if (args.length < 1 || args[0].contains(".")) {

            return false;

        }
        homesfm = new HomesFileManager(plugin);
        String path = "homes." + player.getUniqueId().toString() + "." + args[0];

        // An existing home is never overwritten; the player must delete it first.
        if (homesfm.getConfig().getConfigurationSection(path) != null) {

            sender.sendMessage(plugin.fileMessage("home-exist"));
            return true;

        }
        int total;

        if (plugin.getConfig().get("home-groups.default") != null) {

            total = plugin.getConfig().getInt("home-groups.default");

        } else {

            // Without a "default" group the limit is -1, and the check below treats any negative
            // limit as unlimited.
            total = -1;

        }
        int existing = 0;

        // Each group the player holds "lw.homegroup.<key>" for replaces the limit, so the last
        // match in key order wins, even over a larger earlier one.
        for (String key : plugin.getConfig().getConfigurationSection("home-groups").getKeys(false)) {

            if (player.hasPermission("lw.homegroup." + key)) {

                total = plugin.getConfig().getInt("home-groups." + key);

            }

        }
        // The count is the player's home names; a player with no section has 0.
        if (homesfm.getConfig().getConfigurationSection("homes." + player.getUniqueId().toString()) != null) {

            existing = homesfm.getConfig().getConfigurationSection("homes." + player.getUniqueId().toString()).getKeys(false).size();

        }
        // For example, a limit of 3 with 2 homes saved is allowed, and with 3 it gets "max-homes".
        // A limit of -1 is allowed at any count.
        if (!(existing >= total) || total < 0) {

            // The check uses the world the player stands in, matched by exact world name.
            if (!plugin.getConfig().getStringList("world-blacklist").contains(player.getWorld().getName())) {

                double x = player.getLocation().getX();
                double y = player.getLocation().getY();
                double z = player.getLocation().getZ();

                // Pitch and yaw are floats widened to double for storage; HomeCmd casts them back
                // to float.
                double pitch = player.getLocation().getPitch();
                double yaw = player.getLocation().getYaw();
                String world = player.getWorld().getName();

                homesfm.getConfig().set(path + ".x", x);
                homesfm.getConfig().set(path + ".y", y);
                homesfm.getConfig().set(path + ".z", z);

                homesfm.getConfig().set(path + ".pitch", pitch);
                homesfm.getConfig().set(path + ".yaw", yaw);
                homesfm.getConfig().set(path + ".world", world);
                // These defaults use & codes that the edit and home commands translate when they
                // show them.
                homesfm.getConfig().set(path + ".description", "&aDefault Description");
                homesfm.getConfig().set(path + ".material", "OAK_SIGN");
                homesfm.getConfig().set(path + ".welcome-message", "&a&lWelcome");
                homesfm.getConfig().set(path + ".welcome-message-duration", 3);
                homesfm.saveConfig();
                sender.sendMessage(plugin.fileMessage("success"));
                return true;

            } else {

                sender.sendMessage(plugin.fileMessage("world-blacklist"));
                return true;

            }

        } else {

            sender.sendMessage(plugin.fileMessage("max-homes"));
            return true;

        }

    }

}
