// Stand-in for the game's GUI drawing base: records each textured rectangle and text it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.render.FontRenderer;

public class Gui {
	public final List<String> drawn = new ArrayList<>();

	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
		drawn.add("rect " + x + "," + y + " " + width + "x" + height + " uv " + u + "," + v);
	}

	public void drawRect(int minX, int minY, int maxX, int maxY, int argb) {
		drawn.add("fill " + minX + "," + minY + " to " + maxX + "," + maxY + " " + Integer.toHexString(argb));
	}

	public void drawStringCentered(FontRenderer font, String text, int x, int y, int color) {
		// Centres by three pixels per character, not by the font's measured width as the game
		// does.
		font.drawStringWithShadow(text, x - text.length() * 3, y, color);
	}

	public void drawStringCenteredNoShadow(FontRenderer font, String text, int x, int y, int color) {
		font.drawString(text, x - text.length() * 3, y, color);
	}
}
