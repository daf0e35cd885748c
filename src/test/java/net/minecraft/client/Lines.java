package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

/** Runs typed lines on a start and gives back what it printed. */
final class Lines {
	static String run(Start start, String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			for (String line : lines) start.run(line);
		} finally {
			System.setOut(out);
		}
		return bytes.toString("UTF-8");
	}

	/** Writes a PNG whose ARGB pixel at x, y is color(x, y). */
	static void png(File file, int width, int height, IntBinaryOperator color) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, color.applyAsInt(x, y));
		file.getParentFile().mkdirs();
		ImageIO.write(image, "png", file);
	}
}
