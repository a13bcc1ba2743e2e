/*
 * Edits shared warps in two steps: a click in the "Edit Warp" GUI records which warp and which
 * field a player is changing, and the player's next chat message, or for the item field the next
 * click on any item, supplies the value, written under warps.<name> in the warps file and saved.
 * Clicks in the "Warps" GUI run the warp command for the clicked warp instead. Two maps keyed by
 * player UUID carry this state from the click handler to the chat handler, and an entry stays
 * until a valid value is given.
 */
package me.dorralio.LekkerWarps.events;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.dorralio.LekkerWarps.LekkerWarps;
import me.dorralio.LekkerWarps.files.WarpsFileManager;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class WarpsListener implements Listener {
    private LekkerWarps plugin;
    private WarpsFileManager warpsfm;
    /**
     * Field each player is editing: "name", "description", "material", "welcome" or "welcomeTime";
     * no entry means the player is not editing.
     */
    private Map<UUID, String> warpModes = new HashMap<>();
    /**
     * Name of the warp each player is editing, read from the edit GUI's first slot.
     */
    private Map<UUID, String> warps = new HashMap<>();

    public WarpsListener(LekkerWarps plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public synchronized void onInventoryClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        // Set Warp Item Material
        if (warpModes.containsKey(p.getUniqueId()) && warpModes.get(p.getUniqueId()).equals("material") && e.getCurrentItem() != null) {
            warpsfm = new WarpsFileManager(plugin);
            warpsfm.getConfig().set("warps." + warps.get(p.getUniqueId()) + ".material", e.getCurrentItem().getType().toString());
            warpsfm.saveConfig();
            e.setCancelled(true);
            p.sendMessage(plugin.fileMessage("warp-change-success-item"));
            warpModes.remove(p.getUniqueId());
            warps.remove(p.getUniqueId());
            return;
        }

        // Warps Gui
        if (e.getView().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "Warps&e&d&c&b&a"))) {
            // Clicks in the player's own inventory, outside the window, or on an empty slot are
            // only cancelled.
            if (e.getClickedInventory() == null || e.getClickedInventory().getType() == InventoryType.PLAYER || e.getCurrentItem() == null) {
                e.setCancelled(true);
            } else {
                // The first four characters of the display name are cut off before it is passed to
                // the warp command, so the GUI item name must carry exactly four characters ahead
                // of the warp name.
                p.performCommand("warp " + e.getCurrentItem().getItemMeta().getDisplayName().substring(4));
                e.setCancelled(true);
                p.closeInventory();
            }
            
        // Edit Warp Gui
        } else if (e.getView().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "Edit Warp&e&d&c&b&a"))) {
            if (e.getClickedInventory() == null || e.getClickedInventory().getType() == InventoryType.PLAYER) {
                e.setCancelled(true);
            } else {
                // The warp name comes from slot 0 whichever slot was clicked; a click on slot 5 or
                // higher records a name but no mode.
                warps.put(p.getUniqueId(), e.getClickedInventory().getItem(0).getItemMeta().getDisplayName().substring(4));
                if (e.getRawSlot() == 0) {
                    warpModes.put(p.getUniqueId(), "name");
                    p.sendMessage(plugin.fileMessage("warp-change-name"));
                } else if (e.getRawSlot() == 1) {
                    warpModes.put(p.getUniqueId(), "description");
                    p.sendMessage(plugin.fileMessage("warp-change-description"));
                } else if (e.getRawSlot() == 2) {
                    warpModes.put(p.getUniqueId(), "material");
                    p.sendMessage(plugin.fileMessage("warp-change-item"));
                } else if (e.getRawSlot() == 3) {
                    warpModes.put(p.getUniqueId(), "welcome");
                    p.sendMessage(plugin.fileMessage("warp-change-welcome-message"));
                } else if (e.getRawSlot() == 4) {
                    warpModes.put(p.getUniqueId(), "welcomeTime");
                    p.sendMessage(plugin.fileMessage("warp-change-welcome-duration"));
                }
                // The window is closed so the player can type the new value in chat.
                e.setCancelled(true);
                p.closeInventory();
            }
        }
    }

    // Synchronized with the click handler, as chat arrives off the main thread.
    @EventHandler
    public synchronized void onPlayerChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();

        // Initialize Warps File Manager
        warpsfm = new WarpsFileManager(plugin);

        // Changing Warps
        if (warpModes.containsKey(p.getUniqueId())) {
            // Cancelled so the typed value does not appear in public chat.
            e.setCancelled(true);

            // Name
            if (warpModes.get(p.getUniqueId()).equals("name")) {
                // The new name is used as a config key, so a name with dots would nest the section,
                // and a name in use, the current one too, would be overwritten: either is asked for
                // again. The copy must come before the old key is cleared.
                if (e.getMessage().contains(".") || warpsfm.getConfig().get("warps." + e.getMessage()) != null) {
                    // The mode is left set, so the next message is taken as another try at the
                    // name.
                    p.sendMessage(plugin.fileMessage(e.getMessage().contains(".") ? "warp-change-name" : "warp-exist"));
                    return;
                }
                warpsfm.getConfig().createSection("warps." + e.getMessage());
                ConfigurationSection config = warpsfm.getConfig().getConfigurationSection("warps." + warps.get(p.getUniqueId()));
                warpsfm.getConfig().set("warps." + e.getMessage(), config);
                warpsfm.getConfig().set("warps." + warps.get(p.getUniqueId()), null);
                warpsfm.saveConfig();
                p.sendMessage(plugin.fileMessage("warp-change-success-name"));

            // Description
            } else if (warpModes.get(p.getUniqueId()).equals("description")) {
                // The description is stored as typed, colour codes included.
                warpsfm.getConfig().set("warps." + warps.get(p.getUniqueId()) + ".description", e.getMessage());
                warpsfm.saveConfig();
                p.sendMessage(plugin.fileMessage("warp-change-success-description"));

            // Welcome Message
            } else if (warpModes.get(p.getUniqueId()).equals("welcome")) {
                warpsfm.getConfig().set("warps." + warps.get(p.getUniqueId()) + ".welcome-message", e.getMessage());
                warpsfm.saveConfig();
                p.sendMessage(plugin.fileMessage("warp-change-success-welcome-message"));

            // Welcome Time
            } else if (warpModes.get(p.getUniqueId()).equals("welcomeTime")) {
                // Integer.parseInt accepts only a whole number: "10" is stored as 10, and text
                // such as "ten" throws, resends the prompt and keeps the mode for another try.
                try {
                    int time = Integer.parseInt(e.getMessage());
                    warpsfm.getConfig().set("warps." + warps.get(p.getUniqueId()) + ".welcome-message-duration", time);
                    warpsfm.saveConfig();
                    p.sendMessage(plugin.fileMessage("warp-change-success-welcome-duration"));
                } catch (Exception error) {
                    p.sendMessage(plugin.fileMessage("warp-change-welcome-duration"));
                    return;
                }
            }
            // Reached only after a value was saved; both maps lose the player's entry, ending the
            // edit.
            warpModes.remove(p.getUniqueId());
            warps.remove(p.getUniqueId());
        }
    }
}
