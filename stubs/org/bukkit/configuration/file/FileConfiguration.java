// Stand-in du serveur Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> defaults;
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;
	
	public FileConfiguration(InputStream defaults, File file) throws IOException
	{
		this.defaults = new Yaml().load(defaults);
		if(file.exists())
			try(InputStream in = new FileInputStream(file))
			{
				values = new Yaml().load(in);
			}
	}
	
	/**
	 * Returns the configuration itself where Bukkit returns a separate options object, so
	 * copyDefaults sets a field that save reads.
	 */
	public FileConfiguration options()
	{
		return this;
	}
	
	public void copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
	}
	
	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public int getInt(String path)
	{
		Object value = get(path);
		// A non-number in the file gives 0 here, where Bukkit falls back to the default's number.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	// A dotted path reaches into nested sections; what the file lacks comes from the defaults.
	private Object get(String path)
	{
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}
	
	private static Object find(Object section, String path)
	{
		for(String key : path.split("\\."))
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		return section;
	}
	
	public void save(File file) throws IOException
	{
		if(copyDefaults)
			merge(values, defaults);
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = Files.newBufferedWriter(file.toPath()))
		{
			new Yaml(options).dump(values, writer);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from)
	{
		for(Map.Entry<String, Object> entry : from.entrySet())
		{
			Object value = into.get(entry.getKey());
			if(value == null)
				into.put(entry.getKey(), entry.getValue());
			else if(value instanceof Map && entry.getValue() instanceof Map)
				merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
		}
	}
}
