/*
 * Animates flowing lava as a diffusing heat field in current, fed by random per-pixel pulses
 * carried in height and velocity, and scrolls it downward into imageData. update builds the next
 * field in next, swaps it in, then colours every pixel.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.core.util.helper.MathHelper;

public class DynamicTextureLavaFlowing extends DynamicTexture {
	private float[] current;
	private float[] next;
	private float[] height;
	private float[] velocity;
	private int ticks = 0;

	@Override
	public void postInit() {
		setTexture(TextureRegistry.getTexture("minecraft:block/lava_flowing"));
		current = new float[texture.getArea()];
		next = new float[texture.getArea()];
		height = new float[texture.getArea()];
		velocity = new float[texture.getArea()];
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
						sum += current[sampleX + sampleY * texture.width];
					}
				}

				// New heat is the 3×3 sum divided by 10, plus 0.8 times the average of height over a
				// 2×2 block.
				next[x + y * texture.width] = (sum / 10F)
						+ ((height[pmod(x + 0, texture.width) + pmod(y + 0, texture.height) * texture.width]
						+ height[pmod(x + 1, texture.width) + pmod(y + 0, texture.height) * texture.width]
						+ height[pmod(x + 1, texture.width) + pmod(y + 1, texture.height) * texture.width]
						+ height[pmod(x + 0, texture.width) + pmod(y + 1, texture.height) * texture.width]) / 4F) * 0.8F;

				// A pulse sets velocity to 1.5 with chance 0.005 per pixel per update; velocity then
				// drops by 0.06 each update, so height grows until velocity turns negative and then
				// shrinks back to its floor of 0.
				height[x + y * texture.width] += velocity[x + y * texture.width] * 0.01F;

				if (height[x + y * texture.width] < 0F) {
					height[x + y * texture.width] = 0F;
				}

				velocity[x + y * texture.width] -= 0.06F;

				if (Math.random() < 0.005D) {
					velocity[x + y * texture.width] = 1.5F;
				}
			}
		}

		// Swap arrays
		float[] swap = next;
		next = current;
		current = swap;

		for (int i = 0; i < texture.getArea(); i++) {
			// The read is shifted by ticks/3 rows, so at ticks 9 pixel i shows the cell three rows
			// above it, wrapping within the area.
			float brightness = current[pmod(i - (this.ticks / 3) * texture.width, texture.getArea())] * 2F;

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
