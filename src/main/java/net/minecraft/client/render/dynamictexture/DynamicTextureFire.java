/*
 * Simulates fire as a heat grid that rises one row per update and maps it to colours in imageData.
 * postInit sizes two grids at 20/16 of the icon height plus four spare rows; update writes new
 * heat into next from current, swaps them, and shows only the top texture.height rows.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.render.stitcher.TextureRegistry;

public class DynamicTextureFire extends DynamicTexture {
	protected float[] current;
	protected float[] next;

	private int height;
	private float scaleFactor;

	@Override
	public void postInit() {
		setTexture(TextureRegistry.getTexture("minecraft:block/fire"));
		scaleFactor = texture.height / 16F;
		height = (int) (20 * scaleFactor);
		current = new float[texture.width * (height + 4)];
		next = new float[texture.width * (height + 4)];
	}

	@Override
	public void update() {
		for (int x = 0; x < texture.width; x++) {
			for (int y = 0; y < height; y++) {
				int sampleCount = (int) (15 * scaleFactor);
				// The cell directly below carries weight 15 × scale and each of the six neighbour
				// samples adds one, so with scale 1 the sum is divided by 21 × 1.06.
				float bright = current[x + (y + 1) % height * texture.width] * sampleCount;

				// Sample the 3x2 area below to get the brightness
				for (int nx = x - 1; nx <= x + 1; nx++) {
					for (int ny = y; ny <= y + 1; ny++) {
						if (nx >= 0 && ny >= 0 && nx < texture.width && ny < height) {
							bright += current[nx + ny * texture.width];
						}

						sampleCount++; // count regardless
					}
				}

				// Set the brightness, fading the brightness a very small bit
				// so that the flame doesn't go forever
				next[x + y * texture.width] = (bright / (sampleCount * (1F + 0.06F / scaleFactor)));

				// With scale 1 these are rows 17 to 19, below the visible 16, so fresh random heat
				// enters out of sight.
				if (y >= 17 * scaleFactor) {
					// Set bottom rows to random so the flame creates new
					// sparks in the next pass
					next[x + y * texture.width] = (float) (Math.random() * Math.random() * Math.random() * 4
							+ Math.random() * 0.1 + 0.2);
				}
			}
		}

		// Swap arrays
		float[] swap = next;
		next = current;
		current = swap;

		for (int i = 0; i < texture.width * texture.height; i++) {
			// Increase brightness
			float level = current[i] * 1.8F;

			if (level > 1F) {
				level = 1F;
			}

			if (level < 0F) {
				level = 0F;
			}

			// Calculate color
			int r = (int) (level * 155 + 100);
			int g = (int) (level * level * 255);
			int b = (int) (level * level * level * level * level * level * level * level * level * level * 255);
			short a = 255;

			// Level 0.5 gives red 177 and green 63; anything below 0.5 is fully transparent.
			if (level < 0.5F) {
				a = 0;
			}

			imageData[i * 4 + 0] = (byte) r;
			imageData[i * 4 + 1] = (byte) g;
			imageData[i * 4 + 2] = (byte) b;
			imageData[i * 4 + 3] = (byte) a;
		}
	}
}
