// Stand-in for LWJGL's display mode.
package org.lwjgl.opengl;

public class DisplayMode {
	private final int frequency;

	public DisplayMode(int frequency) { this.frequency = frequency; }

	public int getFrequency() { return frequency; }
}
