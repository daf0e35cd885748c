// Stand-in for the game's items: an id, a key and tags.
package net.minecraft.core.item;

import java.util.HashSet;
import java.util.Set;

public class Item {
	public final int id;
	private final String key;
	public final Set<String> tags = new HashSet<>();

	public Item(int id, String key) { this.id = id; this.key = key; }

	public String getKey() { return key; }

	public boolean hasTag(String tag) { return tags.contains(tag); }

	@Override
	public String toString() { return key; }
}
