// Bukkit API stand-in (see README).
package org.bukkit;

public enum Material { AIR, BOW, DIAMOND_SWORD, IRON_SWORD }
