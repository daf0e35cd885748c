// Stand-in for the game's blocks: id, key, hardness and the callbacks the controllers make.
package net.minecraft.core.block;

import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.item.Item;
import net.minecraft.core.world.World;

public class Block {
	public static final Block[] blocksList = new Block[256];
	public static final Block stone = new Block(1, "stone", 1.5F);
	public static final Block dirt = new Block(3, "dirt", 0.5F);
	public static final Block cobbleStone = new Block(4, "cobblestone", 2.0F);
	public static final Block planksOak = new Block(5, "planks_oak", 2.0F);
	public static final Block logOak = new Block(17, "log_oak", 2.0F);
	public static final Block leavesOak = new Block(18, "leaves_oak", 0.2F);
	public static final Block glass = new Block(20, "glass", 0.3F);
	public static final Block brickClay = new Block(45, "brick_clay", 2.0F);
	public static final Block slabStonePolished = new Block(44, "slab_stone_polished", 2.0F);
	public static final Block flowerYellow = new Block(37, "flower_yellow", 0.0F);
	public static final Block flowerRed = new Block(38, "flower_red", 0.0F);
	public final int id;
	private final String key;
	/** Seconds-free hardness: strength per hit is 1 / (hardness * 30), 0 breaks at once. */
	public final float hardness;
	public boolean activates = false;

	public Block(int id, String key, float hardness) {
		this.id = id; this.key = key; this.hardness = hardness;
		blocksList[id] = this;
	}

	public static Block getBlock(int id) { return id > 0 && id < blocksList.length ? blocksList[id] : null; }

	public String getKey() { return key; }

	/**
	 * Ignores the player and the held tool, and gives 1 for negative hardness too, where the game
	 * returns 0 so such a block never breaks.
	 */
	public float blockStrength(EntityPlayer player) { return hardness <= 0 ? 1.0F : 1.0F / (hardness * 30.0F); }

	public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int meta, EntityPlayer player, Item item) {
		world.events.add("destroyed " + key + " meta " + meta);
	}

	public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
		world.events.add("clicked " + key);
	}

	public boolean blockActivated(World world, int x, int y, int z, EntityPlayer player) {
		if (activates) world.events.add("activated " + key);
		return activates;
	}
}
