// Stand-in for the game's GUI colour table: counts loads.
package net.minecraft.client.util.helper;

public class Colors {
	public static int loads;

	public static void loadColors() { loads++; }
}
