// Stand-in for the game window: its display mode and how often its state was updated.
package net.minecraft.client.render.window;

import org.lwjgl.opengl.DisplayMode;

public class GameWindowLWJGL2 {
	public DisplayMode defaultDisplayMode = new DisplayMode(60);
	public boolean borderlessSupported = false;
	public int stateUpdates = 0;

	public boolean isBorderlessFullscreenSupported() { return borderlessSupported; }

	public void updateWindowState() { stateUpdates++; }
}
