// Stand-in du serveur Bukkit.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender
{
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0, (short) 0);
	private Inventory openInventory;
	
	public Player(String... permissions)
	{
		super(permissions);
	}
	
	public ItemStack getItemInHand()
	{
		return itemInHand;
	}
	
	public void setItemInHand(ItemStack item)
	{
		itemInHand = item;
	}
	
	/**
	 * Null until an inventory is opened, where Bukkit returns an InventoryView.
	 */
	public Inventory getOpenInventory()
	{
		return openInventory;
	}
	
	public void openInventory(Inventory inventory)
	{
		openInventory = inventory;
	}
}
