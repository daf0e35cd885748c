/*
 * Packs many small PNG images into one square texture atlas and uploads it as a single GL texture.
 * Callers register icons through getTexture, which caches one IconCoordinate per key and derives
 * its file path. generateAtlas then loads each image, falling back to a default or the missing
 * texture, sorts icons tallest first, lays them out in shelf rows, draws them and uploads the
 * result. The atlas size and its inverse are stored so icons can turn pixel positions into 0-1 UV
 * coordinates, which only hold meaningful values after generateAtlas has run.
 */
package net.minecraft.client.render.stitcher;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.GLAllocation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.helper.Textures;

import org.jetbrains.annotations.Nullable;

public class AtlasStitcher
{
	private static final Minecraft mc = Minecraft.getMinecraft(AtlasStitcher.class);
	public static final String rootAssetPath = "/assets";
	public Map<String, IconCoordinate> textureMap = new HashMap<String, IconCoordinate>();
	/**
	 * Icons in this set skip image loading on the next generateAtlas call and keep the width and
	 * height they already have; the set is emptied after every generation.
	 */
	public Set<IconCoordinate> dontSetSize = new HashSet<IconCoordinate>();
	public BufferedImage atlas;
	public final String directoryPath;
	@Nullable
	public final String defaultTexture;
	private int atlasWidth;
	private int atlasHeight;
	private double invWidth, invHeight;
	private final int textureId;
	private final boolean mipmap;

	public AtlasStitcher(String directoryPath, boolean mipmap, @Nullable String defaultTexture)
	{
		this.directoryPath = directoryPath;
		// The GL texture id is allocated once here and reused by every later generateAtlas upload.
		this.textureId = GLAllocation.generateTexture();
		this.mipmap = mipmap;
		this.defaultTexture = defaultTexture;
	}

	/**
	 * A newly created icon has zero size and position until generateAtlas lays it out.
	 */
	protected IconCoordinate getTexture(String namespaceId)
	{
		if (textureMap.containsKey(namespaceId))
			return textureMap.get(namespaceId);

		IconCoordinate iconCoordinate = new IconCoordinate(this, namespaceId, getSourceImagePath(namespaceId));
		textureMap.put(namespaceId, iconCoordinate);
		return iconCoordinate;
	}

	public String getSourceImagePath(String key)
	{
		// A key must be exactly "namespace:name"; with directoryPath "block", "minecraft:stone"
		// gives "/assets/minecraft/block/stone.png", while a key with no colon or with two colons
		// throws.
		String[] split = key.split(":");
		if (split.length != 2)
			throw new IllegalArgumentException("Key '" + key + "' is improperly formatted!");

		return String.format("%s/%s/%s/%s.png", rootAssetPath, split[0], directoryPath, split[1]);
	}

	public void generateAtlas()
	{
		int area = 0;

		int maxWidth = 0;

		// The icons are copied into a list so they can be sorted without touching the map.
		List<IconCoordinate> coordinateList = new ArrayList<>(textureMap.values());
		for (IconCoordinate coordinate : coordinateList)
		{
			// Pre-sized icons keep their size and load no image, but still count in area and width.
			if (!dontSetSize.contains(coordinate))
			{
				BufferedImage image = Textures.readImage(mc.texturePackList.getResourceAsStream(coordinate.sourceImage));
				// A failed load is reported, then the default texture is tried, and the missing
				// texture is the last fallback, so every icon ends up with an image.
				if (image == null || image == Textures.missingTexture)
				{
					System.out.println(coordinate.sourceImage + " could not be found!");

					if (defaultTexture != null)
						image = Textures.readImage(mc.texturePackList.getResourceAsStream(defaultTexture));

					if (image == null)
						image = Textures.missingTexture;
				}

				coordinate.setImage(image);
				coordinate.setDimension(image.getWidth(), image.getHeight());
			}
			area += coordinate.getArea();

			if (coordinate.width > maxWidth)
				maxWidth = coordinate.width;
		}
		dontSetSize.clear();

		// The row width is the side of a square holding the total area, but never narrower than
		// the widest icon, so every icon fits in a row; for example, an area of 1000 with a widest
		// icon of 16 gives ceil(31.6) = 32.
		int targetWidth = (int) Math.max(Math.ceil(Math.sqrt(area)), maxWidth);
		// Sorting tallest first makes the first icon in each row its tallest, so the next row can
		// start at that icon's bottom edge.
		Collections.sort(coordinateList);

		int nextX = 0;
		int currentY = 0;
		// At least one icon must be registered; with none, get(0) throws.
		int nextY = coordinateList.get(0).height;

		int maxRealWidth = 0;

		for (IconCoordinate coordinate : coordinateList)
		{
			// An icon that would overflow the row starts a new row at nextY. With a row width of
			// 32 and three 16x16 icons, they land at (0,0), (16,0) and (0,16).
			if (nextX + coordinate.width > targetWidth)
			{
				nextX = 0;
				currentY = nextY;
				nextY += coordinate.height;
			}

			coordinate.setPosition(nextX, currentY);
			nextX += coordinate.width;

			if (nextX > maxRealWidth)
				maxRealWidth = nextX;
		}

		// The atlas is square, with the larger of the widest row and the total height as its side.
		int length = Math.max(maxRealWidth, nextY);

		BufferedImage generatedAtlas = new BufferedImage(length, length, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = generatedAtlas.createGraphics();

		graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1F));

		for (IconCoordinate coordinate : coordinateList)
		{
			coordinate.drawToAtlas(graphics);
			// Images are dropped once drawn, so each icon keeps only its coordinates.
			coordinate.discardImage();
		}

		graphics.dispose();

		atlasWidth = generatedAtlas.getWidth();
		atlasHeight = generatedAtlas.getHeight();
		// The inverse sizes are cached so the UV getters multiply instead of divide.
		invWidth = 1d / atlasWidth;
		invHeight = 1d / atlasHeight;

		this.atlas = generatedAtlas;
		mc.renderEngine.setupTexture(this.atlas, textureId, mipmap);
	}

	public void bindTexture()
	{
		mc.renderEngine.bindTexture(textureId);
	}

	public int getTextureId()
	{
		return textureId;
	}

	public int getAtlasWidth()
	{
		return atlasWidth;
	}

	public int getAtlasHeight()
	{
		return atlasHeight;
	}

	public double getInverseWidth()	{ return invWidth; }

	public double getInverseHeight() { return invHeight; }
}
