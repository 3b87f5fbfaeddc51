// Stand-in du serveur Bukkit.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Belongs to no world: setType and setData only change these fields.
 */
public class Block
{
	private final Location location = new Location(this);
	private Material type;
	private byte data;
	
	public Block(Material type, byte data)
	{
		this.type = type;
		this.data = data;
	}
	
	public Location getLocation()
	{
		return location;
	}
	
	public Material getType()
	{
		return type;
	}
	
	public void setType(Material type)
	{
		this.type = type;
	}
	
	public byte getData()
	{
		return data;
	}
	
	public void setData(byte data)
	{
		this.data = data;
	}
}
