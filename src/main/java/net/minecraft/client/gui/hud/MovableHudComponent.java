package net.minecraft.client.gui.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;

/**
 * A HUD element of a fixed size that its layout places on the screen. renderPreview draws it with
 * sample contents in the HUD editor, at the layout being edited.
 */
public abstract class MovableHudComponent {
	public final String key;
	protected final int xSize;
	protected final int ySize;
	private Layout layout;

	public MovableHudComponent(String key, int xSize, int ySize, Layout layout) {
		this.key = key;
		this.xSize = xSize;
		this.ySize = ySize;
		this.layout = layout;
	}

	/** The anchor's point inside this component, from its left edge. */
	public int getAnchorX(ComponentAnchor anchor) {
		return (int) (anchor.xPosition * xSize);
	}

	public int getAnchorY(ComponentAnchor anchor) {
		return (int) (anchor.yPosition * ySize);
	}

	public Layout getLayout() {
		return layout;
	}

	public abstract boolean isVisible(Minecraft mc);

	public abstract void render(Minecraft mc, GuiIngame gui, int xSizeScreen, int ySizeScreen, float partialTick);

	public abstract void renderPreview(Minecraft mc, Gui gui, Layout layout, int xSizeScreen, int ySizeScreen);
}
