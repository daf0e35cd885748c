// Stand-in for LWJGL's display window: its size and the vsync flag it was told.
package org.lwjgl.opengl;

public class Display {
	public static int width = 854, height = 480;
	public static boolean vsync = false;

	public static int getWidth() { return width; }

	public static int getHeight() { return height; }

	public static void setVSyncEnabled(boolean enabled) { vsync = enabled; }
}
