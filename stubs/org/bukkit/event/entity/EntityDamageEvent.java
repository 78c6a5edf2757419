// Bukkit API stand-in (see README).
package org.bukkit.event.entity;

public class EntityDamageEvent {
	public enum DamageCause {
		BLOCK_EXPLOSION, CONTACT, DROWNING, ENTITY_ATTACK, ENTITY_EXPLOSION, FALL, FIRE, FIRE_TICK, LAVA, MAGIC,
		PROJECTILE, STARVATION, SUFFOCATION, VOID, WITHER
	}

	private final DamageCause cause;

	public EntityDamageEvent(DamageCause cause) { this.cause = cause; }

	public DamageCause getCause() { return cause; }
}
