/*
 * Sets the server-list message to an entry picked at random from a configured list, once per ping.
 */
package me.lanvito.servertext;

import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.Plugin;

public class MotdChanger implements Listener {
	Plugin plugin;
	Random random = new Random();

	public MotdChanger(Plugin instance){
		this.plugin = instance;
		// Registers only when the feature is enabled and the list is non-empty at construction;
		// otherwise pings keep the server's own MOTD.
		if (plugin.getConfig().getBoolean("server.motd.enable") && !plugin.getConfig().getStringList("server.motd.messages").isEmpty())plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler(priority=EventPriority.HIGH)
	public void onServerPing(ServerListPingEvent e){
		try {			
			List<String> list = plugin.getConfig().getStringList("server.motd.messages");
			// The list is re-read on every ping; with three entries nextInt(3) yields 0, 1 or 2,
			// each equally likely, and a failed pick leaves the MOTD unchanged.
			e.setMotd(Main.chatColors(list.get(random.nextInt(list.size()))));
		} catch (IndexOutOfBoundsException | IllegalArgumentException ex) {
			// nextInt throws IllegalArgumentException when the list is empty
			Main.consoleMsg(ChatColor.DARK_RED + "Your motd List is empty! Please fill in motd's or disable this function via the config!");
		}
	}
}
