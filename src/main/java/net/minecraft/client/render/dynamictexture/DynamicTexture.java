/*
 * Base for icons whose pixels are regenerated in code: setTexture binds an atlas icon and sizes
 * imageData to four RGBA bytes per pixel, which update then rewrites.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.render.stitcher.IconCoordinate;

public abstract class DynamicTexture {
	public IconCoordinate texture;
	/** RGBA data */
	public byte[] imageData;

	public abstract void postInit();

	public abstract void update();

	public void setTexture(IconCoordinate texture) {
		this.texture = texture;
		this.imageData = new byte[texture.width * texture.height * 4];
	}

	/**
	 * Wraps a into [0, b); for example pmod(-3, 16) adds 16 once to get 13. b must be positive, or
	 * a negative a never leaves the loop.
	 */
	public static int pmod(int a, int b) {
		while (a < 0) {
			a += b;
		}
		a %= b;
		return a;
	}

	/** Takes ARGB and converts it into RGBA data */
	public static void putPixel(byte[] array, int i, int color) {
		int r = (color >> 16) & 0xff;
		int g = (color >> 8) & 0xff;
		int b = (color >> 0) & 0xff;
		int a = (color >> 24) & 0xff;

		array[i * 4 + 0] = (byte) r;
		array[i * 4 + 1] = (byte) g;
		array[i * 4 + 2] = (byte) b;
		array[i * 4 + 3] = (byte) a;
	}
}
