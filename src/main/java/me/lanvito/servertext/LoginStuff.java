/*
 * Rewrites join, quit, kick and refused-login messages from configuration. The listener always
 * registers in its constructor, and each handler checks its own enabled flag on every event, so
 * toggling a message in the loaded configuration needs no re-registration. Join, quit and kick
 * texts get '&' colour codes translated and %Player replaced by the display name; refused-login
 * texts only get colour translation.
 */
package me.lanvito.servertext;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class LoginStuff implements Listener {
	Plugin plugin;
	
	public LoginStuff(Plugin instance) {
		this.plugin = instance;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler(priority=EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent e){
		if (plugin.getConfig().getBoolean("event.join.enabled")){
			String message = plugin.getConfig().getString("event.join.message");
			// Colours are translated before the name is inserted, so any '&' sequence inside a
			// display name is left as it is.
			message = ChatColor.translateAlternateColorCodes('&', message);
			message = message.replace("%Player", e.getPlayer().getDisplayName());
			e.setJoinMessage(message);
		}
	}
	@EventHandler(priority=EventPriority.HIGH)
	public void onPlayerQuit(PlayerQuitEvent e){
		if (plugin.getConfig().getBoolean("event.quit.enabled")){
			String message = plugin.getConfig().getString("event.quit.message");
			message = ChatColor.translateAlternateColorCodes('&', message);
			message = message.replace("%Player", e.getPlayer().getDisplayName());
			e.setQuitMessage(message);
		}
	}
	@EventHandler(priority=EventPriority.HIGH)
	public void onPlayerKick(PlayerKickEvent e){
		// Kicks reuse the event.quit keys, so one setting drives both the quit message and the
		// kick leave message.
		if (plugin.getConfig().getBoolean("event.quit.enabled")){
			String message = plugin.getConfig().getString("event.quit.message");
			message = ChatColor.translateAlternateColorCodes('&', message);
			message = message.replace("%Player", e.getPlayer().getDisplayName());
			e.setLeaveMessage(message);
		}
	}
	@EventHandler(priority=EventPriority.HIGH)
    public void onPlayerLogin(PlayerLoginEvent event) {
		// The result is read once; the three checks are independent, but a result equals at most
		// one of them, so at most one kick message is set.
		PlayerLoginEvent.Result result = event.getResult();
		if (result == PlayerLoginEvent.Result.KICK_FULL && plugin.getConfig().getBoolean("event.serverfull.enabled")){
			String message = plugin.getConfig().getString("event.serverfull.message");
			message = ChatColor.translateAlternateColorCodes('&', message);
			event.setKickMessage(message);
		} 
		if (result == PlayerLoginEvent.Result.KICK_WHITELIST && plugin.getConfig().getBoolean("event.whitelist.enabled")){
			String message = plugin.getConfig().getString("event.whitelist.message");
			message = ChatColor.translateAlternateColorCodes('&', message);
			event.setKickMessage(message);
		} 
		if (result == PlayerLoginEvent.Result.KICK_BANNED && plugin.getConfig().getBoolean("event.banned.enabled")){
			String message = plugin.getConfig().getString("event.banned.message");
			message = ChatColor.translateAlternateColorCodes('&', message);
			event.setKickMessage(message);
		}
	}
}
