// Stand-in du serveur Bukkit.
package org.bukkit.event;

public interface Listener
{
}
