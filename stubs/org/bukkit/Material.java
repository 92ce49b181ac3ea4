// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, STONE;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
