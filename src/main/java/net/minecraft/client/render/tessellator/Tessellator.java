package net.minecraft.client.render.tessellator;

/**
 * Batches vertices for one GL draw call. There is one shared instance, a TessellatorStandard.
 */
public interface Tessellator {
	Tessellator instance = new TessellatorStandard(2097152);

	void startDrawing(int drawMode);

	void draw();

	void addVertex(double x, double y, double z);

	void setTextureUV(double u, double v);

	void setLightmapCoord(int lightmapCoord);

	void setColorRGBA(int r, int g, int b, int a);

	void setNormal(float x, float y, float z);

	void lockColor();

	void setTranslation(double x, double y, double z);

	void offsetTranslation(float x, float y, float z);

	void checkIsDrawing();

	void startDrawingQuads();

	void addVertexWithUV(double x, double y, double z, double u, double v);

	void setColorOpaque(int r, int g, int b);

	/** Colour as 0xRRGGBB, fully opaque. */
	void setColorOpaque_I(int rgb);

	/** Colour as 0xRRGGBB with a separate alpha 0-255. */
	void setColorRGBA_I(int rgb, int alpha);

	/** Adds the four corners of an axis-aligned rectangle at z 0. */
	void drawRectangle(int x, int y, int width, int height);
}
