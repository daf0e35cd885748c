/*
 * Checks the printouts of a zombie's armour layers, a jar's flower and a red dust effect through
 * one shared Start.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.Global;

/** The armoured zombie, the flower jar and the red dust entry. */
class ModelRendererTest {
	@TempDir static File dir;
	static Start start;

	@BeforeAll
	static void setUp() {
		start = new Start(dir);
	}

	@Test
	void zombieLosesArmourAsHealthDrops() throws Exception {
		String full = Lines.run(start, "zombie 20");
		// Each of four printed layers shows a scale and its parts; health 20 draws all, 10 empties
		// the first and last layer, 0 empties all four.
		assertTrue(full.contains("zombie(1.0)[head headOverlay]\nzombie(1.0)[body rightArm leftArm]\nzombie(0.5)[body rightLeg leftLeg]\nzombie(1.0)[rightLeg leftLeg]"), full);
		String half = Lines.run(start, "zombie 10");
		assertTrue(half.contains("zombie(1.0)[]\nzombie(1.0)[body rightArm leftArm]\nzombie(0.5)[body rightLeg leftLeg]\nzombie(1.0)[]"), half);
		String low = Lines.run(start, "zombie 0");
		assertTrue(low.contains("zombie(1.0)[]\nzombie(1.0)[]\nzombie(0.5)[]\nzombie(1.0)[]"), low);
	}

	@Test
	void jarDrawsItsFlowerWithTheJarsLight() throws Exception {
		start.world.brightness = 0.5F;
		// Brightness 0.5 gives lightmap 112; fullbright forces 1.0 and 240, and is reset because
		// Global.accessor outlives this test.
		assertTrue(Lines.run(start, "jar 38").contains("flower_red meta 0 brightness 0.5 lightmap 112"));
		Global.accessor.fullbright = true;
		assertTrue(Lines.run(start, "jar 38").contains("flower_red meta 0 brightness 1.0 lightmap 240"));
		Global.accessor.fullbright = false;
		assertTrue(Lines.run(start, "jar 0").contains("nothing drawn"));
	}

	@Test
	void redDustTakesItsColourFromTheFields() throws Exception {
		String out = Lines.run(start, "reddust 255 51 0");
		// Channels divide by 255: 51 / 255 = 0.2.
		assertTrue(out.contains("[reddust 1.0 0.2 0.0 at 1.0 2.0 3.0]"), out);
		out = Lines.run(start, "reddust 255 x");
		// A non-numeric field is listed as typed but draws as 0.0, and only one effect remains
		// afterwards.
		assertTrue(out.contains("fields [R: 255, G: x, B: 0]") && out.contains("[reddust 1.0 0.0 0.0"), out);
		assertEquals(1, start.mc.effectRenderer.effects.size());
	}
}
