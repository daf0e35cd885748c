/*
 * Maps atlas kinds to AtlasStitcher instances and resolves texture keys through them. Static
 * initialisation registers the block and item atlases in an insertion-ordered map. getTexture
 * splits a key at its first colon and the first slash after it, then passes that atlas the key
 * without the kind segment.
 */
package net.minecraft.client.render.stitcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The atlases by kind. A texture key "namespace:kind/name" picks the atlas of that kind and the
 * icon "namespace:name" in it.
 */
public class TextureRegistry {
	public static final Map<String, AtlasStitcher> stitcherMap = new LinkedHashMap<>();
	public static final AtlasStitcher blockAtlas = register("block", new AtlasStitcher("textures/block", true, null));
	public static final AtlasStitcher itemAtlas = register("item", new AtlasStitcher("textures/item", false, null));

	private static AtlasStitcher register(String kind, AtlasStitcher stitcher) {
		stitcherMap.put(kind, stitcher);
		return stitcher;
	}

	public static IconCoordinate getTexture(String key) {
		int colon = key.indexOf(':');
		int slash = key.indexOf('/', colon + 1);
		// A key without a colon gives colon -1, so the slash search starts at 0; the colon check
		// still rejects it.
		if(colon < 0 || slash < 0) {
			throw new IllegalArgumentException("Key '" + key + "' is improperly formatted!");
		}
		// For "ns:block/stone", the kind is "block" and the icon key passed on is "ns:stone".
		AtlasStitcher stitcher = stitcherMap.get(key.substring(colon + 1, slash));
		if(stitcher == null) {
			throw new IllegalArgumentException("No atlas for key '" + key + "'!");
		}
		return stitcher.getTexture(key.substring(0, colon + 1) + key.substring(slash + 1));
	}
}
