package net.minecraft.client;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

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
}
