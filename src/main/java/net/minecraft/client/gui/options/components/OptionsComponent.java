package net.minecraft.client.gui.options.components;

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
}
