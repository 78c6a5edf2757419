// Stand-in for the Bukkit server's console (see README): loads the plug-in as a server does and turns each line into the event a server fires.
package console;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ServerConsole {
	static final String USAGE = "usage: join|quit|kick NAME | login NAME RESULT | ping | death NAME [CAUSE [MOB [WITHER] | PLAYER KILLER ITEM]] | command NAME /LABEL ARGS";
	static final Map<Result, String> REFUSALS = Map.of(Result.ALLOWED, "", Result.KICK_FULL, "The server is full!",
			Result.KICK_WHITELIST, "You are not white-listed on this server!", Result.KICK_BANNED, "You are banned from this server!");

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				System.out.println(fire(plugin.getServer().getPluginManager(), line.trim()));
			} catch (RuntimeException e) {
				System.out.println(USAGE);
			}
		}
		plugin.onDisable();
	}

	/** Creates the class that plugin.yml names as main, on a new server, with its data folder under pluginsFolder, and enables it. */
	public static JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(ServerConsole.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new Server(), new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/** Fires the event that the line stands for, with the server's own text, and returns the text that results. */
	static String fire(PluginManager events, String line) {
		String[] w = line.split("\\s+");
		Player player = new Player(w.length > 1 ? w[1] : null);
		switch (w[0]) {
		case "join":
			return call(events, new PlayerJoinEvent(player, w[1] + " joined the game")).getJoinMessage();
		case "quit":
			return call(events, new PlayerQuitEvent(player, w[1] + " left the game")).getQuitMessage();
		case "kick":
			return call(events, new PlayerKickEvent(player, w[1] + " left the game")).getLeaveMessage();
		case "login":
			Result result = Result.valueOf(w[2]);
			return result + ": " + call(events, new PlayerLoginEvent(player, result, REFUSALS.get(result))).getKickMessage();
		case "ping":
			return call(events, new ServerListPingEvent("A Minecraft Server")).getMotd();
		case "death":
			if (w.length > 2) {
				DamageCause cause = DamageCause.valueOf(w[2]);
				player.setLastDamageCause(w.length > 3 ? new EntityDamageByEntityEvent(damager(w), cause) : new EntityDamageEvent(cause));
			}
			return call(events, new PlayerDeathEvent(player, w[1] + " died")).getDeathMessage();
		case "command":
			boolean cancelled = call(events, new PlayerCommandPreprocessEvent(player, line.split("\\s+", 3)[2])).isCancelled();
			// Here every uncancelled command gets the unknown-command reply, whereas a Bukkit
			// server would first run a command registered under that label.
			return cancelled ? String.join("\n", player.received) : "Unknown command. Type \"/help\" for help.";
		default:
			throw new IllegalArgumentException(w[0]);
		}
	}

	static <T> T call(PluginManager events, T event) {
		events.callEvent(event);
		return event;
	}

	/** The entity from "MOB [WITHER]" or "PLAYER KILLER ITEM" after the cause. */
	static Entity damager(String[] w) {
		EntityType type = EntityType.valueOf(w[3]);
		if (type == EntityType.PLAYER) {
			Player killer = new Player(w[4]);
			killer.getInventory().setItemInHand(new ItemStack(Material.valueOf(w[5])));
			return killer;
		}
		if (type != EntityType.SKELETON) return new Entity(type);
		return new Skeleton(w.length > 4 ? Skeleton.SkeletonType.valueOf(w[4]) : Skeleton.SkeletonType.NORMAL);
	}
}
