/*
 * Checks options.txt round trips: values set through typed lines reach a second GameSettings over
 * the same directory, malformed or unknown entries are skipped and dropped from the rewritten
 * file, each option kind parses its text, and key bindings parse their option strings.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.Display;

import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.KeyBinding;

class GameSettingsTest {
	@TempDir static File dir;
	static Start start;

	@BeforeAll
	static void setUp() {
		start = new Start(dir);
	}

	@Test
	void valuesSurviveARestartAndBadLinesAreSkipped() throws Exception {
		String out = Lines.run(start, "set enableVsync true", "set guiScale 2", "set key_key.forward k44", "set key_key.attack m1", "set mipmapType SMOOTH");
		assertTrue(out.contains("enableVsync:true = options.on"), out);
		assertTrue(out.contains("key_key.forward:k44 = KEY_44"), out);
		assertTrue(Display.vsync);
		// 427 is the scaled width of an 854 pixel wide window at guiScale 2.
		assertEquals(427, start.mc.resolution.scaledWidth);
		File options = new File(dir, "options.txt");
		// Appends a line without a colon and a non-numeric FoV; the reload must skip both, keep
		// FoV at the running value and, per the file check below, write options.txt without them.
		Files.writeString(options.toPath(), "no colon here\nfov:abc\nanimations:1\n", StandardOpenOption.APPEND);

		GameSettings settings = new GameSettings(start.mc, dir);
		assertTrue(settings.enableVsync.value);
		assertEquals(2, settings.guiScale.value);
		assertEquals(1, settings.animations.value);
		assertEquals(start.mc.gameSettings.FoV.value, settings.FoV.value);
		assertTrue(settings.keyForward.isKeyboardKey(44));
		assertTrue(settings.keyAttack.isMouseButton(1));
		assertEquals("options.mipmapType.smooth", settings.getDisplayString(settings.mipmapType));
		assertFalse(Files.readString(options.toPath()).contains("no colon"));
	}

	@Test
	void eachOptionKindParsesAndUnknownNamesAreIgnored() throws Exception {
		File other = new File(dir, "kinds");
		other.mkdirs();
		// lastServer keeps everything after its first colon, the out of range mipmapLevels:9 falls
		// back to the default, and an empty key_key.jump value leaves that binding unbound.
		Files.writeString(new File(other, "options.txt").toPath(), String.join("\n", "noSuchOption:1", "bobView:false", "GAMMA:0.25",
			"sound.music:0.5", "fancyGraphics:0", "guiScale:3", "lastServer:host:25565", "difficulty:HARD", "guiBackgroundColor:FF102030",
			"mipmapLevels:9", "key_key.jump:", "") + "\n");
		GameSettings s = new GameSettings(start.mc, other);
		assertFalse(s.viewBobbing.value);
		assertEquals(0.25F, s.gamma.value);
		assertEquals(0.5F, s.musicVolume.value);
		assertEquals(0, s.fancyGraphics.value);
		assertEquals(3, s.guiScale.value);
		assertEquals("host:25565", s.lastServer.value);
		assertEquals("HARD", s.difficulty.getValueString());
		assertEquals(0xFF102030, s.guiBackgroundColor.value.getARGB());
		assertEquals(s.mipmapLevels.defaultValue, s.mipmapLevels.value);
		assertFalse(s.keyJump.isBound());
		assertFalse(Files.readString(new File(other, "options.txt").toPath()).contains("noSuchOption"));
	}

	@Test
	void guiScaleWrapsAndFullscreenUpdatesTheWindow() throws Exception {
		Lines.run(start, "set guiScale 5", "set fullscreen true");
		// guiScale wraps modulo the largest scale the resolution allows.
		assertEquals(5 % start.mc.resolution.getMaxScale(), start.mc.gameSettings.guiScale.value);
		assertTrue(start.mc.gameWindow.stateUpdates > 0);
	}

	@Test
	void keyBindingStrings() {
		KeyBinding key = new KeyBinding("key.test").setDefault(InputDevice.keyboard, 30);
		// A bare number is a keyboard key; an unknown prefix such as x clears the device and
		// writes back as an empty string; k999 leaves the binding unbound.
		key.fromOptionsString("57");
		assertTrue(key.isKeyboardKey(57));
		key.fromOptionsString("x5");
		assertNull(key.getInputDevice());
		assertEquals("", key.toOptionsString());
		key.fromOptionsString("k999");
		assertFalse(key.isBound());
		key.resetToDefault();
		assertTrue(key.isDefault());
	}
}
