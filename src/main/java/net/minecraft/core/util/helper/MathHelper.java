/*
 * Integer and float clamping, linear interpolation, and a float sine over Math.sin.
 */
package net.minecraft.core.util.helper;

public class MathHelper {
	/**
	 * Below min gives min, otherwise Math.min caps at max.
	 */
	public static int clamp(int value, int min, int max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float clamp(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	/** Goes from a at t = 0 to b at t = 1. */
	public static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}

	public static float sin(float value) {
		return (float) Math.sin(value);
	}
}
