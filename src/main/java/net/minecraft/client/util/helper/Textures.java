package net.minecraft.client.util.helper;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Image helpers for the texture loaders. readImage gives missingTexture when there is no stream or
 * it does not hold a readable image.
 */
public class Textures {
	/** 16x16 magenta and black checkerboard. */
	public static final BufferedImage missingTexture = createMissingTexture();

	private static BufferedImage createMissingTexture() {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		for(int x = 0; x < 16; x++) {
			for(int y = 0; y < 16; y++) {
				image.setRGB(x, y, (x < 8) == (y < 8) ? 0xFFF800F8 : 0xFF000000);
			}
		}
		return image;
	}

	public static BufferedImage readImage(InputStream stream) {
		if(stream == null) {
			return missingTexture;
		}
		try(InputStream in = stream) {
			BufferedImage image = ImageIO.read(in);
			return image == null ? missingTexture : image;
		}catch(IOException e) {
			e.printStackTrace();
			return missingTexture;
		}
	}

	/** ARGB pixels row by row, or null for no image. */
	public static int[] getImageData(BufferedImage image) {
		if(image == null) {
			return null;
		}
		return getImageData(image, new int[image.getWidth() * image.getHeight()]);
	}

	/** Fills the given array with the image's ARGB pixels, as far as both reach. */
	public static int[] getImageData(BufferedImage image, int[] data) {
		int width = image.getWidth();
		int count = Math.min(data.length, width * image.getHeight());
		for(int i = 0; i < count; i++) {
			data[i] = image.getRGB(i % width, i / width);
		}
		return data;
	}

	/** Cuts the image into 16 pixel wide columns and stacks them top to bottom, left column first. */
	public static BufferedImage unwrapImageByColumns(BufferedImage image) {
		int columns = image.getWidth() / 16;
		BufferedImage result = new BufferedImage(16, image.getHeight() * columns, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = result.createGraphics();
		for(int i = 0; i < columns; i++) {
			g.drawImage(image, -i * 16, i * image.getHeight(), null);
		}
		g.dispose();
		return result;
	}
}
