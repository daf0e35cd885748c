/*
 * Covers tessellator batching and state checks, hotbar placement at two screen sizes and debug
 * graph key navigation, against one shared Start and the draw list GL11 records.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

import net.minecraft.client.gui.hud.ComponentAnchor;
import net.minecraft.client.gui.hud.HotbarComponent;
import net.minecraft.client.gui.hud.Layout;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.tessellator.TessellatorStandard;

/** The tessellator, the hotbar HUD and the debug graph. */
class RenderingTest {
	@TempDir static File dir;
	static Start start;

	@BeforeAll
	static void setUp() {
		start = new Start(dir);
	}

	@Test
	void tessellatorBatchesOneDrawPerBatch() throws Exception {
		assertTrue(Tessellator.instance instanceof TessellatorStandard);
		String out = Lines.run(start, "tess");
		// Each entry is a draw mode and vertex count, one per batch.
		assertTrue(out.contains("draws (mode count): [7 8, 4 3]"), out);
		Tessellator t = Tessellator.instance;
		t.startDrawingQuads();
		t.addVertex(0, 0, 0);
		// Colour after a vertex, a normal while disabled, a second start while drawing and a draw
		// with nothing started each throw IllegalStateException.
		assertThrows(IllegalStateException.class, () -> t.setColorOpaque_I(0xFFFFFF));
		assertEquals("Normal is disabled!", assertThrows(IllegalStateException.class, () -> t.setNormal(0, 1, 0)).getMessage());
		assertThrows(IllegalStateException.class, () -> t.startDrawingQuads());
		for (int i = 0; i < 200000; i++) t.addVertex(i, 0, 0);
		t.draw();
		// One vertex plus 200000 more give 200001 in a single draw of mode 7, the mode
		// startDrawingQuads records.
		assertEquals("7 200001", GL11.draws.get(GL11.draws.size() - 1));
		assertThrows(IllegalStateException.class, t::draw);
	}

	@Test
	void hotbarFollowsTheScreenSize() throws Exception {
		String out = Lines.run(start, "hud 427 240");
		// y 218 is 240 minus the 22 pixel bar height; at 320 wide x drops by 53, half of the 107
		// pixel difference, rounded.
		assertTrue(out.contains("at 118,218\nrect 123,218 182x22"), out);
		assertTrue(out.contains("item 1xstone at 126,221") && out.contains("item 1xdirt at 206,221"), out);
		out = Lines.run(start, "hud 320 200");
		assertTrue(out.contains("at 65,178"), out);
		out = Lines.run(start, "preview 427 240");
		assertTrue(out.contains("item 1xslab_stone_polished at 286,221"), out);
		start.mc.gameSettings.immersiveMode.value = 3;
		assertTrue(Lines.run(start, "hud 427 240").contains("visible " + start.mc.gameSettings.immersiveMode.drawHotbar()));
		HotbarComponent corner = new HotbarComponent("hotbar", new Layout(ComponentAnchor.TOP_LEFT, 10, 10));
		assertEquals(5, corner.getLayout().getComponentX(start.mc, corner, 427));
		assertEquals(10, corner.getLayout().getComponentY(start.mc, corner, 240));
	}

	@Test
	void debugGraphMovesThroughSections() throws Exception {
		String out = Lines.run(start, "debug 3");
		// Rows sit 8 pixels apart under the root header, and #ff00ffff marks the selected row.
		assertTrue(out.contains("root:  @0,0") && out.contains("0: render @0,8 #ff00ffff") && out.contains("1: tick @0,16 #ffffffff"), out);
		// 208 moves the selection from render to tick and 205 enters it, making tick the header.
		out = Lines.run(start, "debugkey 208", "debugkey 205");
		assertTrue(out.contains("tick:  @0,0"), out);
		out = Lines.run(start, "debugkey 203");
		assertTrue(out.contains("root:  @0,0") && out.contains("1: tick @0,16 #ff00ffff"), out);
		// From tick, 208 wraps back to render; 203 at the root stays there, and key 30 reports
		// handled false.
		assertTrue(Lines.run(start, "debugkey 208").contains("0: render @0,8 #ff00ffff"));
		assertTrue(Lines.run(start, "debugkey 203").contains("root:  @0,0"));
		assertTrue(Lines.run(start, "debugkey 30").contains("handled false"));
	}
}
