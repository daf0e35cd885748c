package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;

/**
 * One row of an options page. Mouse positions are given relative to the row's top-left corner;
 * negative ones mean the pointer is not over it.
 */
public abstract class OptionsComponent {
	protected static final int HEIGHT = 20;

	public abstract void render(int x, int y, int width, int relativeMouseX, int relativeMouseY);

	public int getHeight() {
		return HEIGHT;
	}

	public void tick() {
	}

	public void onKeyPress(int key, char c) {
	}

	public abstract void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY);

	public void onMouseRelease(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
	}

	public void onMouseMove(int x, int y, int width, int relativeMouseX, int relativeMouseY) {
	}

	protected static boolean isHovered(int width, int relativeMouseX, int relativeMouseY) {
		return relativeMouseX >= 0 && relativeMouseY >= 0 && relativeMouseX < width && relativeMouseY < HEIGHT;
	}

	/** A name on the left half and its value on the right, yellow while the pointer is over the row. */
	protected void renderRow(String name, String value, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		Minecraft mc = Minecraft.getMinecraft(this);
		int color = isHovered(width, relativeMouseX, relativeMouseY) ? 0xFFFFFFA0 : 0xFFFFFFFF;
		mc.fontRenderer.drawStringWithShadow(name, x, y + 6, color);
		mc.fontRenderer.drawStringWithShadow(value, x + width / 2, y + 6, color);
	}
}
