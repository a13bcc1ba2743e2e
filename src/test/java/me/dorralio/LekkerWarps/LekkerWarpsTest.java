/*
 * Runs the plug-in inside a StandInServer and checks both what it prints and what it saves. Before
 * each test, start deletes the plugins folder and builds a server for a new player name, sending
 * its output into one buffer. type clears that buffer, hands each line to the server and returns
 * what was printed. The lines mimic input: "/..." from the player, "console ..." from the console,
 * "click N" on an open inventory slot, a trailing tab for completion, and anything else as chat.
 * data and home reread the saved YAML from disk, so the assertions see what the plug-in wrote.
 */
package me.dorralio.LekkerWarps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/**
 * Each test starts the stand-in server on an empty data folder and types what a player would.
 * Every test has a player of its own, as the cooldowns outlive a server.
 */
class LekkerWarpsTest {

	/**
	 * The plug-in's data folder, relative to the working directory, inside the plugins folder that
	 * start deletes.
	 */
	private static final Path DATA = Path.of("plugins", "LekkerWarps");
	/**
	 * Static, so it counts across tests: the first test's player is Player1 and the next is
	 * Player2. The chat check in the last test rebuilds the current name from it.
	 */
	private static int players;

	/**
	 * The PrintStream built over this buffer flushes automatically, so each printed line is
	 * already here when type reads it.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void start() throws Exception {
		if (Files.exists(Path.of("plugins"))) {
			try (Stream<Path> paths = Files.walk(Path.of("plugins"))) {
				// Reverse order puts each path ahead of the folder that holds it, because
				// File.delete leaves a non-empty folder in place. Without this wipe, the warps and
				// homes of an earlier test would still be on disk.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// The increment happens before the name is built, so the first test gets "Player1". UTF-8
		// keeps the § colour characters intact for the decode in type.
		server = new StandInServer("Player" + ++players, new PrintStream(output, true, StandardCharsets.UTF_8));
	}

	/** Types each line and gives what was printed meanwhile. */
	private String type(String... lines) {
		// Drops what earlier calls printed, so the result holds only the output of these lines.
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Loads the file afresh on every call, so a check made after a command sees what that command
	 * saved.
	 */
	private YamlConfiguration data(String file) {
		return YamlConfiguration.loadConfiguration(DATA.resolve(file).toFile());
	}

	private String home(String name) {
		// Homes sit one level deeper, under a key below homes that the test does not spell out.
		// Taking the first key works because each test has a single player; with no homes section
		// this throws. For example, home("house") gives "homes.<that key>.house".
		return "homes." + data("homes.yml").getConfigurationSection("homes").getKeys(false).iterator().next() + "." + name;
	}

	@Test
	void startWritesTheFilesAndRegistersTheCommands() {
		for (String file : new String[] {"config.yml", "warps.yml", "homes.yml", "Languages/eng.yml"}) {
			assertTrue(Files.exists(DATA.resolve(file)), file);
		}
		assertTrue(type("/homelist").contains("You have no homes!"));
	}

	@Test
	void setwarpSavesThePlayersPlaceOnce() {
		assertTrue(type("/tp 3 70 4", "/setwarp spawn").contains("Success!"));
		assertEquals(3.0, data("warps.yml").getDouble("warps.spawn.x"));
		assertEquals("world", data("warps.yml").getString("warps.spawn.world"));
		assertTrue(type("/setwarp spawn").contains("That warp already exists!"));
		assertTrue(type("console setwarp other").contains("[console] §cOnly players can use this command!"));
	}

	@Test
	void warpTeleportsWithTheWelcomeTitle() {
		String shown = type("/setwarp spawn", "/tp 10 64 10", "/warp spawn");
		// The warp was saved before the /tp, at the place where the player starts, so the teleport
		// goes to 0.5 64.0 0.5. 60 ticks is three seconds at twenty ticks a second.
		assertTrue(shown.endsWith("[teleport] world 0.5 64.0 0.5\n[title] §a§lWelcome for 60 ticks\n§aSuccess!\n"), shown);
	}

	@Test
	void delwarpFromPlayerAndConsole() {
		type("/setwarp a", "/setwarp b");
		assertTrue(type("/delwarp a").contains("Success!"));
		assertTrue(type("console delwarp b").contains("[console] §aSuccess!"));
		assertEquals(0, data("warps.yml").getConfigurationSection("warps").getKeys(false).size());
	}

	@Test
	void warplistShowsAGuiOrALine() {
		assertTrue(type("/warplist").contains("There are no warps!"));
		type("/setwarp a", "/setwarp b");
		// Each entry lists the slot, material, display name and lore, separated by " | ". Items
		// fill the slots from 0 in the order the warps were set.
		assertTrue(type("/warplist").contains("[inventory] Warps§e§d§c§b§a\n  0: OAK_SIGN §6§la | §aDefault Description\n  1: OAK_SIGN §6§lb"));
		assertTrue(type("console warplist").contains("[console] §6Warps: §ea, b"));
		for (int i = 0; i < 8; i++) {
			type("/setwarp w" + i);
		}
		// There are now ten warps, so w7, the tenth, lands on slot 9, the first slot of a second
		// row of nine.
		assertTrue(type("/warplist").contains("\n  9: OAK_SIGN §6§lw7"));
	}

	@Test
	void clickingAWarpWarpsThere() {
		String shown = type("/setwarp spawn", "/tp 10 64 10", "/warplist", "click 0");
		assertTrue(shown.contains("[teleport] world 0.5 64.0 0.5\n[title]"), shown);
		type("/warplist");
		// Slot 5 is empty and slot 60 lies past the inventory, so neither click prints anything.
		assertEquals("", type("click 5", "click 60"));
	}

	@Test
	void editwarpChangesEachField() {
		type("/give CACTUS", "/setwarp spawn");
		// Each /editwarp reopens the editor, and a click picks the field its slot holds; the
		// opening click 60 shows that a click outside the items does nothing. The description, the
		// message and the duration take the next typed line, and the material is chosen with
		// clicks, CACTUS coming from the earlier /give. The last name line renames spawn to
		// centre.
		String shown = type("/editwarp spawn", "click 60", "click 1", "A fine place", "/editwarp spawn", "click 2", "click 1", "click 0",
				"/editwarp spawn", "click 3", "&bHi", "/editwarp spawn", "click 4", "7", "/editwarp spawn", "click 0", "centre");
		assertTrue(shown.contains("[inventory] Edit Warp§e§d§c§b§a\n  0: DARK_OAK_SIGN §6§lspawn"), shown);
		// A "<" would mean a typed value went to chat as "<PlayerN> text" instead of to the
		// editor. "Could not pass event" marks a listener that threw.
		assertFalse(shown.contains("<") || shown.contains("Could not pass event"), shown);
		YamlConfiguration warps = data("warps.yml");
		// The rename moves the whole entry, so nothing stays under the old name.
		assertEquals(null, warps.get("warps.spawn"));
		assertEquals("A fine place", warps.getString("warps.centre.description"));
		assertEquals("CACTUS", warps.getString("warps.centre.material"));
		assertEquals("&bHi", warps.getString("warps.centre.welcome-message"));
		assertEquals(7, warps.getInt("warps.centre.welcome-message-duration"));
		// A duration of 7 seconds shows the title for 7 × 20 = 140 ticks, and the stored & code is
		// shown as §.
		assertTrue(type("/op", "/warp centre").contains("[title] §bHi for 140 ticks"));
		// Renaming the warp to its own name is refused, and the next check shows that its saved
		// place was left as it was.
		assertTrue(type("/editwarp centre", "click 0", "centre").endsWith("§cThat warp already exists!\n"));
		assertEquals(0.5, data("warps.yml").getDouble("warps.centre.x"));
	}

	@Test
	void sethomeSavesThePlayersPlace() {
		assertTrue(type("/tp 3 70 4", "/sethome house").contains("Success!"));
		assertEquals(70.0, data("homes.yml").getDouble(home("house") + ".y"));
		assertTrue(type("/sethome house").contains("You already have a home with that name!"));
		// A dot would reach into the home's path, so house.x only gives the usage. The next line
		// shows that house's x still holds 3.0.
		assertEquals("/sethome [home]\n", type("/sethome house.x"));
		assertEquals(3.0, data("homes.yml").getDouble(home("house") + ".x"));
	}

	@Test
	void homeTeleportsWithTheWelcomeTitle() {
		String shown = type("/sethome house", "/tp 10 64 10", "/home house");
		assertTrue(shown.endsWith("[teleport] world 0.5 64.0 0.5\n[title] §a§lWelcome for 60 ticks\n§aSuccess!\n"), shown);
	}

	@Test
	void delhomeRemovesTheHome() {
		type("/sethome house");
		assertTrue(type("/delhome house").contains("Success!"));
		assertTrue(type("/delhome house").contains("That home does not exist!"));
		assertTrue(type("/homelist").contains("You have no homes!"));
	}

	@Test
	void homelistShowsAGui() {
		type("/sethome house");
		assertTrue(type("/homelist").contains("[inventory] Homes§e§d§c§b§a\n  0: OAK_SIGN §6§lhouse | §aDefault Description"));
	}

	@Test
	void clickingAHomeGoesThere() {
		String shown = type("/sethome house", "/tp 10 64 10", "/homelist", "click 0");
		assertTrue(shown.contains("[teleport] world 0.5 64.0 0.5\n[title]"), shown);
		type("/homelist");
		assertEquals("", type("click 5", "click 60"));
	}

	@Test
	void edithomeChangesEachField() {
		type("/give CACTUS", "/sethome house");
		String shown = type("/edithome house", "click 60", "click 1", "A fine place", "/edithome house", "click 2", "click 1", "click 0",
				"/edithome house", "click 3", "&bHi", "/edithome house", "click 4", "7", "/edithome house", "click 0", "villa");
		assertTrue(shown.contains("[inventory] Edit Home§e§d§c§b§a\n  0: DARK_OAK_SIGN §6§lhouse"), shown);
		assertFalse(shown.contains("<") || shown.contains("Could not pass event"), shown);
		YamlConfiguration homes = data("homes.yml");
		assertEquals(null, homes.get(home("house")));
		assertEquals("A fine place", homes.getString(home("villa") + ".description"));
		assertEquals("CACTUS", homes.getString(home("villa") + ".material"));
		assertEquals("&bHi", homes.getString(home("villa") + ".welcome-message"));
		assertEquals(7, homes.getInt(home("villa") + ".welcome-message-duration"));
		assertTrue(type("/home villa").contains("[title] §bHi for 140 ticks"));
		assertTrue(type("/edithome villa", "click 0", "villa").endsWith("§cYou already have a home with that name!\n"));
		assertEquals(0.5, data("homes.yml").getDouble(home("villa") + ".x"));
	}

	@Test
	void lwAnswersItsSubCommands() throws IOException {
		assertEquals("Do /lw help for commands\n", type("/lw"));
		// The sub-command is matched regardless of case.
		assertTrue(type("/lw HELP").startsWith("- LekkerWarps Help -\n/delhome [home]"));
		assertEquals("That sub-command does not exist!\n", type("/lw nope"));
		type("/sethome house");
		// Overwrites config.yml with a blacklist for the player's own world. The plug-in keeps its
		// loaded settings until /lw reload, so other still succeeds and third is refused only
		// after the reload.
		Files.writeString(DATA.resolve("config.yml"), "world-blacklist:\n- world\n");
		assertTrue(type("/sethome other").contains("Success!"));
		assertTrue(type("/lw reload").contains("LekkerWarps files reloaded!"));
		assertTrue(type("/sethome third").contains("You can not set a home in this world!"));
	}

	@Test
	void lwCompletesItsSubCommands() {
		// A trailing tab asks for completions, which are printed on one line. An empty first
		// argument matches every sub-command, and with a second argument LekkerWarpsTab offers
		// none.
		assertEquals("help reload\n", type("/lw \t"));
		assertEquals("reload\n", type("/lw r\t"));
		assertEquals("\n", type("/lw help x\t"));
	}

	@Test
	void messagesComeFromTheNamedLanguageFile() throws IOException {
		// A language file holding only success changes that one message. The other messages, and
		// all of them once the file is deleted, keep their usual text.
		Files.writeString(DATA.resolve("Languages/eng.yml"), "success: '&dDone'\n");
		type("/lw reload");
		assertEquals("§dDone\n", type("/setwarp spawn"));
		assertEquals("§cThat warp already exists!\n", type("/setwarp spawn"));
		Files.delete(DATA.resolve("Languages/eng.yml"));
		assertEquals("§cThat warp already exists!\n", type("/setwarp spawn"));
	}

	@Test
	void unsafeBlocksRefuseTheTeleport() throws IOException {
		// The warp and the home are both saved at the starting place, 0.5 64.0 0.5, which stands
		// on block 0 63 0, now lava.
		type("/setblock 0 63 0 LAVA", "/setwarp spawn", "/sethome house", "/tp 10 64 10");
		assertEquals("§cThat location is not safe to teleport to!\n", type("/warp spawn"));
		assertEquals("§cThat location is not safe to teleport to!\n", type("/home house"));
		type("/setblock 0 63 0 STONE");
		// Once the block is stone again, a warp that names a world that does not exist is refused
		// with the same message.
		Files.writeString(DATA.resolve("warps.yml"), Files.readString(DATA.resolve("warps.yml")).replace("world: world", "world: gone"));
		assertEquals("§cThat location is not safe to teleport to!\n", type("/warp spawn"));
	}

	@Test
	void cooldownIsSharedAndAnOpGetsTheLastGroup() {
		// The /warp starts the cooldown. /home and /warp read one shared map, so both are refused
		// afterwards.
		type("/setwarp spawn", "/sethome house", "/warp spawn");
		// Whole seconds are compared, so a second may pass between the teleport and the next try.
		assertTrue(type("/home house").matches("§cYou must wait [45] seconds before teleporting again!\n"));
		assertTrue(type("/warp spawn").matches("§cYou must wait [45] seconds before teleporting again!\n"));
		// An op falls into the last cooldown group, and both teleports in a row succeed.
		assertTrue(type("/op", "/home house", "/warp spawn").endsWith("[title] §a§lWelcome for 60 ticks\n§aSuccess!\n"));
	}

	@Test
	void homeLimitAndWorldBlacklist() {
		// Three homes reach the limit for a player without op; an op may set a fourth.
		type("/sethome a", "/sethome b", "/sethome c");
		assertEquals("§cYou have reached your maximum number of homes!\n", type("/sethome d"));
		assertTrue(type("/op", "/sethome d").contains("Success!"));
		// A home in world_the_end is refused under the config.yml written at start.
		assertTrue(type("/tp 0 64 0 world_the_end", "/sethome e").contains("You can not set a home in this world!"));
	}

	@Test
	void missingNameGivesTheUsage() {
		assertEquals("/warp [warp]\n", type("/warp"));
	}

	@Test
	void consoleIsRefusedWhereOnlyPlayersMay() {
		// Each command prints only the refusal, even for names that do not exist.
		for (String command : new String[] {"sethome a", "home a", "delhome a", "homelist", "edithome a", "editwarp a", "warp a"}) {
			assertEquals("[console] §cOnly players can use this command!\n", type("console " + command), command);
		}
	}

	@Test
	void namesThatDoNotExistAreRefused() {
		for (String command : new String[] {"/warp a", "/delwarp a", "/editwarp a"}) {
			assertEquals("§cThat warp does not exist!\n", type(command), command);
		}
		for (String command : new String[] {"/home a", "/delhome a", "/edithome a"}) {
			assertEquals("§cThat home does not exist!\n", type(command), command);
		}
	}

	@Test
	void durationThatIsNoNumberKeepsTheEditOpen() {
		// A reply that is not a number repeats the prompt and keeps the edit waiting. After 9 is
		// saved the edit ends, so hello reaches chat as "<PlayerN> hello".
		type("/setwarp spawn", "/editwarp spawn", "click 4");
		assertEquals("§eType how many seconds the welcome message should show for\n", type("soon"));
		assertEquals("§aThe welcome message duration of the warp has been changed!\n", type("9"));
		assertEquals(9, data("warps.yml").getInt("warps.spawn.welcome-message-duration"));
		assertEquals("<Player" + players + "> hello\n", type("hello"));
	}
}
