// Stand-in for a Bukkit server, run on typed lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<Method, Listener> handlers = new HashMap<>();

	/**
	 * Returns this server itself, unlike Bukkit, where getPluginManager gives a separate
	 * PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Ignores the plugin argument, which Bukkit uses to own the handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}

	/**
	 * Calls handlers in HashMap order with no priorities, unlike Bukkit, which orders them by
	 * EventPriority.
	 */
	public void callEvent(Object event) throws Exception {
		for (var handler : handlers.entrySet())
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) handler.getKey().invoke(handler.getValue(), event);
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.init(new Server(), new File("plugins", description.get("name")));
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().trim().split(" +");
			if (words.length < 2) continue;
			String name = words[0], word = words[1];
			boolean console = name.equals("console");
			Player player = console ? null : players.computeIfAbsent(name, Player::new);
			CommandSender sender = console ? System.out::println : player;
			try {
				if (word.equals("join")) plugin.getServer().callEvent(new PlayerJoinEvent(player));
				else if (word.equals("hold")) player.setItemInHand(new ItemStack(Material.getMaterial(words[2]), Integer.parseInt(words[3])));
				else plugin.onCommand(sender, new Command(word), word, Arrays.copyOfRange(words, 2, words.length));
			} catch (Exception e) {
				sender.sendMessage("An internal error occurred.");
			}
			if (player != null) player.sendMessage("hand " + player.getItemInHand() + ", inventory " + player.getInventory());
		}
		plugin.onDisable();
	}
}
