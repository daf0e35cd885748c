// Stand-in for LWJGL's mouse: the wheel movement the start feeds, read once.
package org.lwjgl.input;

public class Mouse {
	public static int dWheel = 0;

	public static int getDWheel() {
		int d = dWheel;
		dWheel = 0;
		return d;
	}
}
