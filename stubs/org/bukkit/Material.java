// Stand-in du serveur Bukkit.
package org.bukkit;

public enum Material
{
	AIR, STONE, SANDSTONE, RED_SANDSTONE, QUARTZ_BLOCK, LOG, LOG_2, DOUBLE_STEP, DOUBLE_STONE_SLAB2
}
