package net.minecraft.core.util.helper;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One shared direct buffer for texture uploads. It grows when a larger upload comes and is never
 * shrunk.
 */
public class Buffer {
	public static ByteBuffer buffer = ByteBuffer.allocateDirect(256 * 256 * 4).order(ByteOrder.nativeOrder());

	public static void checkBufferSize(int size) {
		if(buffer.capacity() < size) {
			buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
		}
	}

	public static void reset() {
		buffer.clear();
	}

	/** Writes the image as RGBA bytes from the start, then limits the buffer to them. */
	public static void put(BufferedImage image) {
		int width = image.getWidth();
		int height = image.getHeight();
		checkBufferSize(width * height * 4);
		reset();
		for(int y = 0; y < height; y++) {
			for(int x = 0; x < width; x++) {
				int color = image.getRGB(x, y);
				buffer.put((byte) (color >> 16));
				buffer.put((byte) (color >> 8));
				buffer.put((byte) color);
				buffer.put((byte) (color >> 24));
			}
		}
		buffer.flip();
	}
}
