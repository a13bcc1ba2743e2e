/* Stand-in for an inventory on the Minecraft server, not part of the plug-in. */
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

class StandInInventory implements Inventory {
    final String title;
    private final ItemStack[] items;
    private final InventoryType type;

    StandInInventory(int size, String title, InventoryType type) {
        this.items = new ItemStack[size];
        this.title = title;
        this.type = type;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < added.length; i++) {
            // Each item takes the first empty slot; unlike Bukkit, this stub never adds to an
            // existing matching stack.
            int free = Arrays.asList(items).indexOf(null);
            if (free < 0) {
                left.put(i, added[i]);
            } else {
                items[free] = added[i];
            }
        }
        return left;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public InventoryType getType() {
        return type;
    }

    int getSize() {
        return items.length;
    }
}
