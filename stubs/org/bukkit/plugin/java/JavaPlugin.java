// Stand-in du serveur Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	// Set by the PluginManager from plugin.yml.
	public String name;
	public final Map<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config;
	
	public void onEnable()
	{
	}
	
	public File getDataFolder()
	{
		return new File("plugins", name);
	}
	
	public Command getCommand(String name)
	{
		return commands.get(name);
	}
	
	public FileConfiguration getConfig()
	{
		if(config == null)
			reloadConfig();
		return config;
	}
	
	public void reloadConfig()
	{
		try
		{
			config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(getDataFolder(), "config.yml"));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Throws on a write failure, where Bukkit only logs it.
	 */
	public void saveConfig()
	{
		try
		{
			getConfig().save(new File(getDataFolder(), "config.yml"));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
