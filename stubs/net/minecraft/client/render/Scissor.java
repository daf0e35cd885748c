// Stand-in for the game's clipping helper: the clip rectangle in force, null when off.
package net.minecraft.client.render;

public class Scissor {
	public static int[] clip;

	public static void enable(int x, int y, int width, int height) { clip = new int[] {x, y, width, height}; }

	public static void disable() { clip = null; }
}
