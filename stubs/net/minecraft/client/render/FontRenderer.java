// Stand-in for the game's text drawing: records each string with its position and colour.
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.option.GameSettings;

public class FontRenderer {
	public static final List<String> drawn = new ArrayList<>();
	public final String fontTexture;

	public FontRenderer(GameSettings settings, String fontTexture, RenderEngine renderEngine) {
		this.fontTexture = fontTexture;
		renderEngine.getTexture(fontTexture);
	}

	public void drawString(String text, int x, int y, int color) {
		drawn.add(text + " @" + x + "," + y + " #" + Integer.toHexString(color));
	}

	/**
	 * Draws no shadow here; it records the same line as drawString.
	 */
	public void drawStringWithShadow(String text, int x, int y, int color) { drawString(text, x, y, color); }
}
