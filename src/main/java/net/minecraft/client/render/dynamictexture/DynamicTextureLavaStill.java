/*
 * Animates the still-lava icon with a per-pixel heat simulation that advances one step on each
 * update call. postInit must run first: it binds the icon and sizes the four float grids to its
 * area, each indexed x + y * width. Each update blurs current into next with a wobbling 3×3
 * neighbourhood plus a share of the height grid. It then moves height by velocity with random
 * spikes, swaps current and next, and maps each new value to opaque red-orange RGBA bytes in
 * imageData.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.core.util.helper.MathHelper;

public class DynamicTextureLavaStill extends DynamicTexture
{
	private float[] current;
	private float[] next;
	private float[] height;
	private float[] velocity;
	
	@Override
	public void postInit() {
		this.setTexture(TextureRegistry.getTexture("minecraft:block/lava_still"));
		this.current = new float[this.texture.getArea()];
		this.next = new float[this.texture.getArea()];
		this.height = new float[this.texture.getArea()];
		this.velocity = new float[this.texture.getArea()];
	}
	
	@Override
	public void update() {
		for (int x = 0; x < this.texture.width; ++x) {
			for (int y = 0; y < this.texture.height; ++y) {
				float sum = 0.0F;
				// These are row-dependent and column-dependent sideways shifts for the blur. sin
				// times 1.2 truncated to int gives only -1, 0 or 1; e.g. width 16 and y = 4 give
				// sin(π/2) * 1.2 = 1.2, so x2 = 1.
				int x2 = (int) (MathHelper.sin(y * 3.1415927F * 2.0F / this.texture.width) * 1.2F);
				int y2 = (int) (MathHelper.sin(x * 3.1415927F * 2.0F / this.texture.height) * 1.2F);

				for (int nx = x - 1; nx <= x + 1; ++nx) {
					for (int ny = y - 1; ny <= y + 1; ++ny) {
						int sx = pmod(nx + x2, this.texture.width);
						int sy = pmod(ny + y2, this.texture.height);
						sum += this.current[sx + sy * this.texture.width];
					}
				}

				// Nine neighbours divided by 10 loses a little each step, and the 2×2 height
				// average scaled by 0.8 feeds heat back in.
				this.next[x + y * this.texture.width] = sum / 10.0F + (this.height[pmod(x + 0, this.texture.width) + pmod(y + 0, this.texture.height) * this.texture.width] + this.height[pmod(x + 1, this.texture.width) + pmod(y + 0, this.texture.height) * this.texture.width] + this.height[pmod(x + 1, this.texture.width) + pmod(y + 1, this.texture.height) * this.texture.width] + this.height[pmod(x + 0, this.texture.width) + pmod(y + 1, this.texture.height) * this.texture.width]) / 4.0F * 0.8F;
				this.height[x + y * this.texture.width] += this.velocity[x + y * this.texture.width] * 0.01F;
				if (this.height[x + y * this.texture.width] < 0.0F) {
					this.height[x + y * this.texture.width] = 0.0F;
				}

				// Velocity drops 0.06 per tick, so a spot's height rises and then sinks back to
				// the 0 floor. A 0.5% chance per cell per tick relaunches it at 1.5.
				this.velocity[x + y * this.texture.width] -= 0.06F;
				if (Math.random() < 0.005D) {
					this.velocity[x + y * this.texture.width] = 1.5F;
				}
			}
		}

		// Swapping instead of copying is enough because every cell of next is rewritten on the
		// following update.
		float[] swap = this.next;
		this.next = this.current;
		this.current = swap;

		for (int i = 0; i < this.texture.getArea(); ++i) {
			float brightness = this.current[i] * 2.0F;
			if (brightness > 1.0F) {
				brightness = 1.0F;
			}

			if (brightness < 0.0F) {
				brightness = 0.0F;
			}

			// Example: current 0.25 gives brightness 0.5, so r = 205, g = 63 and b = 8. The alpha
			// byte -1 is 255 read unsigned, so every pixel is fully opaque.
			int r = (int) (brightness * 100.0F + 155.0F);
			int g = (int) (brightness * brightness * 255.0F);
			int b = (int) (brightness * brightness * brightness * brightness * 128.0F);
			this.imageData[i * 4 + 0] = (byte) r;
			this.imageData[i * 4 + 1] = (byte) g;
			this.imageData[i * 4 + 2] = (byte) b;
			this.imageData[i * 4 + 3] = (byte) -1;
		}
	}
}
