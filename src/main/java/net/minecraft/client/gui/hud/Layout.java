package net.minecraft.client.gui.hud;

import net.minecraft.client.Minecraft;

/**
 * Places a component so that its own anchor point lies on the same anchor point of the screen,
 * moved by an offset in scaled pixels.
 */
public class Layout {
	public final ComponentAnchor anchor;
	public final int xOffset;
	public final int yOffset;

	public Layout(ComponentAnchor anchor, int xOffset, int yOffset) {
		this.anchor = anchor;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public int getComponentX(Minecraft mc, MovableHudComponent component, int xSizeScreen) {
		return (int) (anchor.xPosition * xSizeScreen) + xOffset - component.getAnchorX(anchor);
	}

	public int getComponentY(Minecraft mc, MovableHudComponent component, int ySizeScreen) {
		return (int) (anchor.yPosition * ySizeScreen) + yOffset - component.getAnchorY(anchor);
	}
}
