// Stand-in for the game's item stack: an item (or a block's item), a count and the use callbacks.
package net.minecraft.core.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class ItemStack {
	private static final Map<Integer, Item> blockItems = new HashMap<>();
	private final Item item;
	public int stackSize;
	public int animationsToGo = 0;
	/** A stack that is used up shrinks by one on each use; false leaves it unchanged. */
	public boolean consumable = false;
	public Block placesBlock;

	public ItemStack(Block block) {
		this(blockItems.computeIfAbsent(block.id, id -> new Item(id, block.getKey())), 1);
		placesBlock = block;
	}

	public ItemStack(Item item, int stackSize) { this.item = item; this.stackSize = stackSize; }

	public Item getItem() { return item; }

	public boolean beforeDestroyBlock(World world, int x, int y, int z, EntityPlayer player) { return true; }

	public void onDestroyBlock(World world, int id, int x, int y, int z, EntityPlayer player) {
		world.events.add("item " + item + " used on destroyed block " + id);
	}

	public ItemStack useItemRightClick(World world, EntityPlayer player) {
		if (consumable) stackSize--;
		return this;
	}

	public boolean useItem(EntityPlayer player, World world, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
		if (placesBlock == null) return false;
		int px = x + side.getOffsetX(), py = y + side.getOffsetY(), pz = z + side.getOffsetZ();
		if (world.getBlockId(px, py, pz) != 0) return false;
		world.setBlockWithNotify(px, py, pz, placesBlock.id);
		stackSize--;
		return true;
	}

	@Override
	public String toString() { return stackSize + "x" + item; }
}
