package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.options.GuiOptions;
import net.minecraft.client.option.enums.RenderDistance;

/** The screen at 854x480 is 427x240 scaled: pages at x 0-106, components from x 122, rows 20 high from y 24. */
class GuiOptionsTest {
	@TempDir static File dir;
	static Start start;

	@BeforeAll
	static void setUp() {
		start = new Start(dir);
	}

	@BeforeEach
	void open() throws Exception {
		Lines.run(start, "screen 854 480");
	}

	@Test
	void pagesOptionsAndDone() throws Exception {
		String out = Lines.run(start, "draw 0 0");
		assertTrue(out.contains("gui.options.page.controls"), out);
		assertTrue(out.contains("options.difficulty @122,30"), out);
		RenderDistance before = start.mc.gameSettings.renderDistance.value;
		out = Lines.run(start, "click 20 100", "click 300 30", "draw 0 0");
		assertTrue(out.contains("options.renderDistance @122,30"), out);
		assertEquals(RenderDistance.values()[(before.ordinal() + 1) % RenderDistance.values().length], start.mc.gameSettings.renderDistance.value);
		GuiScreen parent = start.mc.currentScreen.getParentScreen();
		Lines.run(start, "click 213 220");
		assertSame(parent, start.mc.currentScreen);
		assertTrue(Files.readString(new File(dir, "options.txt").toPath()).contains("renderDistance:" + start.mc.gameSettings.renderDistance.value.name()));
	}

	@Test
	void keyPickingAndEscape() throws Exception {
		Lines.run(start, "click 20 140", "click 300 210");
		assertEquals("key.forward", GuiOptions.pickingKeyBinding.getId());
		String out = Lines.run(start, "key 32", "draw 0 0");
		assertNull(GuiOptions.pickingKeyBinding);
		assertTrue(start.mc.gameSettings.keyForward.isKeyboardKey(32));
		assertTrue(out.contains("KEY_32 @266,210"), out);
		Lines.run(start, "click 300 210", "key 1");
		assertNull(GuiOptions.pickingKeyBinding);
		assertTrue(start.mc.gameSettings.keyForward.isKeyboardKey(32));
		assertTrue(start.mc.currentScreen instanceof GuiOptions);
		Lines.run(start, "click 300 210", "click 5 5 1");
		assertTrue(start.mc.gameSettings.keyForward.isMouseButton(1));
	}

	@Test
	void scrollingAndClicksOutsideComponents() throws Exception {
		String out = Lines.run(start, "click 20 140", "wheel -600 300 100");
		assertTrue(out.contains("key.forward @122,90"), out);
		out = Lines.run(start, "wheel 100000 300 100");
		assertTrue(out.contains("key.forward @122,210"), out);
		int fov = Float.floatToIntBits(start.mc.gameSettings.mouseSensitivity.value);
		Lines.run(start, "click 110 30", "click 300 10");
		assertNull(GuiOptions.pickingKeyBinding);
		assertEquals(fov, Float.floatToIntBits(start.mc.gameSettings.mouseSensitivity.value));
		assertFalse(start.mc.currentScreen == null);
	}
}
