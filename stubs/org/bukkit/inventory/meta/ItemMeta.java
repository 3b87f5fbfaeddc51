// Stand-in du serveur Bukkit.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta
{
	private String displayName;
	private List<String> lore;
	
	public ItemMeta(ItemMeta copied)
	{
		if(copied != null)
		{
			displayName = copied.displayName;
			lore = copied.lore;
		}
	}
	
	public boolean hasDisplayName()
	{
		return displayName != null;
	}
	
	public String getDisplayName()
	{
		return displayName;
	}
	
	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}
	
	public boolean hasLore()
	{
		return lore != null && !lore.isEmpty();
	}
	
	public List<String> getLore()
	{
		// Returns the stored list itself, shared by copies; Bukkit's meta hands out and stores
		// copies.
		return lore;
	}
	
	public void setLore(List<String> lore)
	{
		this.lore = lore;
	}
}
