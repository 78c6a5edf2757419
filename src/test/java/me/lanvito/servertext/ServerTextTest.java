/*
 * Tests the plug-in end to end: each test enables it with ServerConsole.load on a temporary
 * plugins folder, sometimes after writing an owner's config.yml, then fires stub events at the
 * server's plugin manager and checks the text they end with. Each enable builds a new server and
 * plug-in and replaces events, so a later enable in the same test sees only its own config.
 */
package me.lanvito.servertext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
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
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import console.ServerConsole;

/** Each feature through Main as the server enables it, after the owner's config.yml where a test gives one. */
class ServerTextTest {
	/**
	 * A new empty folder for each test, used as the server's plugins folder; the plug-in's data
	 * folder is its ServerText subfolder.
	 */
	@TempDir
	File plugins;
	PluginManager events;
	/**
	 * JUnit makes a new instance for each test, but within one test steve's received lines and
	 * last damage cause carry over from event to event.
	 */
	Player steve = new Player("Steve");

	/**
	 * The owner's file has to exist before load so that the new plug-in reads it; with null, a
	 * file saved by an earlier enable in the same test stays in place.
	 */
	void enable(String ownerConfig) throws Exception {
		if (ownerConfig != null) {
			new File(plugins, "ServerText").mkdirs();
			Files.writeString(new File(plugins, "ServerText/config.yml").toPath(), ownerConfig);
		}
		events = ServerConsole.load(plugins).getServer().getPluginManager();
	}

	<T> T fire(T event) {
		events.callEvent(event);
		return event;
	}

	String join() {
		return fire(new PlayerJoinEvent(steve, "Steve joined the game")).getJoinMessage();
	}

	String login(Result result) {
		return fire(new PlayerLoginEvent(steve, result, "")).getKickMessage();
	}

	/**
	 * The cause is set on steve before the event fires, because the death text depends on it.
	 */
	String death(EntityDamageEvent cause) {
		steve.setLastDamageCause(cause);
		return fire(new PlayerDeathEvent(steve, "Steve died")).getDeathMessage();
	}

	String slainBy(Entity damager) {
		return death(new EntityDamageByEntityEvent(damager, DamageCause.ENTITY_ATTACK));
	}

	@Test
	void enableWritesDefaultsAndKeepsTheOwnersValues() throws Exception {
		enable("event:\n  join:\n    message: Hi %Player\n");
		String written = Files.readString(new File(plugins, "ServerText/config.yml").toPath());
		// The saved file keeps the owner's join text and also gains keys from the bundled defaults
		// that the owner left out, such as WiterSkeleton.
		assertTrue(written.contains("Hi %Player") && written.contains("WiterSkeleton:"), written);
		assertEquals("Hi Steve", join());
	}

	@Test
	void joinMessage() throws Exception {
		enable(null);
		assertEquals("\u00a7eSteve \u00a7ajoined the server", join());
		// With the join feature off, the server's own join text is left as it was.
		enable("event:\n  join:\n    enabled: false\n");
		assertEquals("Steve joined the game", join());
	}

	@Test
	void quitAndKickGetTheQuitMessage() throws Exception {
		enable(null);
		assertEquals("\u00a7eSteve \u00a7cleft the server", fire(new PlayerQuitEvent(steve, "")).getQuitMessage());
		assertEquals("\u00a7eSteve \u00a7cleft the server", fire(new PlayerKickEvent(steve, "")).getLeaveMessage());
	}

	@Test
	void loginRefusals() throws Exception {
		enable(null);
		assertEquals("\u00a7cThe server is full, try again later", login(Result.KICK_FULL));
		assertEquals("\u00a7cYou are not on the whitelist", login(Result.KICK_WHITELIST));
		assertEquals("\u00a74You are banned from this server", login(Result.KICK_BANNED));
		assertEquals("", login(Result.ALLOWED));
	}

	@Test
	void motd() throws Exception {
		// In single-quoted YAML \n stays a backslash followed by an n, so the expected motd shows
		// that both it and &nl become line breaks.
		enable("server:\n  motd:\n    messages:\n    - '&6Have fun&nl&7play fair\\nbye'\n");
		assertEquals("\u00a76Have fun\n\u00a77play fair\nbye", fire(new ServerListPingEvent("")).getMotd());
		enable("server:\n  motd:\n    messages: []\n");
		assertEquals("A Minecraft Server", fire(new ServerListPingEvent("A Minecraft Server")).getMotd());
	}

	@Test
	void deathByCause() throws Exception {
		enable(null);
		assertEquals("\u00a7cSteve drowned", death(new EntityDamageEvent(DamageCause.DROWNING)));
		assertEquals("\u00a7cSteve burned to death", death(new EntityDamageEvent(DamageCause.FIRE_TICK)));
		// CONTACT has no text of its own, so the server's message is kept.
		assertEquals("Steve died", death(new EntityDamageEvent(DamageCause.CONTACT)));
		PlayerDeathEvent noCause = new PlayerDeathEvent(new Player("Alex"), "Alex died");
		// Alex has no last damage cause; the handler is called directly on a freshly loaded
		// plug-in, and the null cause must leave the text unchanged.
		new DeathEvents(ServerConsole.load(plugins)).onPlayerDeath(noCause);
		assertEquals("Alex died", noCause.getDeathMessage());
	}

	@Test
	void deathByPlayer() throws Exception {
		enable(null);
		Player alex = new Player("Alex");
		alex.getInventory().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
		// The underscore in the material name comes out as a space.
		assertEquals("\u00a7cSteve was slain by Alex using DIAMOND SWORD", slainBy(alex));
	}

	@Test
	void deathByMob() throws Exception {
		enable(null);
		assertEquals("\u00a7cSteve was slain by a Zombie", slainBy(new Entity(EntityType.ZOMBIE)));
		// A normal skeleton gives the shot-by text even though the cause is ENTITY_ATTACK.
		assertEquals("\u00a7cSteve was shot by a Skeleton", slainBy(new Skeleton(Skeleton.SkeletonType.NORMAL)));
		assertEquals("\u00a7cSteve was slain by a Wither Skeleton", slainBy(new Skeleton(Skeleton.SkeletonType.WITHER)));
		// With DeathMessages.Enable false, the server's death text is left unchanged.
		enable("DeathMessages:\n  Enable: false\n");
		assertEquals("Steve died", slainBy(new Entity(EntityType.ZOMBIE)));
	}

	@Test
	void textCommands() throws Exception {
		enable(null);
		// The label matches in any case, and the argument after it is ignored.
		assertTrue(fire(new PlayerCommandPreprocessEvent(steve, "/RULES now")).isCancelled());
		assertFalse(fire(new PlayerCommandPreprocessEvent(steve, "/spawn")).isCancelled());
		// Only the rules lines arrive, with %Player replaced by Steve, because /spawn has no texts
		// and was let through.
		assertEquals(List.of("\u00a76Rules for Steve:", "\u00a7e1. Be kind. 2. No griefing."), steve.received);
	}
}
