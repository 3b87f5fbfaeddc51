// Stand-in du serveur Bukkit.
package org.bukkit;

import org.bukkit.block.Block;

public class Location
{
	private final Block block;
	
	public Location(Block block)
	{
		this.block = block;
	}
	
	/**
	 * Returns the stored block; Bukkit looks it up from a world and coordinates.
	 */
	public Block getBlock()
	{
		return block;
	}
}
