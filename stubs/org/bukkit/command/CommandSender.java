// Stand-in du serveur Bukkit.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandSender
{
	private final List<String> permissions;
	
	public final List<String> messages = new ArrayList<String>();
	
	public CommandSender(String... permissions)
	{
		this.permissions = Arrays.asList(permissions);
	}
	
	/**
	 * Exact match on the given names, with no op or default permissions as in Bukkit.
	 */
	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}
	
	public void sendMessage(String message)
	{
		messages.add(message);
	}
}
