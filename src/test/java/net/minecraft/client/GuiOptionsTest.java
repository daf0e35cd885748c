/*
 * Drives the options screen with scaled click, key, wheel and drag commands and checks the drawn
 * labels, their positions and the settings changed. @BeforeEach reopens it at 854x480, but Start
 * and its settings are shared across tests.
 */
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
import net.minecraft.core.enums.PlacementMode;

/**
 * The screen at 854x480 is 427x240 scaled: pages at x 0-106, components from x 122 to 410 with
 * values from x 266, rows 20 high from y 24.
 */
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
		// x 20 is inside the page column; 266,30 is the first row's value cell, whose label draws
		// at y 30.
		out = Lines.run(start, "click 20 100", "click 266 30", "draw 0 0");
		assertTrue(out.contains("options.renderDistance @122,30"), out);
		assertEquals(RenderDistance.TINY, start.mc.gameSettings.renderDistance.value);
		GuiScreen parent = start.mc.currentScreen.getParentScreen();
		// 213 is the middle of the 427 scaled width; closing returns to the parent and saves
		// renderDistance.
		Lines.run(start, "click 213 220");
		assertSame(parent, start.mc.currentScreen);
		assertTrue(Files.readString(new File(dir, "options.txt").toPath()).contains("renderDistance:" + start.mc.gameSettings.renderDistance.value.name()));
	}

	@Test
	void keyPickingAndEscape() throws Exception {
		// Row 9 spans y 204 to 224 (24 + 9 * 20), so 300,210 is the key.forward value cell and
		// starts picking.
		Lines.run(start, "click 20 140", "click 300 210");
		assertEquals("key.forward", GuiOptions.pickingKeyBinding.getId());
		String out = Lines.run(start, "key 32", "draw 0 0");
		assertNull(GuiOptions.pickingKeyBinding);
		assertTrue(start.mc.gameSettings.keyForward.isKeyboardKey(32));
		assertTrue(out.contains("KEY_32 @266,210"), out);
		// Key 1 ends picking without rebinding or closing the screen; a mouse click while picking
		// binds that button.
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
		// A wheel of -600 moves the row 120 pixels up, 210 to 90; a wheel of 100000 clamps back to
		// the top position 210.
		assertTrue(out.contains("key.forward @122,90"), out);
		out = Lines.run(start, "wheel 100000 300 100");
		assertTrue(out.contains("key.forward @122,210"), out);
		int fov = Float.floatToIntBits(start.mc.gameSettings.mouseSensitivity.value);
		// x 110 lies between the pages ending at 106 and the components from 122, and y 10 is
		// above the first row at 24, so neither click may change mouseSensitivity, compared bit
		// for bit, or start picking.
		Lines.run(start, "click 110 30", "click 300 10");
		assertNull(GuiOptions.pickingKeyBinding);
		assertEquals(fov, Float.floatToIntBits(start.mc.gameSettings.mouseSensitivity.value));
		assertFalse(start.mc.currentScreen == null);
	}

	@Test
	void slidersFollowThePointerAndOtherRowsStep() throws Exception {
		// The slider spans x 266 to 410: 338 is halfway and reads 120, the right end reads 240.
		assertTrue(Lines.run(start, "click 20 100", "click 338 110", "draw 0 0").contains("120 @266,110"));
		assertTrue(Lines.run(start, "drag 338 110 410", "draw 0 0").contains("240 @266,110"));
		// Dragging back to 338 sets music volume to (338 - 266) / (410 - 266) = 0.5.
		Lines.run(start, "click 20 120", "drag 410 50 338");
		assertEquals(0.5F, start.mc.gameSettings.musicVolume.value);
		Lines.run(start, "click 20 80", "click 266 210");
		assertEquals(PlacementMode.FACING, start.mc.gameSettings.placementMode.value);
	}

	@Test
	void typedRowsParseOnEnter() throws Exception {
		// de_DE is only the result if the five key 14 presses first removed the five characters of
		// en_US.
		Lines.run(start, "click 20 80", "click 300 90", "key 14", "key 14", "key 14", "key 14", "key 14", "type de_DE", "key 28");
		assertEquals("de_DE", start.mc.gameSettings.language.value);
		Lines.run(start, "set language en_US", "screen 854 480", "click 20 160", "wheel -1200 300 100", "wheel -1200 300 100", "wheel -1200 300 100", "click 300 30");
		// Eight presses clear the eight hex digits Color.toString writes for the colour.
		for (int i = 0; i < 8; i++) Lines.run(start, "key 14");
		assertTrue(Lines.run(start, "type FF203040", "key 28", "draw 0 0").contains("FF203040 @266,30"));
		// Text typed without committing is dropped when the screen closes; the saved colour stays
		// FF203040.
		Lines.run(start, "click 300 30", "type zz", "click 213 220");
		assertTrue(Files.readString(new File(dir, "options.txt").toPath()).contains("guiBackgroundColor:FF203040"));
		assertTrue(Lines.run(start, "options").contains("guiBackgroundColor:FF203040 = FF203040"));
	}
}
