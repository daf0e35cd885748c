/*
 * Animates flowing lava as a diffusing heat field in arr1, fed by random per-pixel pulses carried
 * in arr3 and arr4, and scrolls it downward into imageData. update builds the next field in arr2,
 * swaps it in, then colours every pixel.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.core.util.helper.MathHelper;

public class DynamicTextureLavaFlowing extends DynamicTexture {
	private float[] arr1;
	private float[] arr2;
	private float[] arr3;
	private float[] arr4;
	private int ticks = 0;

	@Override
	public void postInit() {
		setTexture(TextureRegistry.getTexture("minecraft:block/lava_flowing"));
		arr1 = new float[texture.getArea()];
		arr2 = new float[texture.getArea()];
		arr3 = new float[texture.getArea()];
		arr4 = new float[texture.getArea()];
	}

	@Override
	public void update() {
		this.ticks++;

		for (int x = 0; x < texture.width; x++) {
			for (int y = 0; y < texture.height; y++) {
				float sum = 0F;

				// Sine animation
				int shiftY = (int) (MathHelper.sin(y * 3.141592653589793f * 2F / texture.height) * 1.2f);
				// The sine offsets truncate to -1, 0 or 1 and skew the 3×3 sample window; pmod
				// wraps the sample indices around the edges.
				int shiftX = (int) (MathHelper.sin(x * 3.141592653589793f * 2F / texture.width) * 1.2f);

				for (int nx = x - 1; nx <= x + 1; nx++) {
					for (int ny = y - 1; ny <= y + 1; ny++) {
						int sampleX = pmod(nx + shiftY, texture.width);
						int sampleY = pmod(ny + shiftX, texture.height);
						sum += arr1[sampleX + sampleY * texture.width];
					}
				}

				// New heat is the 3×3 sum divided by 10, plus 0.8 times the average of arr3 over a
				// 2×2 block.
				arr2[x + y * texture.width] = (sum / 10F)
						+ ((arr3[pmod(x + 0, texture.width) + pmod(y + 0, texture.height) * texture.width]
						+ arr3[pmod(x + 1, texture.width) + pmod(y + 0, texture.height) * texture.width]
						+ arr3[pmod(x + 1, texture.width) + pmod(y + 1, texture.height) * texture.width]
						+ arr3[pmod(x + 0, texture.width) + pmod(y + 1, texture.height) * texture.width]) / 4F) * 0.8F;

				// A pulse sets arr4 to 1.5 with chance 0.005 per pixel per update; arr4 then drops
				// by 0.06 each update, so arr3 grows until arr4 turns negative and then shrinks
				// back to its floor of 0.
				arr3[x + y * texture.width] += arr4[x + y * texture.width] * 0.01F;

				if (arr3[x + y * texture.width] < 0F) {
					arr3[x + y * texture.width] = 0F;
				}

				arr4[x + y * texture.width] -= 0.06F;

				if (Math.random() < 0.005D) {
					arr4[x + y * texture.width] = 1.5F;
				}
			}
		}

		// Swap arrays
		float[] swap = arr2;
		arr2 = arr1;
		arr1 = swap;

		for (int i = 0; i < texture.getArea(); i++) {
			// The read is shifted by ticks/3 rows, so at ticks 9 pixel i shows the cell three rows
			// above it, wrapping within the area.
			float brightness = arr1[pmod(i - (this.ticks / 3) * texture.width, texture.getArea())] * 2F;

			// Normal brightness adjustment
			if (brightness > 1F) {
				brightness = 1F;
			}

			if (brightness < 0F) {
				brightness = 0F;
			}

			// Calculate color
			int red = (int) (brightness * 100F + 155F);
			int green = (int) (brightness * brightness * 255F);
			int blue = (int) (brightness * brightness * brightness * brightness * 128F);

			imageData[i * 4 + 0] = (byte) red;
			imageData[i * 4 + 1] = (byte) green;
			imageData[i * 4 + 2] = (byte) blue;
			imageData[i * 4 + 3] = (byte) 0xff;
		}
	}
}
