/*
 * Holds one icon's place in its parent atlas: its size, its top-left pixel position and its source
 * path, plus the loaded image only between setImage and discardImage during generation. The UV
 * getters scale pixel positions by the parent's current inverse atlas size on each call. The
 * ordering is tallest first, then by key, which the shelf packing depends on.
 */
package net.minecraft.client.render.stitcher;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.jetbrains.annotations.NotNull;

public class IconCoordinate implements Comparable<IconCoordinate>
{
	public int iconX;
	public int iconY;
	public int width;
	public int height;
	protected final String sourceImage;
	public final String namespaceId;
	public final AtlasStitcher parentAtlas;
	/**
	 * This holds a value only while the atlas is being generated; it is set before drawing and
	 * cleared afterwards.
	 */
	private BufferedImage _imageStorage;

	public IconCoordinate(AtlasStitcher stitcher, String namespaceId, String sourceImage)
	{
		this.parentAtlas = stitcher;
		this.namespaceId = namespaceId;
		this.sourceImage = sourceImage;
	}

	protected void setImage(BufferedImage image)
	{
		_imageStorage = image;
	}

	protected void discardImage()
	{
		_imageStorage = null;
	}

	public void setDimension(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public void setPosition(int x, int y)
	{
		iconX = x;
		iconY = y;
	}

	public int getArea()
	{
		return width * height;
	}

	protected void drawToAtlas(Graphics2D graphics)
	{
		graphics.drawImage(_imageStorage, iconX, iconY, null);
	}

	// Returns the X position from the parent atlas where this icon starts, scaled to a double range of 0-1.
	public double getIconUMin()
	{
		return iconX * parentAtlas.getInverseWidth();
	}

	// Returns the X position from the parent atlas where this icon ends, scaled to a double range of 0-1.
	public double getIconUMax()
	{
		return ((double) iconX + width) * parentAtlas.getInverseWidth();
	}

	// Returns the Y position from the parent atlas where this icon starts, scaled to a double range of 0-1.
	public double getIconVMin()
	{
		return iconY * parentAtlas.getInverseHeight();
	}

	// Returns the Y position from the parent atlas where this icon ends, scaled to a double range of 0-1.
	public double getIconVMax()
	{
		return ((double) iconY + height) * parentAtlas.getInverseHeight();
	}

	/**
	 * The offset is a fraction of the icon's width, so 0 equals getIconUMin and 1 equals
	 * getIconUMax; with iconX 16, width 16 and an atlas of 64, an offset of 0.5 gives (16 + 8) /
	 * 64 = 0.375.
	 */
	public double getSubIconU(double offset)
	{
		return (iconX + offset * width) * parentAtlas.getInverseWidth();
	}

	/**
	 * This works like getSubIconU, using the icon's height and the atlas's inverse height.
	 */
	public double getSubIconV(double offset)
	{
		return (iconY + offset * height) * parentAtlas.getInverseHeight();
	}

	@Override
	public String toString()
	{
		return String.format("W:%d, H:%d, X:%d, Y:%d | ID:%s, Source:%s",width, height, iconX, iconY, namespaceId, sourceImage);
	}

	@Override
	public int compareTo(@NotNull IconCoordinate o)
	{
		// Heights are compared in descending order, and ties fall back to the key, so two icons
		// compare equal only when their keys match.
		int res = o.height - height;
		if (res != 0)
			return res;

		return namespaceId.compareTo(o.namespaceId);
	}
}
