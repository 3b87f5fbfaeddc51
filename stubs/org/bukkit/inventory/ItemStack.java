// Stand-in du serveur Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private final short durability;
	private ItemMeta meta;
	
	/**
	 * The amount is neither stored nor returned, unlike Bukkit's ItemStack.
	 */
	public ItemStack(Material type, int amount, short durability)
	{
		this.type = type;
		this.durability = durability;
	}
	
	public Material getType()
	{
		return type;
	}
	
	public short getDurability()
	{
		return durability;
	}
	
	public boolean hasItemMeta()
	{
		return meta != null;
	}
	
	public ItemMeta getItemMeta()
	{
		return type == Material.AIR ? null : new ItemMeta(meta);
	}
	
	public void setItemMeta(ItemMeta meta)
	{
		this.meta = new ItemMeta(meta);
	}
}
