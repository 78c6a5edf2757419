package me.lanvito.servertext;

import java.util.ArrayList;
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
		if (plugin.getConfig().getBoolean("server.motd.enable") && !plugin.getConfig().getStringList("server.motd.messages").isEmpty())plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler(priority=EventPriority.HIGH)
	public void onServerPing(ServerListPingEvent e){
		try {			
			ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("server.motd.messages");
			int max = list.size();
			int message = random.nextInt(max);
			e.setMotd(Main.chatColors(list.get(message)));
		} catch (IndexOutOfBoundsException | IllegalArgumentException ex) {
			// nextInt throws IllegalArgumentException when the list is empty
			String me1 = ChatColor.DARK_RED + "Your motd List is empty! Please fill in motd's or disable this function via the config!";
			Main.consoleMsg(me1);
		}
	}
}
