package net.minecraft.core.util.helper;

/**
 * An ARGB colour.
 */
public class Color {
	public int a, r, g, b;

	public Color setARGB(int argb) {
		a = argb >> 24 & 0xFF;
		r = argb >> 16 & 0xFF;
		g = argb >> 8 & 0xFF;
		b = argb & 0xFF;
		return this;
	}

	public int getARGB() {
		return a << 24 | r << 16 | g << 8 | b;
	}

	/** The eight hex digits of ARGB, as options.txt holds them. */
	@Override
	public String toString() {
		return String.format("%08X", getARGB());
	}
}
