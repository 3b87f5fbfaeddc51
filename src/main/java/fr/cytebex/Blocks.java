/*
 * Defines the ten special items the plugin hands out. Each entry gives the display name that
 * identifies the item, an index, and the material and data value used to build its item stack. The
 * SmoothBlocks menu builds its items from these entries, and Listeners compares a held item's
 * display name with getName() to choose the block to set.
 */
package fr.cytebex;

import org.bukkit.Material;

/*
 * Nom du fichier : Blocks.java
 * Utilité: Tracker les materiaux utilisés lors de la création d'items
 */

public enum Blocks
{
	STONE("§8§l>> §ePierre lisse pleine", 0, Material.STONE),
	SANDSTONE("§8§l>> §eGrès lisse plein", 1, Material.SANDSTONE),
	RED_SANDSTONE("§8§l>> §eGrès rouge lisse plein", 2, Material.RED_SANDSTONE),
	QUARTZ("§8§l>> §eQuartz lisse plein", 3, Material.QUARTZ_BLOCK),
	
	OAK("§8§l>> §eÉcorce à 6 faces (chêne)" , 4, Material.LOG, (byte) 0),
	PINE("§8§l>> §eÉcorce à 6 faces (sapin)" , 5, Material.LOG, (byte) 1),
	BIRCH("§8§l>> §eÉcorce à 6 faces (bouleau)" , 6, Material.LOG, (byte) 2),
	JUNGLE("§8§l>> §eÉcorce à 6 faces (acajou)" , 7, Material.LOG, (byte) 3),
	ACACIA("§8§l>> §eÉcorce à 6 faces (acacia)" , 8, Material.LOG_2, (byte) 0),
	DARK_OAK("§8§l>> §eÉcorce à 6 faces (chêne noir)" , 9, Material.LOG_2, (byte) 1);
	
	private String name;
	private int index;
	private Material item;
	private byte data;
	
	/**
	 * Used by the four slab entries. Because data is never assigned here, it keeps the byte
	 * default of 0, so their menu items are built with data 0.
	 */
	Blocks(String name, int index, Material item)
	{
		this.name = name;
		this.index = index;
		this.item = item;
	}
	
	/**
	 * Used by the log entries, whose data value selects the wood type within LOG or LOG_2.
	 */
	Blocks(String name, int index, Material item, byte data)
	{
		this.name = name;
		this.index = index;
		this.item = item;
		this.data = data;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getIndex()
	{
		return index;
	}
	
	public Material getType()
	{
		return item;
	}
	
	public byte getData()
	{
		return data;
	}
}
