/*
 * Runs the shader commands through one Start built over a temporary folder and checks the text
 * they print: the render and display sizes, the framebuffer attachments, and the first line of
 * each shader pair used by the base, post and clouds passes. All three tests share that Start, so
 * a setting changed in one stays for the next. That is why the override test clears shaderOverride
 * at its end and the disable test sets disableShaders back to false.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShadersTest {
	@TempDir static File dir;
	static Start start;

	@BeforeAll
	static void setUp() {
		start = new Start(dir);
	}

	@Test
	void internalShadersRunEveryPass() throws Exception {
		String out = Lines.run(start, "shaders");
		assertTrue(out.contains("render 854x480, display 854x480"), out);
		// Half render scale halves only the render size, from 854x480 to 427x240, while the
		// display size stays the same.
		assertTrue(Lines.run(start, "set renderScale SCALE_50", "shaders").contains("render 427x240, display 854x480"));
		assertTrue(out.contains("attachment 8ce0 texture") && out.contains("attachment 8d00 texture"), out);
		assertTrue(out.contains("used: [// base.vsh] [// base.fsh]") && out.contains("used: [// post.vsh] [// post.fsh]") && out.contains("used: [// clouds.vsh] [// clouds.fsh]"), out);
	}

	@Test
	void overrideFolderReplacesTheShadersAndMissingOnesAreSkipped() throws Exception {
		File folder = new File(dir, "shaders/mine");
		folder.mkdirs();
		// The output shows each file's first line in brackets, so these marker lines tell the
		// folder's files apart from the built-in ones.
		Files.writeString(new File(folder, "post.vsh").toPath(), "// my post\nvoid main() {}\n");
		Files.writeString(new File(folder, "post.fsh").toPath(), "// my post fragment\nvoid main() {}\n");
		Files.writeString(new File(folder, "base.vsh").toPath(), "// broken\n");
		Files.writeString(new File(folder, "base.fsh").toPath(), "// broken\n");
		String out = Lines.run(start, "set shaderOverride mine", "shaders");
		assertTrue(out.contains("used: [// my post] [// my post fragment]"), out);
		assertTrue(!out.contains("[// base.vsh]") && !out.contains("[// broken]"), out);
		Lines.run(start, "set shaderOverride");
	}

	@Test
	void disabledShadersAreRefused() throws Exception {
		assertTrue(Lines.run(start, "shaders off").contains("refused: Shaders disabled!"));
		assertTrue(Lines.run(start, "set disableShaders true", "shaders").contains("refused: Shaders disabled!"));
		assertTrue(Lines.run(start, "set disableShaders false", "shaders").contains("used: [// base.vsh]"));
	}
}
