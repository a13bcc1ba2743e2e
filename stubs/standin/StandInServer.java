/*
 * Stand-in for a Minecraft server, not part of the plug-in. It loads the plug-in as a server
 * would, joins one player and reads that player's typed lines from standard input:
 *   /command args          the player runs a command; besides the plug-in's, /tp x y z [world],
 *                          /setblock x y z MATERIAL, /give MATERIAL, /op and /deop
 *   console command args   the console runs a command
 *   click N                the player clicks raw slot N of the open inventory, or of their own
 *   text ending in a TAB   the tab completions of the command before it
 *   any other line         the player's chat
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    final PrintStream out;
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final StandInPlayer player;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        public void sendMessage(String... messages) {
            Arrays.stream(messages).forEach(this::sendMessage);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Loads and enables the plug-in that plugin.yml names, with its data folder plugins/<name> under the working folder, then joins the player. */
    public StandInServer(String playerName, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.setServer(this);
        for (String name : List.of("world", "world_nether", "world_the_end")) {
            worlds.put(name, new FlatWorld(name));
        }
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        ((Map<?, ?>) description.get("commands")).forEach((name, settings) ->
                commands.put((String) name, new PluginCommand((String) ((Map<?, ?>) settings).get("usage"))));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File("plugins", name), commands);
        plugin.onEnable();
        player = new StandInPlayer(this, playerName, new Location(worlds.get("world"), 0.5, 64, 0.5));
        // No PlayerJoinEvent is called, as a real server would.
        out.println(playerName + " joined the game");
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? args[0] : "Steve", System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.handle(line);
        }
    }

    /** Does what one typed line asks. */
    public void handle(String line) {
        if (line.endsWith("\t")) {
            String[] words = line.substring(0, line.length() - 1).replaceFirst("^/", "").split(" ", -1);
            PluginCommand command = commands.get(words[0].toLowerCase());
            if (command != null) {
                out.println(String.join(" ", command.tabComplete(player, words[0], Arrays.copyOfRange(words, 1, words.length))));
            }
        } else if (line.startsWith("/")) {
            if (!dispatch(player, line.substring(1)) && !runOwnCommand(line.substring(1).split(" "))) {
                out.println("Unknown command");
            }
        } else if (line.startsWith("console ")) {
            if (!dispatch(console, line.substring("console ".length()))) {
                out.println("Unknown command");
            }
        } else if (line.matches("click \\d+")) {
            player.click(Integer.parseInt(line.substring("click ".length())));
        } else {
            // Called on the same thread as everything else, whereas a real server calls player
            // chat asynchronously.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
            callEvent(event);
            if (!event.isCancelled()) {
                out.println("<" + player.name + "> " + line);
            }
        }
    }

    /** Runs a plug-in command, as typed without its slash; false when the plug-in has no such command. */
    boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            return false;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    private boolean runOwnCommand(String[] words) {
        try {
            switch (words[0]) {
                case "tp" -> player.teleport(new Location(words.length > 4 ? worlds.get(words[4]) : player.getWorld(),
                        Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
                case "setblock" -> {
                    ((FlatWorld) player.getWorld()).blocks.put(List.of(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), Material.valueOf(words[4]));
                    out.println("Changed the block at " + words[1] + " " + words[2] + " " + words[3]);
                }
                case "give" -> {
                    player.inventory.addItem(new ItemStack(Material.valueOf(words[1]), 1));
                    out.println("Gave 1 " + words[1] + " to " + player.name);
                }
                case "op", "deop" -> {
                    player.op = words[0].equals("op");
                    out.println(player.name + (player.op ? " is" : " is no longer") + " a server operator");
                }
                default -> {
                    return false;
                }
            }
        } catch (RuntimeException e) {
            out.println("Usage: /tp x y z [world], /setblock x y z MATERIAL, /give MATERIAL");
        }
        return true;
    }

    /** Calls every registered handler whose parameter takes the event, printing what a handler throws. */
    void callEvent(Object event) {
        // Handlers run in registration order; EventHandler priority and ignoreCancelled are not
        // honoured, unlike Bukkit.
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    out.println("Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
                }
            }
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is accepted, and the owner is ignored; Bukkit rejects a size that is not a
        // multiple of 9 from 9 to 54.
        return new StandInInventory(size, title, InventoryType.CHEST);
    }

    /** A new world: stone below y=64, air from there up, until a block is set. */
    private static class FlatWorld implements World {
        private final String name;
        private final Map<List<Integer>, Material> blocks = new HashMap<>();

        FlatWorld(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public Block getBlockAt(Location location) {
            int x = (int) Math.floor(location.getX()), y = (int) Math.floor(location.getY()), z = (int) Math.floor(location.getZ());
            Material material = blocks.getOrDefault(List.of(x, y, z), y < 64 ? Material.STONE : Material.AIR);
            return () -> () -> material;
        }
    }
}
