/*
 * Replaces a player's command with chat lines set by the owner. The handler is registered only if
 * commands.enabled holds when the object is built. A non-empty list under commands.texts.<label>
 * cancels the command and sends each line, with %Player replaced by the player's name, through
 * Main.chatColors.
 */
package me.lanvito.servertext;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;

public class CommandCustomizer implements Listener {
	Plugin plugin;

	public CommandCustomizer(Plugin instance){
		this.plugin = instance;
		if (plugin.getConfig().getBoolean("commands.enabled"))plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler(priority=EventPriority.HIGH)
	public void onCommand(PlayerCommandPreprocessEvent e){
		// "/RULES now" gives the key rules, because the label is lowercased and the arguments are
		// dropped.
		String label = e.getMessage().split(" ")[0].substring(1).toLowerCase();
		List<String> lines = plugin.getConfig().getStringList("commands.texts." + label);
		if (lines.isEmpty()) return;
		e.setCancelled(true);
		for (String line : lines) {
			e.getPlayer().sendMessage(Main.chatColors(line.replace("%Player", e.getPlayer().getName())));
		}
	}
}
