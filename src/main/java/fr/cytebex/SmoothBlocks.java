/*
 * Serves as the plugin's entry point. onEnable registers Listeners, binds the smoothblocks command
 * to this class and loads config.yml, whose title and slots values the command reads later. The
 * command either reloads the plugin, when given the reload argument and the fullblocks.reload
 * permission, or fills a 27-slot inventory with one named, lored item per Blocks entry and opens
 * it. The shared static lore list is the marker Listeners checks for.
 */
package fr.cytebex;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/*
 * Nom du fichier : SmoothBlocks.java
 * Utilité: Classe Main du plugin SmoothBlocks
 */

public class SmoothBlocks extends JavaPlugin implements CommandExecutor
{
	/**
	 * Assigned in onEnable, and onCommand reads the title and slot numbers from it, so commands
	 * depend on onEnable having run.
	 */
	FileConfiguration config;
	File cfile;
	
	/**
	 * Static and shared by every menu item. Listeners treats having lore as the mark of a plugin
	 * item, so editing this list changes every item at once.
	 */
	public static List<String> lore = new ArrayList<String>();
	
	static
	{
		// The empty first entry shows as a blank line above the click hint in the tooltip.
		lore.add("");
		lore.add("   §cCliquez §epour le prendre !");
	}
	
	public void onEnable()
	{
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Listeners(), this);
		
		getCommand("smoothblocks").setExecutor(this);
		
		config = getConfig();
		// Together with saveConfig, copies any default keys missing from the data folder's
		// config.yml into it and writes the file.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		cfile = new File(getDataFolder() + "config.yml");
		System.out.println("[SmoothBlocks] Enabled.");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Created once per command and passed to openInventory from every branch that shows the
		// menu; the title's & colour codes are translated first.
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', config.getString("title")));
		
		// Returning false makes Bukkit show the command's usage text to non-player senders.
		if(!(sender instanceof Player))
			return false;
		else
		{
			Player p = (Player) sender;
			
			// Any single argument other than reload, and any other argument count, falls through
			// to opening the menu.
			if(args.length == 1)
			{
				if((args[0].equalsIgnoreCase("reload")))
				{
					// Without the reload permission, reload just opens the menu, as an unknown
					// argument would.
					if(p.hasPermission("fullblocks.reload"))
					{					
						reloadConfig();
						p.sendMessage("§8§l>> §eConfiguration rechargée.");
					
						// Disabling and then re-enabling reruns onEnable, which re-registers the
						// listener and the executor and reloads the config.
						Bukkit.getPluginManager().disablePlugin(this);
					
						Bukkit.getPluginManager().enablePlugin(this);
						p.sendMessage("§8§l>> §ePlugin rechargé.");
					}
					else
						openInventory(p, inv);
					return true;
				}
				else
					openInventory(p, inv);
			}
			else
				openInventory(p, inv);
		}
		
		return true;
	}
	
	private void openInventory(Player p, Inventory inv)
	{
		// This is the same permission Listeners requires before converting a placed block, so the
		// menu and placement share one gate.
		if(!p.hasPermission("sb.use"))
		{
			p.sendMessage("§8§l>> §cLe grade §eConstructeur§c est requis pour faire ceci !\n"
					+ "§8§l>> §cAchetez-le sur §ewww.serveur.example/shop §c!");
			return;
		}
		
		// Full stone.
		ItemStack item = new ItemStack(Blocks.STONE.getType(), 1, Blocks.STONE.getData());
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Blocks.STONE.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		// Config slots count from 1, so a value of 1 puts the item in inventory slot 0, and values
		// 1 to 27 cover the 27 slots.
		inv.setItem(config.getInt("slots.double-smooth-stone-slab")-1, item);

		// Full sandstone.
		item = new ItemStack(Blocks.SANDSTONE.getType(), 1, Blocks.SANDSTONE.getData());
		meta = item.getItemMeta();
		meta.setDisplayName(Blocks.SANDSTONE.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(config.getInt("slots.double-smooth-sandstone-slab")-1, item);
		
		// Full red sandstone.
		item = new ItemStack(Blocks.RED_SANDSTONE.getType(), 1, Blocks.RED_SANDSTONE.getData());
		meta = item.getItemMeta();
		meta.setDisplayName(Blocks.RED_SANDSTONE.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(config.getInt("slots.double-smooth-redsandstone-slab")-1, item);
		
		// Full quartz.
		item = new ItemStack(Blocks.QUARTZ.getType(), 1, Blocks.QUARTZ.getData());
		meta = item.getItemMeta();
		meta.setDisplayName(Blocks.QUARTZ.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(config.getInt("slots.double-smooth-quartz-slab")-1, item);
		
		
		
		// Full oak log.
		item = new ItemStack(Blocks.OAK.getType(), 1, Blocks.OAK.getData());
		meta = item.getItemMeta();
		meta.setDisplayName(Blocks.OAK.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(config.getInt("slots.full-oak-log")-1, item);
		// Full spruce log.
		item = new ItemStack(Blocks.PINE.getType(), 1, Blocks.PINE.getData());
		meta = item.getItemMeta();
		meta.setDisplayName(Blocks.PINE.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(config.getInt("slots.full-spruce-log")-1, item);
		// Full birch log.
		item = new ItemStack(Blocks.BIRCH.getType(), 1, Blocks.BIRCH.getData());
		meta = item.getItemMeta();
		meta.setDisplayName(Blocks.BIRCH.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(config.getInt("slots.full-birch-log")-1, item);
		// Full jungle log.
		item = new ItemStack(Blocks.JUNGLE.getType(), 1, Blocks.JUNGLE.getData());
		meta = item.getItemMeta();
		meta.setDisplayName(Blocks.JUNGLE.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(config.getInt("slots.full-jungle-log")-1, item);
		
		
		
		// Full acacia log.
		item = new ItemStack(Blocks.ACACIA.getType(), 1, Blocks.ACACIA.getData());
		meta = item.getItemMeta();
		meta.setDisplayName(Blocks.ACACIA.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(config.getInt("slots.full-acacia-log")-1, item);
		// Full dark oak log.
		item = new ItemStack(Blocks.DARK_OAK.getType(), 1, Blocks.DARK_OAK.getData());
		meta = item.getItemMeta();
		meta.setDisplayName(Blocks.DARK_OAK.getName());
		meta.setLore(lore);
		item.setItemMeta(meta);
		// If two slot keys hold the same number, the item set later in this method replaces the
		// earlier one.
		inv.setItem(config.getInt("slots.full-darkoak-log")-1, item);
		
		
		
		
		
		// Open inventory.
		p.openInventory(inv);
	}
}
