/*
 * Makes a jar icon pulse by recolouring part of its pixels on each update. The constructor reads
 * the source image from the texture pack, resizes the atlas icon to it and keeps the pixels in
 * originalData. update advances ticks, derives a brightness from a sine wave and rebuilds
 * imageData from originalData, so changes never accumulate.
 */
package net.minecraft.client.render.dynamictexture;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.IconCoordinate;
import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.client.render.texturepack.TexturePackException;
import net.minecraft.client.util.helper.Textures;
import net.minecraft.core.util.helper.MathHelper;

public class DynamicTextureFireflyJar extends DynamicTexture {
	private final byte[] originalData;
	private long ticks = 0;

	public DynamicTextureFireflyJar(Minecraft mc, String animationSource, String texturePath) {
		BufferedImage image = Textures.readImage(mc.texturePackList.getResourceAsStream(animationSource));

		if (image == null) {
			throw new TexturePackException("Could not load image!");
		}

		this.originalData = new byte[image.getWidth() * image.getHeight() * 4];
		IconCoordinate texture = TextureRegistry.getTexture(texturePath);
		texture.setDimension(image.getWidth(), image.getHeight());
		// pre-stitched textures have a static location, but they need a size
		texture.parentAtlas.dontSetSize.add(texture);
		this.setTexture(texture);

		for (int x = 0; x < texture.width; ++x) {
			for (int y = 0; y < texture.height; ++y) {
				putPixel(originalData, y * texture.width + x, image.getRGB(x, y));
			}
		}
	}

	@Override
	public void postInit() {
	}

	private float getInternalBrightness() {
		// The sine of ticks/10 repeats about every 63 updates and is mapped from [-1, 1] to [0,
		// 1].
		float brightness = ((float) Math.sin(ticks / 10F) + 1F) / 2F; // merge to brightness: [0, 1]

		return MathHelper.clamp(brightness, 0F, 1F);
	}

	/**
	 * Dark target colour as 0..1 components; tMinR and its siblings mix it with the pixel's own
	 * colour using factor 0.85.
	 */
	final float minR = 0x60 / 255F;
	final float minG = 0x36 / 255F;
	final float minB = 0x00 / 255F;

	@Override
	public void update() {
		++ticks;
		float brightness = this.getInternalBrightness();

		for (int x = 0; x < this.texture.width; ++x) {
			for (int y = 0; y < this.texture.height; ++y) {
				int i = y * this.texture.width + x;
				int a = this.originalData[i * 4 + 3] & 0xff;
				int r = this.originalData[i * 4 + 0] & 0xff;
				int g = this.originalData[i * 4 + 1] & 0xff;
				int b = this.originalData[i * 4 + 2] & 0xff;

				// Only a central band is recoloured: for a 16-pixel icon, columns 6 to 9 and rows
				// 6 to 15; every other pixel is copied unchanged.
				if (x >= this.texture.width * 0.375F && x < this.texture.width * 0.625F && y >= this.texture.height * 0.375F && y < this.texture.height) {
					float rf = r / 255F;
					float gf = g / 255F;
					float bf = b / 255F;

					// The bright end is the colour raised by 0.1 and clamped, so a component of
					// 0.95 tops out at 1.0.
					float maxR = MathHelper.clamp(rf + 0.1F, 0F, 1F);
					float maxG = MathHelper.clamp(gf + 0.1F, 0F, 1F);
					float maxB = MathHelper.clamp(bf + 0.1F, 0F, 1F);

					// fade to a darker color closer to [0x60, 0x36, 0x00]
					// fade to a brighter state back to the original color
					float tMinR = MathHelper.lerp(minR, rf, 0.85F);
					float tMinG = MathHelper.lerp(minG, gf, 0.85F);
					float tMinB = MathHelper.lerp(minB, bf, 0.85F);

					// Below 0.5 the dark target and the original colour are mixed with factor
					// brightness × 2; above it the original and the bright end are mixed with factor
					// (brightness - 0.5) × 2, so each factor runs from 0 to 1.
					if (brightness < 0.5F) {
						rf = MathHelper.lerp(tMinR, rf, brightness * 2F);
						gf = MathHelper.lerp(tMinG, gf, brightness * 2F);
						bf = MathHelper.lerp(tMinB, bf, brightness * 2F);
					} else {
						rf = MathHelper.lerp(rf, maxR, (brightness - 0.5F) * 2F);
						gf = MathHelper.lerp(gf, maxG, (brightness - 0.5F) * 2F);
						bf = MathHelper.lerp(bf, maxB, (brightness - 0.5F) * 2F);
					}

					r = (int) (rf * 255F);
					g = (int) (gf * 255F);
					b = (int) (bf * 255F);
				}

				this.imageData[i * 4 + 0] = (byte) r;
				this.imageData[i * 4 + 1] = (byte) g;
				this.imageData[i * 4 + 2] = (byte) b;
				this.imageData[i * 4 + 3] = (byte) a;
			}
		}
	}
}
