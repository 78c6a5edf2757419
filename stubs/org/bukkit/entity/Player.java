// Bukkit API stand-in (see README).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	/** The lines sent to this player, for the console to print. */
	public final List<String> received = new ArrayList<>();

	public Player(String name) {
		super(EntityType.PLAYER);
		this.name = name;
	}

	public String getName() { return name; }

	public String getDisplayName() { return name; }

	public PlayerInventory getInventory() { return inventory; }

	/**
	 * Records the line instead of sending it.
	 */
	@Override
	public void sendMessage(String message) { received.add(message); }
}
