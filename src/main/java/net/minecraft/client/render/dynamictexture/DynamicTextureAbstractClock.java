/*
 * postInit loads the dial image from the current texture packs. It copies the image into
 * dialImageData as a square whose side is the image width, at four bytes per pixel.
 */
package net.minecraft.client.render.dynamictexture;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.IconCoordinate;
import net.minecraft.client.util.helper.Textures;

/**
 * A rotating dial whose dial image is read through the texture packs; a missing one gives the
 * missing texture.
 */
public abstract class DynamicTextureAbstractClock extends DynamicTextureRotating {
	private final String dialPath;

	public DynamicTextureAbstractClock(Minecraft minecraft, String dialPath, IconCoordinate texture) {
		super(minecraft, texture);
		this.dialPath = dialPath;
	}

	@Override
	public void postInit() {
		super.postInit();
		BufferedImage dial = Textures.readImage(mc.texturePackList.getResourceAsStream(dialPath));
		if(dial == null) {
			dial = Textures.missingTexture;
		}
		// The square is sized by width: a 16x32 image keeps only its top 16 rows, and a 32x16
		// image leaves rows 16 to 31 zero.
		dialTexRes = dial.getWidth();
		dialImageData = new byte[dialTexRes * dialTexRes * 4];
		for(int x = 0; x < dialTexRes; x++) {
			// The height check stops getRGB reading below the bottom of an image that is wider
			// than it is tall.
			for(int y = 0; y < dialTexRes && y < dial.getHeight(); y++) {
				putPixel(dialImageData, y * dialTexRes + x, dial.getRGB(x, y));
			}
		}
	}
}
