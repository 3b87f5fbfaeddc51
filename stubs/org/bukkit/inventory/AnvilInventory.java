// Stand-in du serveur Bukkit.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory
{
	public AnvilInventory()
	{
		super(3, "Repair");
	}
}
