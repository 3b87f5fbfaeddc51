/*
 * Handles two events for the items the SmoothBlocks menu creates. When a player with sb.use places
 * one of them, the placed block is replaced by a smooth double slab or full-bark log, chosen by
 * the held item's display name. Clicks on such items inside an anvil are cancelled. Both handlers
 * recognise these items only through the display names and lore the menu sets, so changing a name
 * in Blocks changes what is matched here.
 */
package fr.cytebex;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

/*
 * Nom du fichier : Listeners.java
 * Utilité: événements
 */

public class Listeners implements Listener
{	
	@EventHandler
	public void onSpecialBlockPlace(BlockPlaceEvent e)
	{
		Player p = e.getPlayer();
		
		// Runs before any meta is read, because the lore test below calls getItemMeta() on the
		// held item.
		if(p.getItemInHand().getType() == Material.AIR)
			return;
		
		// Skips placements that were refused or already cancelled, so the block is only swapped
		// where the placement stands.
		if(!e.canBuild() || e.isCancelled())
			return;
		
		// Menu items always carry the shared lore, so requiring lore keeps a plain block that was
		// merely given the same name from matching.
		if(!p.getItemInHand().getItemMeta().hasLore())
			return;
		
		if(!p.hasPermission("sb.use"))
			return;
		
		// Double slabs with data 8+ are the smooth variants; logs with data 12-15 have bark on all six faces.
		if(Blocks.STONE.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			// The swap happens in place at the placed location, setting the type before the data
			// byte. For example, the stone item is placed as plain STONE and then becomes
			// DOUBLE_STEP with data 8.
			e.getBlockPlaced().getLocation().getBlock().setType(Material.DOUBLE_STEP);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 8);
			return;
		}
		else if(Blocks.SANDSTONE.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			e.getBlockPlaced().getLocation().getBlock().setType(Material.DOUBLE_STEP);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 9);
			return;
		}
		else if(Blocks.RED_SANDSTONE.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			// Red sandstone uses DOUBLE_STONE_SLAB2 rather than DOUBLE_STEP, so its data 8 applies
			// to that second slab material.
			e.getBlockPlaced().getLocation().getBlock().setType(Material.DOUBLE_STONE_SLAB2);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 8);
			return;
		}
		else if(Blocks.QUARTZ.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			e.getBlockPlaced().getLocation().getBlock().setType(Material.DOUBLE_STEP);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 15);
			return;
		}
		
		else if(Blocks.OAK.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			// Log branches keep the item's material and use the item's data plus 12. Oak 0 becomes
			// 12 and jungle 3 becomes 15; acacia 0 on LOG_2 also becomes 12.
			e.getBlockPlaced().getLocation().getBlock().setType(Material.LOG);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 12);
			return;
		}
		else if(Blocks.PINE.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			e.getBlockPlaced().getLocation().getBlock().setType(Material.LOG);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 13);
			return;
		}
		else if(Blocks.BIRCH.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			e.getBlockPlaced().getLocation().getBlock().setType(Material.LOG);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 14);
			return;
		}
		else if(Blocks.JUNGLE.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			e.getBlockPlaced().getLocation().getBlock().setType(Material.LOG);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 15);
			return;
		}
		else if(Blocks.ACACIA.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			e.getBlockPlaced().getLocation().getBlock().setType(Material.LOG_2);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 12);
			return;
		}
		else if(Blocks.DARK_OAK.getName().equals(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			e.getBlockPlaced().getLocation().getBlock().setType(Material.LOG_2);
			e.getBlockPlaced().getLocation().getBlock().setData((byte) 13);
			return;
		}
	}
	
	@EventHandler
	public void onAnvil(InventoryClickEvent e)
	{
		if(!(e.getWhoClicked() instanceof Player))
			return;
		
		// Uses the inventory actually clicked, so clicks in the player's own inventory below the
		// anvil are not affected.
		if(!(e.getClickedInventory() instanceof AnvilInventory))
			return;
		
		ItemStack item = e.getCurrentItem();
		
		if(item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName())
			return;
		
		// An item counts as a plugin item only if its name contains the prefix every Blocks name
		// starts with and it also has lore.
		if(!item.getItemMeta().getDisplayName().contains("§8§l>> ") || !item.getItemMeta().hasLore())
			return;
		
		// Cancelling the click leaves the item where it was.
		e.setCancelled(true);
		return;
	}
}
