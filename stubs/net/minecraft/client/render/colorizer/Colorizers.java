// Stand-in for the game's biome colour maps: counts reloads and updates.
package net.minecraft.client.render.colorizer;

public class Colorizers {
	public static int reloads, updates;

	public static void reload() { reloads++; }

	public static void update(boolean force) { updates++; }
}
