// Stand-in du serveur Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event
{
	private final Player who;
	private final Inventory clicked;
	private final int slot;
	
	/**
	 * Bukkit builds this event from a view, slot type, click and action.
	 */
	public InventoryClickEvent(Player who, Inventory clicked, int slot)
	{
		this.who = who;
		this.clicked = clicked;
		this.slot = slot;
	}
	
	public Player getWhoClicked()
	{
		return who;
	}
	
	public Inventory getClickedInventory()
	{
		return clicked;
	}
	
	public ItemStack getCurrentItem()
	{
		return clicked.getItem(slot);
	}
}
