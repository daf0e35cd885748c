// Stand-in for the game's lightmap: on or off, and the coordinate for a light level.
package net.minecraft.client.render;

public class LightmapHelper {
	public static boolean enabled = true;
	public int setups = 0;

	public static boolean isLightmapEnabled() { return enabled; }

	public static int getOverbrightLightmapCoord(int light) { return (light << 4) | 0xF0; }

	public void setup() { setups++; }
}
