// Stand-in for the Bukkit API (no Minecraft server here): only what ServerText and its console call.
package org.bukkit.entity;

public enum EntityType {
	BLAZE, CAVE_SPIDER, CREEPER, ENDER_DRAGON, ENDERMAN, GHAST, GIANT, IRON_GOLEM, MAGMA_CUBE, PIG_ZOMBIE,
	PLAYER, SILVERFISH, SKELETON, SLIME, SPIDER, WITCH, WITHER, WOLF, ZOMBIE
}
