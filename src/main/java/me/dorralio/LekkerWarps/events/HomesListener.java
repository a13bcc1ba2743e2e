/*
 * Edits a player's own homes in two steps: a click in the "Edit Home" GUI records which home and
 * which field the player is changing, and the next chat message, or for the item field the next
 * click on any item, supplies the new value, which is written under homes.<player UUID>.<home
 * name> in the homes file and saved. Clicks in the "Homes" GUI instead run the home command for
 * the clicked home. The two maps keyed by player UUID carry this state between the click and chat
 * handlers, and an entry stays until a valid value arrives.
 */
package me.dorralio.LekkerWarps.events;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.HomesFileManager;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class HomesListener implements Listener {
    private LekkerWarps plugin;
    private HomesFileManager homesfm;
    /**
     * Field being edited per player: "name", "description", "material", "welcome" or
     * "welcomeTime"; a player without an entry is not editing.
     */
    private Map<UUID, String> homeModes = new HashMap<>();
    /**
     * Name of the home being edited, taken from the edit GUI's first slot when the player clicks
     * there.
     */
    private Map<UUID, String> homes = new HashMap<>();

    public HomesListener(LekkerWarps plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public synchronized void onInventoryClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        // Set Home Item Material
        if (homeModes.containsKey(p.getUniqueId()) && homeModes.get(p.getUniqueId()).equals("material") && e.getCurrentItem() != null) {
            homesfm = new HomesFileManager(plugin);
            // A click on an empty slot gives no item, so the mode waits for a click on an item.
            homesfm.getConfig().set("homes." + p.getUniqueId() + "." +  homes.get(p.getUniqueId()) + ".material", e.getCurrentItem().getType().toString());
            homesfm.saveConfig();
            // Cancelling keeps the clicked item in place; only its type is used.
            e.setCancelled(true);
            p.sendMessage(plugin.fileMessage("home-change-success-item"));
            homeModes.remove(p.getUniqueId());
            homes.remove(p.getUniqueId());
            return;
        }

        // Homes Gui
        if (e.getView().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "Homes&e&d&c&b&a"))) {
            // Clicks in the player's own inventory, outside any inventory, or on an empty slot are
            // cancelled and do nothing else.
            if (e.getClickedInventory() == null || e.getClickedInventory().getType() == InventoryType.PLAYER || e.getCurrentItem() == null) {
                e.setCancelled(true);
            } else {
                // The command receives the item's display name without its first four characters,
                // so the GUI must put exactly four characters before the home name.
                p.performCommand("home " + e.getCurrentItem().getItemMeta().getDisplayName().substring(4));
                e.setCancelled(true);
                p.closeInventory();
            }
            
        // Edit Home Gui
        } else if (e.getView().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "Edit Home&e&d&c&b&a"))) {
            if (e.getClickedInventory() == null || e.getClickedInventory().getType() == InventoryType.PLAYER) {
                e.setCancelled(true);
            } else {
                // The home name is read from slot 0 on every click in the top inventory, so a
                // click on a slot past 4 stores a name but sets no mode.
                homes.put(p.getUniqueId(), e.getClickedInventory().getItem(0).getItemMeta().getDisplayName().substring(4));
                if (e.getRawSlot() == 0) {
                    homeModes.put(p.getUniqueId(), "name");
                    p.sendMessage(plugin.fileMessage("home-change-name"));
                } else if (e.getRawSlot() == 1) {
                    homeModes.put(p.getUniqueId(), "description");
                    p.sendMessage(plugin.fileMessage("home-change-description"));
                } else if (e.getRawSlot() == 2) {
                    homeModes.put(p.getUniqueId(), "material");
                    p.sendMessage(plugin.fileMessage("home-change-item"));
                } else if (e.getRawSlot() == 3) {
                    homeModes.put(p.getUniqueId(), "welcome");
                    p.sendMessage(plugin.fileMessage("home-change-welcome-message"));
                } else if (e.getRawSlot() == 4) {
                    homeModes.put(p.getUniqueId(), "welcomeTime");
                    p.sendMessage(plugin.fileMessage("home-change-welcome-duration"));
                }
                // Closing the inventory lets the player type the new value in chat.
                e.setCancelled(true);
                p.closeInventory();
            }
        }
    }

    // Synchronized with the click handler, as chat arrives off the main thread.
    @EventHandler
    public synchronized void onPlayerChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();

        // Initialize Homes File Manager
        homesfm = new HomesFileManager(plugin);

        // Changing Homes
        if (homeModes.containsKey(p.getUniqueId())) {
            // Cancelled so the value typed for the edit is not broadcast as a normal chat message.
            e.setCancelled(true);

            // Name
            if (homeModes.get(p.getUniqueId()).equals("name")) {
                // A name in use, the current one too, would be overwritten, and a dot would nest
                // the home inside another, so the name is asked for again.
                if (e.getMessage().contains(".") || homesfm.getConfig().get("homes." + p.getUniqueId() + "." + e.getMessage()) != null) {
                    // The mode and home are kept, so the player's next message is tried again as
                    // the new name.
                    p.sendMessage(plugin.fileMessage(e.getMessage().contains(".") ? "home-change-name" : "home-exist"));
                    return;
                }
                homesfm.getConfig().createSection("homes." + p.getUniqueId() + "." + e.getMessage());
                ConfigurationSection config = homesfm.getConfig().getConfigurationSection("homes." + p.getUniqueId() + "." + homes.get(p.getUniqueId()));
                homesfm.getConfig().set("homes." + p.getUniqueId() + "." + e.getMessage(), config);
                homesfm.getConfig().set("homes." + p.getUniqueId() + "." + homes.get(p.getUniqueId()), null);
                homesfm.saveConfig();
                p.sendMessage(plugin.fileMessage("home-change-success-name"));

            // Description
            } else if (homeModes.get(p.getUniqueId()).equals("description")) {
                homesfm.getConfig().set("homes." + p.getUniqueId() + "." + homes.get(p.getUniqueId()) + ".description", e.getMessage());
                homesfm.saveConfig();
                p.sendMessage(plugin.fileMessage("home-change-success-description"));

            // Welcome Message
            } else if (homeModes.get(p.getUniqueId()).equals("welcome")) {
                homesfm.getConfig().set("homes." + p.getUniqueId() + "." + homes.get(p.getUniqueId()) + ".welcome-message", e.getMessage());
                homesfm.saveConfig();
                p.sendMessage(plugin.fileMessage("home-change-success-welcome-message"));

            // Welcome Time
            } else if (homeModes.get(p.getUniqueId()).equals("welcomeTime")) {
                // Only a whole number is accepted: "5" is stored as 5, while "5s" or "" throws and
                // the prompt is sent again with the mode kept.
                try {
                    int time = Integer.parseInt(e.getMessage());
                    homesfm.getConfig().set("homes." + p.getUniqueId() + "." + homes.get(p.getUniqueId()) + ".welcome-message-duration", time);
                    homesfm.saveConfig();
                    p.sendMessage(plugin.fileMessage("home-change-success-welcome-duration"));
                } catch (Exception error) {
                    p.sendMessage(plugin.fileMessage("home-change-welcome-duration"));
                    return;
                }
            }
            // The state is cleared only after a value has been stored; the early returns above
            // leave it in place for another try.
            homeModes.remove(p.getUniqueId());
            homes.remove(p.getUniqueId());
        }
    }
}
