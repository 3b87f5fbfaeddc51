// Exemple qui joue le serveur (stand-in) : charge le plug-in, puis un joueur tape des lignes (voir README).
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads and enables the plugin, then turns each console line into a command, menu click, block
 * place or anvil click, printing messages and newly opened menus.
 */
public class ExampleServer
{
	public static void main(String[] args) throws Exception
	{
		PluginManager pm = Bukkit.getPluginManager();
		JavaPlugin plugin = pm.loadPlugin();
		pm.enablePlugin(plugin);
		// Bukkit's Player is an interface the server supplies; here one is built from the program
		// arguments.
		Player player = new Player(args);
		Scanner in = new Scanner(System.in, "UTF-8");
		
		while(in.hasNextLine())
		{
			String[] words = in.nextLine().trim().split(" +");
			Inventory opened = player.getOpenInventory();
			ItemStack held = player.getItemInHand();
			
			if(words[0].startsWith("/"))
				plugin.getCommand(words[0].substring(1)).execute(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			else if(words[0].equals("take"))
			{
				InventoryClickEvent click = new InventoryClickEvent(player, opened, Integer.parseInt(words[1]) - 1);
				pm.callEvent(click);
				if(!click.isCancelled())
					player.setItemInHand(click.getCurrentItem());
			}
			else if(words[0].equals("place"))
			{
				Block block = new Block(held.getType(), (byte) held.getDurability());
				pm.callEvent(new BlockPlaceEvent(block, player, true));
				System.out.println("Bloc posé : " + block.getType() + " " + block.getData());
			}
			else if(words[0].equals("anvil"))
			{
				AnvilInventory anvil = new AnvilInventory();
				anvil.setItem(0, held);
				InventoryClickEvent click = new InventoryClickEvent(player, anvil, 0);
				pm.callEvent(click);
				System.out.println("Clic dans l'enclume annulé : " + click.isCancelled());
			}
			
			for(String message : player.messages)
				System.out.println(message);
			player.messages.clear();
			
			opened = opened == player.getOpenInventory() ? null : player.getOpenInventory();
			if(opened != null)
			{
				System.out.println("Menu : " + opened.getTitle());
				for(int i = 0; i < opened.getSize(); i++)
					if((held = opened.getItem(i)) != null)
						System.out.println((i + 1) + " " + held.getType() + " " + held.getDurability() + " " + held.getItemMeta().getDisplayName());
			}
		}
	}
}
