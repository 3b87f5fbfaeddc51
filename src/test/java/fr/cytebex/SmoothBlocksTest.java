/*
 * JUnit tests that load the plugin through the stub server and check its command, menu, block
 * placing and anvil handling. Before each test the plugin's config.yml is deleted, so every test
 * starts from the file the plugin writes when it is enabled. After each test the plugin's handlers
 * are dropped from the shared manager. Helpers run the smoothblocks command, read the written YAML
 * back, turn a Blocks constant into its menu index, and fire place and click events, returning
 * what the listeners left behind. Menu positions and the title are read from that written file, so
 * expectations follow the config and are not fixed in the test.
 */
package fr.cytebex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/*
 * Nom du fichier : SmoothBlocksTest.java
 * Utilité: une épreuve par tâche, le plugin chargé par le serveur de stubs/
 */

public class SmoothBlocksTest
{
	/**
	 * Relative to the working directory; the stub JavaPlugin puts its data folder at
	 * plugins/<name>, so this only matches when plugin.yml names the plugin SmoothBlocks.
	 */
	File file = new File("plugins/SmoothBlocks/config.yml");
	PluginManager pm = Bukkit.getPluginManager();
	JavaPlugin plugin;
	
	@BeforeEach
	void enable() throws Exception
	{
		// Deleting first stops an edited file from an earlier test leaking into this one; delete
		// just returns false when no file exists.
		file.delete();
		plugin = pm.loadPlugin();
		pm.enablePlugin(plugin);
	}
	
	@AfterEach
	void disable()
	{
		// Bukkit.getPluginManager is static here, so without this the old instance's listeners
		// would stay registered and also receive every later event.
		pm.disablePlugin(plugin);
	}
	
	boolean run(CommandSender sender, String... args)
	{
		// Calls the executor directly, so the result is whatever onCommand returns; with no
		// arguments the tests expect the menu to open.
		return plugin.getCommand("smoothblocks").execute(sender, "smoothblocks", args);
	}
	
	Map<String, Object> written() throws Exception
	{
		return new Yaml().load(new String(Files.readAllBytes(file.toPath()), UTF_8));
	}
	
	// The menu index of a Blocks entry: config.yml lists the slots in the order of Blocks.
	int slot(Blocks b) throws Exception
	{
		// SnakeYAML keeps mapping order, and slots in the file count from 1: a value of 5 in the
		// third entry gives index 4 for the constant with ordinal 2.
		return (Integer) new ArrayList<Object>(((Map<?, ?>) written().get("slots")).values()).get(b.ordinal()) - 1;
	}
	
	ItemStack item(Player p, Blocks b) throws Exception
	{
		// Reopens the menu every time, so the item comes from a menu built from the config as it
		// stands now.
		run(p);
		return p.getOpenInventory().getItem(slot(b));
	}
	
	ItemStack named(String name, List<String> lore)
	{
		ItemStack item = new ItemStack(STONE, 1, (short) 0);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	// Places the held item as a block of its type and data; returns that block after the listeners.
	Block place(Player p, ItemStack item, boolean cancelled) throws Exception
	{
		p.setItemInHand(item);
		// The byte cast carries the item's data into the block; listeners change the type and data
		// of this same object, which is then returned.
		Block block = new Block(item.getType(), (byte) item.getDurability());
		// canBuild is always true here; only the cancelled flag varies between calls.
		BlockPlaceEvent event = new BlockPlaceEvent(block, p, true);
		event.setCancelled(cancelled);
		pm.callEvent(event);
		return block;
	}
	
	boolean click(Player p, Inventory inv, int slot) throws Exception
	{
		InventoryClickEvent event = new InventoryClickEvent(p, inv, slot);
		pm.callEvent(event);
		return event.isCancelled();
	}
	
	@Test
	void enableWritesConfigAndSetsExecutor() throws Exception
	{
		assertNotNull(written().get("title"));
		assertEquals(10, ((Map<?, ?>) written().get("slots")).size());
		assertSame(plugin, plugin.getCommand("smoothblocks").getExecutor());
	}
	
	@Test
	void menuHoldsEachBlockAtItsSlot() throws Exception
	{
		Player p = new Player("sb.use");
		run(p);
		Inventory menu = p.getOpenInventory();
		assertEquals(27, menu.getSize());
		// Treats every & in the title as a colour prefix, which matches only while each one comes
		// before a code character, the only case ChatColor converts.
		assertEquals(((String) written().get("title")).replace('&', '§'), menu.getTitle());
		for(Blocks b : Blocks.values())
		{
			ItemStack item = menu.getItem(slot(b));
			assertEquals(b.getType(), item.getType());
			assertEquals(b.getData(), item.getDurability());
			assertEquals(b.getName(), item.getItemMeta().getDisplayName());
			assertEquals(SmoothBlocks.lore, item.getItemMeta().getLore());
		}
		
		Player refused = new Player();
		run(refused);
		assertNull(refused.getOpenInventory());
		// A player without sb.use gets a message and no menu.
		assertTrue(refused.messages.get(0).contains("est requis"));
		// A sender that is not a Player gets false even though it holds sb.use.
		assertFalse(run(new CommandSender("sb.use")));
	}
	
	@Test
	void reloadReadsTheEditedFile() throws Exception
	{
		Map<String, Object> config = written();
		config.put("title", "&aNouveau");
		Files.write(file.toPath(), new Yaml().dump(config).getBytes(UTF_8));
		Player p = new Player("sb.use", "fullblocks.reload");
		assertTrue(run(p, "reload"));
		assertEquals(2, p.messages.size());
		// After the reload the place listener still fires and turns the menu stone into
		// DOUBLE_STEP.
		assertEquals(DOUBLE_STEP, place(p, item(p, Blocks.STONE), false).getType());
		// item reopened the menu after the reload, so the title here is the edited one with its
		// colour code converted.
		assertEquals("§aNouveau", p.getOpenInventory().getTitle());
		
		// Without the permission, reload opens the menu instead.
		Player user = new Player("sb.use");
		run(user, "reload");
		assertNotNull(user.getOpenInventory());
	}
	
	@Test
	void placedMenuItemsBecomeFullBlocks() throws Exception
	{
		// Both arrays are indexed by ordinal and must follow the declaration order of Blocks.
		Material[] types = {DOUBLE_STEP, DOUBLE_STEP, DOUBLE_STONE_SLAB2, DOUBLE_STEP, LOG, LOG, LOG, LOG, LOG_2, LOG_2};
		int[] data = {8, 9, 8, 15, 12, 13, 14, 15, 12, 13};
		Player p = new Player("sb.use");
		for(Blocks b : Blocks.values())
		{
			Block block = place(p, item(p, b), false);
			assertEquals(types[b.ordinal()], block.getType(), b.name());
			assertEquals(data[b.ordinal()], block.getData(), b.name());
		}
		
		// The block stays as placed behind each check.
		ItemStack stone = item(p, Blocks.STONE);
		assertEquals(STONE, place(p, stone, true).getType());
		// A player holding no permissions at all.
		assertEquals(STONE, place(new Player(), stone, false).getType());
		// The right name without the lore is not enough.
		assertEquals(STONE, place(p, named(Blocks.STONE.getName(), null), false).getType());
		// An AIR item has no meta in the stubs, so the listener must cope with a null meta.
		assertEquals(AIR, place(p, new ItemStack(AIR, 0, (short) 0), false).getType());
	}
	
	@Test
	void anvilHoldsMenuItems() throws Exception
	{
		Player p = new Player("sb.use");
		AnvilInventory anvil = new AnvilInventory();
		anvil.setItem(0, item(p, Blocks.OAK));
		anvil.setItem(1, named("Pierre", SmoothBlocks.lore));
		anvil.setItem(2, named(Blocks.OAK.getName(), null));
		// A menu item in an anvil slot gets its click cancelled.
		assertTrue(click(p, anvil, 0));
		// Clicking the same item inside the menu is not cancelled.
		assertFalse(click(p, p.getOpenInventory(), slot(Blocks.OAK)));
		// Matching lore under another name, or the name without lore, leaves the click alone.
		assertFalse(click(p, anvil, 1));
		assertFalse(click(p, anvil, 2));
	}
}
