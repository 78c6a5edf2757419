// Bukkit API stand-in (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	public enum Result { ALLOWED, KICK_FULL, KICK_WHITELIST, KICK_BANNED }

	/**
	 * Fixed here; in Bukkit, setResult and disallow can change it.
	 */
	private final Result result;

	public PlayerLoginEvent(Player player, Result result, String kickMessage) {
		super(player, kickMessage);
		this.result = result;
	}

	public Result getResult() { return result; }

	public String getKickMessage() { return message; }

	public void setKickMessage(String kickMessage) { message = kickMessage; }
}
