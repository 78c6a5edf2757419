/*
 * Plugin entry point: on enable it writes the default configuration to disk, then builds each
 * feature object, which registers its own listeners; it also offers static helpers for console
 * output and text formatting.
 */
package me.lanvito.servertext;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public void onEnable(){
		// Defaults must be merged and saved before the constructors below run, because DeathEvents
		// and MotdChanger read their enable flags at construction.
		getConfig().options().copyDefaults(true);
		saveConfig();
		new CommandCustomizer(this);
		new LoginStuff(this);
		new MotdChanger(this);
		new DeathEvents(this);
		consoleMsg(ChatColor.GREEN + "ServerText is now enabled");	

	}
	public void onDisable(){
		consoleMsg(ChatColor.GREEN + "ServerText is now disabled!");	
	}
	public static void consoleMsg(Object message){
		Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "[" + ChatColor.YELLOW + "ServerText" + ChatColor.LIGHT_PURPLE + "] " + ChatColor.GREEN + message.toString());
	}
	public static String chatColors(String message){
		// The double-backslash form is replaced before the single one so no stray backslash is
		// left; newlines come before colour codes because '&n' is the underline code and would
		// otherwise turn '&nl' into formatting.
		message = message.replace("\\\\n", "\n").replace("\\n", "\n").replace("&nl", "\n");
		message = ChatColor.translateAlternateColorCodes('&', message);
		return message;
	}
}
