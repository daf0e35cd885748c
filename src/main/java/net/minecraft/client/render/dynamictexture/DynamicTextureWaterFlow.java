/*
 * Animates flowing water as a simulation that spreads along columns and scrolls down the icon.
 * postInit binds the icon and sizes the four float grids, indexed x + y * width. Each update first
 * blurs current into next using heights from the previous tick. A separate pass then advances
 * height and velocity, the grids are swapped, and blue RGBA bytes are written into imageData, read
 * with a per-tick row offset.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.TextureRegistry;

public class DynamicTextureWaterFlow extends DynamicTexture
{
	private final Minecraft mc = Minecraft.getMinecraft(this);
	
	private float[] current;
	private float[] next;
	private float[] height;
	private float[] velocity;
	private int ticks = 0;
	
	@Override
	public void postInit() {
		this.setTexture(TextureRegistry.getTexture("minecraft:block/water_flowing"));
		this.current = new float[this.texture.getArea()];
		this.next = new float[this.texture.getArea()];
		this.height = new float[this.texture.getArea()];
		this.velocity = new float[this.texture.getArea()];
	}

	@Override
	public void update() {
		this.ticks++;
		
		for (int x = 0; x < this.texture.width; ++x) {
			for (int y = 0; y < this.texture.height; ++y) {
				float bright = 0.0F;
				// Sums the cell and the two cells above it in the same column. Dividing by 3.2
				// instead of 3 makes the sum decay a little each tick.
				for (int k = y - 2; k <= y; k++) {
					int sampleX = pmod(x, this.texture.width);
					int sampleY = pmod(k, this.texture.height);
					bright += this.current[sampleX + sampleY * this.texture.width];
				}
				
				this.next[x + y * this.texture.width] = bright / 3.2F + this.height[x + y * this.texture.width] * 0.8F;
			}
		}

		for (int x = 0; x < this.texture.width; ++x) {
			for (int y = 0; y < this.texture.height; ++y) {
				this.height[x + y * this.texture.width] += this.velocity[x + y * this.texture.width] * 0.05F;
				if (this.height[x + y * this.texture.width] < 0.0F) {
					this.height[x + y * this.texture.width] = 0.0F;
				}

				// The steep velocity loss of 0.3 and the 20% reset chance keep heights short-lived
				// and busy.
				this.velocity[x + y * this.texture.width] -= 0.3F;
				if (Math.random() < 0.2D) {
					this.velocity[x + y * this.texture.width] = 0.5F;
				}
			}
		}

		float[] swap = this.next;
		this.next = this.current;
		this.current = swap;
		
		for (int i = 0; i < this.texture.getArea(); ++i) {
			// Reading ticks * width cells back, folded by pmod against the area, shifts the
			// sampled image by one row per tick.
			float brightness = this.current[pmod(i - this.ticks * this.texture.width, this.texture.getArea())];
			
			if (brightness > 1.0F) {
				brightness = 1.0F;
			}

			if (brightness < 0.0F) {
				brightness = 0.0F;
			}

			float brightSquared = brightness * brightness;
			
			int r = (int) (32.0F + brightSquared * 32.0F);
			int g = (int) (50.0F + brightSquared * 64.0F);
			int b = 255;
			int a = (int) (146.0F + brightSquared * 50.0F);
			
			// With this setting on, the colours collapse to their average grey. E.g. brightness 0
			// gives (32 + 50 + 255) / 3 = 112 on all channels, with alpha 146.
			if (this.mc.gameSettings.biomeWater.value.booleanValue()) {
				int grey = (r + g + b) / 3;
				b = grey;
				g = grey;
				r = grey;
			}

			this.imageData[i * 4 + 0] = (byte) r;
			this.imageData[i * 4 + 1] = (byte) g;
			this.imageData[i * 4 + 2] = (byte) b;
			this.imageData[i * 4 + 3] = (byte) a;
		}
	}

}
