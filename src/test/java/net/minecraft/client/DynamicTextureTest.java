/*
 * Boots one shared Start on a temporary directory whose pack supplies a two-frame fire strip, a
 * dial and trommel layers, then ticks through typed lines and checks which atlas icons changed;
 * state carries over between tests.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

import net.minecraft.client.render.stitcher.IconCoordinate;
import net.minecraft.client.render.stitcher.TextureRegistry;

class DynamicTextureTest {
	@TempDir static File dir;
	static Start start;

	@BeforeAll
	static void setUp() throws Exception {
		File pack = new File(dir, "texturepacks/anims");
		Files.createDirectories(pack.toPath());
		Files.writeString(new File(pack, "pack.txt").toPath(), "Animations\n");
		// 16x32 strip: red top frame, blue bottom frame, so fire frames alternate these two
		// colours.
		Lines.png(new File(pack, "anim/custom_fire.png"), 16, 32, (x, y) -> y < 16 ? 0xFFFF0000 : 0xFF0000FF);
		Lines.png(new File(pack, "misc/dial.png"), 16, 16, (x, y) -> 0xFF000000 | x << 20 | y << 12);
		String icons = "assets/minecraft/textures/";
		Lines.png(new File(pack, icons + "item/tool_clock.png"), 16, 16, (x, y) -> 0xFFF000F0);
		Lines.png(new File(pack, icons + "block/trommel_active_front_background.png"), 16, 16, (x, y) -> 0xFFF000F0);
		Lines.png(new File(pack, icons + "block/trommel_active_front_foreground.png"), 16, 16, (x, y) -> 0xFF000000 | x << 20 | y << 12);
		// Written before Start is built so the pack is selected when options are first read.
		Files.writeString(new File(dir, "options.txt").toPath(), "skin:anims<-=-=->\n");
		start = new Start(dir);
	}

	private static String line(String out, String key) {
		// Matching key plus a space keeps longer icon names sharing the prefix from matching;
		// orElseThrow fails the test when the icon printed nothing.
		return out.lines().filter(l -> l.startsWith(key + " ")).findFirst().orElseThrow();
	}

	private static int pixel(String key) {
		IconCoordinate icon = TextureRegistry.getTexture("minecraft:" + key);
		byte[] rgba = GL11.textures.get(icon.parentAtlas.getTextureId()).rgba;
		// Byte offset of the icon's top-left pixel at four bytes each: iconX 16, iconY 0 in a 256
		// wide atlas gives 64.
		int i = (icon.iconY * icon.parentAtlas.getAtlasWidth() + icon.iconX) * 4;
		return (rgba[i] & 255) << 16 | (rgba[i + 1] & 255) << 8 | rgba[i + 2] & 255;
	}

	@Test
	void ticksChangeTheAnimatedIcons() throws Exception {
		String out = Lines.run(start, "tick 21");
		for (String key : new String[] {"block/water_still", "block/lava_flowing", "block/portal_nether", "block/fire", "block/trommel_active_front", "item/tool_compass"}) {
			assertTrue(line(out, key).endsWith("changed"), out);
		}
		assertTrue(line(Lines.run(start, "turn 180", "tick 10"), "item/tool_compass").endsWith("changed"));
	}

	@Test
	void aPacksCustomFireAndDialAreUsed() throws Exception {
		Lines.run(start, "tick 1");
		int first = pixel("block/fire");
		Lines.run(start, "tick 1");
		int second = pixel("block/fire");
		// Two single ticks must show one red and one blue frame, in either order, which the sum
		// 0xFF00FF checks.
		assertEquals(0xFF0000 + 0x0000FF, first + second);
		Lines.run(start, "time 0", "tick 20");
		String out = Lines.run(start, "time 6000", "tick 20");
		assertTrue(line(out, "item/tool_clock").endsWith("changed"), out);
	}

	@Test
	void animationsOffKeepTheDialsTurning() throws Exception {
		// With animations at 0 the compass still turns while fire and the trommel stay still,
		// until the setting returns to 2.
		String out = Lines.run(start, "set animations 0", "turn 90", "tick 5");
		assertTrue(line(out, "item/tool_compass").endsWith("changed"), out);
		assertTrue(!line(out, "block/trommel_active_front").endsWith("changed") && !line(out, "block/fire").endsWith("changed"), out);
		out = Lines.run(start, "set animations 2", "tick 5", "turn 0");
		assertTrue(line(out, "block/fire").endsWith("changed"), out);
	}
}
