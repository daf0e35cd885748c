// Stand-in for the game's item model lookup: one shared model draws every item.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelDispatcher {
	private static final ItemModelDispatcher instance = new ItemModelDispatcher();
	private final ItemModel model = new ItemModel();

	public static ItemModelDispatcher getInstance() { return instance; }

	public ItemModel getDispatch(Item item) { return model; }
}
