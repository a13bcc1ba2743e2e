/* Stand-in for a player on the Minecraft server, not part of the plug-in: prints all that the player is shown. */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

class StandInPlayer implements Player {
    private final StandInServer server;
    final String name;
    private final UUID uuid;
    private Location location;
    final StandInInventory inventory = new StandInInventory(36, "Crafting", InventoryType.PLAYER);
    private StandInInventory open;
    /** An operator has every permission, any other player none. */
    boolean op;

    /** The UUID is the one that a server in offline mode gives the name. */
    StandInPlayer(StandInServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        server.out.println("[teleport] " + getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
        return true;
    }

    public void sendMessage(String message) {
        server.out.println(message);
    }

    public void sendMessage(String... messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    public boolean hasPermission(String name) {
        return op;
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        server.out.println("[title] " + title + (subtitle.isEmpty() ? "" : " / " + subtitle) + " for " + stay + " ticks");
    }

    /** Prints the title and each item: slot, material, display name and lore. */
    public InventoryView openInventory(Inventory inventory) {
        // Calls no InventoryOpenEvent, which Bukkit calls and a listener can cancel.
        open = (StandInInventory) inventory;
        server.out.println("[inventory] " + open.title);
        for (int slot = 0; slot < open.getSize(); slot++) {
            ItemStack item = open.getItem(slot);
            if (item != null) {
                server.out.println("  " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " | " + String.join(" | ", item.getItemMeta().getLore()));
            }
        }
        return new InventoryView(open.title);
    }

    public void closeInventory() {
        // Calls no InventoryCloseEvent, unlike Bukkit.
        open = null;
    }

    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    /** Slots past the open inventory's size, and any slot when none is open, are in the player's own. */
    void click(int rawSlot) {
        int topSize = open == null ? 0 : open.getSize();
        StandInInventory clicked = rawSlot < topSize ? open : inventory;
        int slot = rawSlot < topSize ? rawSlot : rawSlot - topSize;
        if (slot >= clicked.getSize()) {
            clicked = null;
        }
        InventoryView view = new InventoryView(open == null ? inventory.title : open.title);
        server.callEvent(new InventoryClickEvent(this, view, clicked, rawSlot, clicked == null ? null : clicked.getItem(slot)));
    }
}
