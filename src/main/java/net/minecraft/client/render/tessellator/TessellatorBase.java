/*
 * Implements Tessellator's convenience calls by forwarding them to the primitive calls, which a
 * subclass must supply.
 */
package net.minecraft.client.render.tessellator;

import org.lwjgl.opengl.GL11;

/**
 * The convenience calls of Tessellator, built on the primitive ones an implementation supplies.
 */
public abstract class TessellatorBase implements Tessellator {

	@Override
	public void startDrawingQuads() {
		startDrawing(GL11.GL_QUADS);
	}

	@Override
	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		setTextureUV(u, v);
		addVertex(x, y, z);
	}

	@Override
	public void setColorOpaque(int r, int g, int b) {
		setColorRGBA(r, g, b, 255);
	}

	@Override
	public void setColorOpaque_I(int rgb) {
		setColorRGBA_I(rgb, 255);
	}

	@Override
	public void setColorRGBA_I(int rgb, int alpha) {
		// Splits 0xRRGGBB into bytes: 0x3366CC gives red 51, green 102 and blue 204.
		setColorRGBA(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, alpha);
	}

	@Override
	public void drawRectangle(int x, int y, int width, int height) {
		// Adds four corners going round the rectangle, with no startDrawing or draw call, so the
		// caller opens and draws the batch.
		addVertex(x, y, 0.0D);
		addVertex(x, y + height, 0.0D);
		addVertex(x + width, y + height, 0.0D);
		addVertex(x + width, y, 0.0D);
	}
}
