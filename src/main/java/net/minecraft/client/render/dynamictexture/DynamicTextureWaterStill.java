/*
 * Animates still water with the same two-grid simulation as flowing water, but spread sideways and
 * without scrolling. postInit binds the icon and sizes the four float grids to its area. update
 * blurs current into next along each row, then advances height and velocity in a second pass, so
 * the blur sees last tick's heights. It then swaps the grids and writes translucent blue RGBA
 * bytes into imageData.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.TextureRegistry;

public class DynamicTextureWaterStill extends DynamicTexture
{
	private final Minecraft mc = Minecraft.getMinecraft(this);
	
	private float[] current;
	private float[] next;
	private float[] height;
	private float[] velocity;
	
	@Override
	public void postInit() {
		this.setTexture(TextureRegistry.getTexture("minecraft:block/water_still"));
		this.current = new float[this.texture.getArea()];
		this.next = new float[this.texture.getArea()];
		this.height = new float[this.texture.getArea()];
		this.velocity = new float[this.texture.getArea()];
	}

	@Override
	public void update() {
		
		for (int x = 0; x < this.texture.width; ++x) {
			for (int y = 0; y < this.texture.height; ++y) {
				float bright = 0.0F;
				// Sums the cell and its left and right neighbours in the same row. The divisor 3.3
				// makes it fade slightly faster than the flowing version.
				for (int k = x - 1; k <= x + 1; k++) {
					int sampleX = pmod(k, this.texture.width);
					int sampleY = pmod(y, this.texture.height);
					bright += this.current[sampleX + sampleY * this.texture.width];
				}
				
				this.next[x + y * this.texture.width] = bright / 3.3F + this.height[x + y * this.texture.width] * 0.8F;
			}
		}

		for (int x = 0; x < this.texture.width; ++x) {
			for (int y = 0; y < this.texture.height; ++y) {
				this.height[x + y * this.texture.width] += this.velocity[x + y * this.texture.width] * 0.05F;
				if (this.height[x + y * this.texture.width] < 0.0F) {
					this.height[x + y * this.texture.width] = 0.0F;
				}

				// Compared with the flowing texture, the slower velocity loss and 5% reset chance
				// give fewer, longer-lived ripples.
				this.velocity[x + y * this.texture.width] -= 0.1F;
				if (Math.random() < 0.05D) {
					this.velocity[x + y * this.texture.width] = 0.5F;
				}
			}
		}

		float[] swap = this.next;
		this.next = this.current;
		this.current = swap;
		
		for (int i = 0; i < this.texture.getArea(); ++i) {
			float brightness = this.current[i];
			
			if (brightness > 1.0F) {
				brightness = 1.0F;
			}

			if (brightness < 0.0F) {
				brightness = 0.0F;
			}

			float brightSquared = brightness * brightness;
			
			// Squaring brightness keeps most of the surface near the base colour. E.g. brightness
			// 0.5 gives r = 40, g = 66 and a = 158, with blue always 255.
			int r = (int) (32.0F + brightSquared * 32.0F);
			int g = (int) (50.0F + brightSquared * 64.0F);
			int b = 255;
			int a = (int) (146.0F + brightSquared * 50.0F);
			
			// biomeWater replaces the blue with the channel average, so every colour channel holds
			// the same grey.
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
