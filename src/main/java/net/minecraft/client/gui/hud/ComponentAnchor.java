package net.minecraft.client.gui.hud;

/**
 * A point given as fractions of a width and height: 0 is the left or top edge, 1 the right or
 * bottom edge.
 */
public class ComponentAnchor {
	public static final ComponentAnchor TOP_LEFT = new ComponentAnchor(0.0F, 0.0F);
	public static final ComponentAnchor BOTTOM_CENTER = new ComponentAnchor(0.5F, 1.0F);

	public final float xPosition;
	public final float yPosition;

	public ComponentAnchor(float xPosition, float yPosition) {
		this.xPosition = xPosition;
		this.yPosition = yPosition;
	}
}
