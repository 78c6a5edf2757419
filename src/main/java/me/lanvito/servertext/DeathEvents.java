/*
 * Replaces the death broadcast for a dying player with a configured text chosen by the cause of
 * that player's last damage. The constructor registers the listener only when DeathMessages.Enable
 * is true at that moment, so changing the flag later has no effect until a new instance is made.
 * Each matched branch reads one key under DeathMessages.Messages, fills in placeholders, passes
 * the text through Main.chatColors for newlines and colour codes, and sets it on the event. A
 * cause or attacker that matches no branch leaves the server's own message in place.
 */
package me.lanvito.servertext;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

/**
 * Silences compiler warnings for the deprecated API calls used below.
 */
@SuppressWarnings("deprecation")
public class DeathEvents implements Listener {
	/**
	 * Owning plugin, used both to register this listener and to read its configuration on every
	 * death.
	 */
	Plugin plugin;

	/**
	 * The enable flag is read once here; when it is false the handler below is never registered
	 * and never runs.
	 */
	public DeathEvents(Plugin instance){
		this.plugin = instance;
		if (plugin.getConfig().getBoolean("DeathMessages.Enable")){
			plugin.getServer().getPluginManager().registerEvents(this, plugin);
		}
	}
	
	/**
	 * HIGH priority runs after LOWEST, LOW and NORMAL listeners, so the message set here replaces
	 * theirs, while HIGHEST and MONITOR listeners still see it and may change it.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerDeath(PlayerDeathEvent event){
	    // A death with no recorded damage cause keeps the default message; without this return the
	    // getCause call below would be made on null.
	    if (event.getEntity().getLastDamageCause() == null) return;
	    DamageCause c = event.getEntity().getLastDamageCause().getCause();
	    Player pl = event.getEntity();
	    // Branches are tested in order and at most one runs. Each follows the same steps: look up
	    // the key, swap %Player for the victim's account name, translate newlines and colour
	    // codes, then set the result as the death message.
	    if (c.equals(DamageCause.DROWNING)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Drowned");
			message = message.replace("%Player", pl.getName());
			// Colour translation runs after name substitution, so a template like '&c%Player
			// drowned' for a player named Steve becomes 'Steve drowned' in red.
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 	    
	    else if (c.equals(DamageCause.FALL)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.FallDamage");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 
	    else if (c.equals(DamageCause.VOID)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Void");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 
	    else if (c.equals(DamageCause.LAVA)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Lava");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 
	    else if (c.equals(DamageCause.FIRE) || c.equals(DamageCause.FIRE_TICK)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Fire");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 
	    else if (c.equals(DamageCause.ENTITY_EXPLOSION) || c.equals(DamageCause.BLOCK_EXPLOSION)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Explosion");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 
	    else if (c.equals(DamageCause.MAGIC)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Magic");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 
	    else if (c.equals(DamageCause.SUFFOCATION)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Suffocated");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 
	    else if (c.equals(DamageCause.PROJECTILE)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Projectile");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 
	    else if (c.equals(DamageCause.STARVATION)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Staved");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		} 
	    else if (c.equals(DamageCause.WITHER)) {
		    String message = plugin.getConfig().getString("DeathMessages.Messages.Withered");
			message = message.replace("%Player", pl.getName());
			message = Main.chatColors(message);
		    event.setDeathMessage(message);
		}
	    else if (c.equals(DamageCause.ENTITY_ATTACK)){
	    	// Only the by-entity subclass carries the damager; if the last damage is some other
	    	// event type, nothing is changed and the default message stays.
	    	if (event.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent) {
	    		// The cast runs only after the instanceof test above has passed.
	    		Entity d = ((EntityDamageByEntityEvent) event.getEntity().getLastDamageCause()).getDamager();
	    		// A player killer is checked first, ahead of every mob type below.
	    		if (d instanceof Player){
	    			Player killer = (Player) d;
	    			// Builds a readable item name from the killer's held material by turning
	    			// underscores into spaces, e.g. DIAMOND_SWORD becomes 'DIAMOND SWORD'.
	    			String item = killer.getInventory().getItemInHand().getType().name().replace("_", " ");
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Player");
					// Both %Player and %Killed stand for the victim, so a template may use either;
					// %Killer is the attacker and %Item the held item. Example: '%Killed was slain
					// by %Killer with %Item', Steve killed by Alex holding IRON_SWORD, gives
					// 'Steve was slain by Alex with IRON SWORD'.
					message = message.replace("%Player", pl.getName()).replace("%Killer", killer.getName()).replace("%Killed", pl.getName()).replace("%Item", item);
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);
	    		} else if (d.getType().equals(EntityType.PIG_ZOMBIE)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Pigman");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.ZOMBIE)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Zombie");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.SPIDER)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Spider");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.SILVERFISH)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Silvergish");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.SLIME)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Slime");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.CREEPER)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Creeper");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.MAGMA_CUBE)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.MagmaCube");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.ENDERMAN)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Enderman");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.ENDER_DRAGON)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.EnerDragon");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.CAVE_SPIDER)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.CaveSpider");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.IRON_GOLEM)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.IronGolem");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.WOLF)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Wolf");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.GIANT)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Giant");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.WITHER)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Wither");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.SKELETON) && ((Skeleton) d).getSkeletonType().equals(Skeleton.SkeletonType.NORMAL)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Skeleton");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.BLAZE)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Blaze");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.GHAST)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Ghast");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.WITCH)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Witch");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	} else if (d.getType().equals(EntityType.SKELETON) && ((Skeleton) d).getSkeletonType().equals(Skeleton.SkeletonType.WITHER)) {
		    		String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.WiterSkeleton");
					message = message.replace("%Player", pl.getName());
					message = Main.chatColors(message);
		    		event.setDeathMessage(message);		
		    	}
	    	}
	    }
	}

}
