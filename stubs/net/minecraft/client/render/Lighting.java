// Stand-in for the game's GUI lighting switch.
package net.minecraft.client.render;

public class Lighting {
	public static boolean inventoryLight;

	public static void enableInventoryLight() { inventoryLight = true; }

	public static void disable() { inventoryLight = false; }
}
