/*
 * Builds three packs under texturepacks in a temporary folder: a folder pack, a broken.zip holding
 * plain text, and a real zip. It then drives pack selection, resource lookup, atlas writing and
 * named textures through one shared Start. The folder supplies water_still at 32 pixels wide and
 * the zip at 16, so the width of the registered icon shows which pack won. The zip's
 * animations.json names an image the zip lacks, which must raise an error popup. Selection changes
 * are also checked against the skin setting and against a fresh TexturePackList read from the same
 * folder.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

import net.minecraft.client.render.stitcher.IconCoordinate;
import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.client.render.texturepack.TexturePackList;

class TexturePackTest {
	@TempDir static File dir;
	static Start start;

	@BeforeAll
	static void setUp() throws Exception {
		File folder = new File(dir, "texturepacks/folder");
		Lines.png(new File(folder, "assets/minecraft/textures/block/water_still.png"), 32, 32, (x, y) -> 0xFF0000FF);
		Files.writeString(new File(folder, "pack.txt").toPath(), "Folder\n");
		Files.writeString(new File(dir, "texturepacks/broken.zip").toPath(), "not a zip");
		File zip = new File(dir, "texturepacks/zipped.zip");
		Lines.png(new File(dir, "stone.png"), 16, 16, (x, y) -> 0xFF808080);
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("assets/minecraft/textures/block/water_still.png"));
			out.write(Files.readAllBytes(new File(dir, "stone.png").toPath()));
			out.putNextEntry(new ZipEntry("anim/animations.json"));
			out.write("{\"animations\": [{\"id\": \"minecraft:block/fire\", \"name\": \"missing\"}]}".getBytes());
		}
		start = new Start(dir);
	}

	@Test
	void selectionOrderDecidesTheResourceAndIsKept() throws Exception {
		String out = Lines.run(start, "packs");
		assertTrue(out.contains("folder") && out.contains("zipped.zip") && !out.contains("broken.zip"), out);
		// The test does not assume the listing order, so it reads the folder's index from the
		// output and takes the zip's index as the other of 0 and 1.
		int folder = out.indexOf("0: folder") >= 0 ? 0 : 1;
		out = Lines.run(start, "select " + folder, "select " + (1 - folder), "resource /assets/minecraft/textures/block/water_still.png");
		assertTrue(out.contains("zipped.zip: "), out);
		assertTrue(out.contains("popup: Error in animations.json\n    Error at index 0\n        File '/anim/missing.png' does not exist!"), out);
		// The same icon object is checked again after the shift and goes from 16 to 32 wide, so
		// reordering updates the registered icon in place.
		IconCoordinate water = TextureRegistry.getTexture("minecraft:block/water_still");
		assertEquals(16, water.width);
		// Moving the zip down one place leaves zipped.zip then folder, and the folder's water then
		// wins, so the later pack takes priority.
		out = Lines.run(start, "shift " + (1 - folder) + " -1", "resource /pack.txt");
		assertTrue(out.contains("folder: "), out);
		assertEquals(32, water.width);
		assertEquals("zipped.zip<-=-=->folder<-=-=->", start.mc.gameSettings.skin.value);

		TexturePackList again = new TexturePackList(start.mc, dir);
		assertEquals("zipped.zip", again.selectedPacks.get(0).fileName);
		assertEquals("folder", again.selectedPacks.get(1).fileName);
		Lines.run(start, "unselect " + folder);
		assertEquals("zipped.zip<-=-=->", start.mc.gameSettings.skin.value);

		Lines.run(start, "select " + folder);
		File zip = new File(dir, "texturepacks/zipped.zip");
		// Making the zip a minute newer and listing again must neither drop it from the selection
		// nor move it from first place.
		assertTrue(zip.setLastModified(zip.lastModified() + 60000));
		Lines.run(start, "packs");
		assertEquals(2, start.mc.texturePackList.selectedPacks.size());
		assertEquals("zipped.zip", start.mc.texturePackList.selectedPacks.get(0).fileName);
		Lines.run(start, "unselect " + folder);
		assertTrue(zip.delete());
		Lines.run(start, "packs");
		assertEquals(0, start.mc.texturePackList.selectedPacks.size());
	}

	@Test
	void atlasPlacesIconsAndWritesAPng() throws Exception {
		File file = new File(dir, "atlas.png");
		String out = Lines.run(start, "atlas item " + file);
		IconCoordinate clock = TextureRegistry.getTexture("minecraft:item/tool_clock");
		int side = TextureRegistry.itemAtlas.getAtlasWidth();
		assertTrue(out.contains("wrote " + file + " " + side + "x" + side), out);
		assertEquals(clock.iconX / (double) side, clock.getIconUMin());
		// Half-way across the icon is 8 pixels past its left edge. For example, with iconX 32 and
		// side 256 this gives 40 / 256 = 0.15625, against 0.125 for the minimum.
		assertEquals((clock.iconX + 8) / (double) side, clock.getSubIconU(0.5));
		assertTrue(file.length() > 0);
	}

	@Test
	void namedTexturesAreCachedAndMissingOnesGetTheMissingTexture() throws Exception {
		int id = start.mc.renderEngine.getTexture("/no/such.png");
		assertEquals(id, start.mc.renderEngine.getTexture("/no/such.png"));
		assertEquals(16, GL11.textures.get(id).width);
		int clamped = start.mc.renderEngine.getTexture("%clamp%/misc/dial.png");
		// The %clamp% prefix loads the same image with clamped wrapping; without the prefix the
		// wrap is repeat.
		assertEquals(GL11.GL_CLAMP, GL11.parameters.get(clamped).get(GL11.GL_TEXTURE_WRAP_S));
		int plain = start.mc.renderEngine.getTexture("/misc/dial.png");
		assertEquals(GL11.GL_REPEAT, GL11.parameters.get(plain).get(GL11.GL_TEXTURE_WRAP_S));
		assertNull(start.mc.texturePackList.getHighestPriorityTexturePackWithFile("/no/such.png"));
		// A name without a namespace and a name with a second colon are both rejected.
		assertThrows(IllegalArgumentException.class, () -> TextureRegistry.getTexture("stone"));
		assertThrows(IllegalArgumentException.class, () -> TextureRegistry.getTexture("minecraft:block/a:b"));
	}
}
