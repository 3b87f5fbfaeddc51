// Stand-in du serveur Bukkit.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event
{
	private final Block placed;
	private final Player player;
	private final boolean canBuild;
	
	/**
	 * Bukkit's constructor also takes the replaced state, the block placed against and the item in
	 * hand.
	 */
	public BlockPlaceEvent(Block placed, Player player, boolean canBuild)
	{
		this.placed = placed;
		this.player = player;
		this.canBuild = canBuild;
	}
	
	public Block getBlockPlaced()
	{
		return placed;
	}
	
	public Player getPlayer()
	{
		return player;
	}
	
	public boolean canBuild()
	{
		return canBuild;
	}
}
