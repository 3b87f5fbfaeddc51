// Stand-in du serveur Bukkit.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager
{
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	
	public JavaPlugin loadPlugin() throws ReflectiveOperationException
	{
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet())
			plugin.commands.put((String) name, new Command());
		return plugin;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for(Method method : listener.getClass().getMethods())
			if(method.isAnnotationPresent(EventHandler.class))
				handlers.add(new Object[] {plugin, listener, method});
	}
	
	/**
	 * Runs each matching handler in registration order, ignoring priorities and ignoreCancelled,
	 * unlike Bukkit.
	 */
	public void callEvent(Event event) throws ReflectiveOperationException
	{
		for(Object[] handler : handlers)
		{
			Method method = (Method) handler[2];
			if(method.getParameterTypes()[0].isInstance(event))
				method.invoke(handler[1], event);
		}
	}
	
	public void disablePlugin(JavaPlugin plugin)
	{
		// Only drops handlers; Bukkit would also call onDisable.
		handlers.removeIf(handler -> handler[0] == plugin);
	}
	
	public void enablePlugin(JavaPlugin plugin)
	{
		plugin.onEnable();
	}
}
