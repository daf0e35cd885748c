// Stand-in for the game's block model lookup: one model per block.
package net.minecraft.client.render.block.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.block.Block;

public class BlockModelDispatcher {
	private static final BlockModelDispatcher instance = new BlockModelDispatcher();
	private final Map<Block, BlockModel> models = new HashMap<>();

	public static BlockModelDispatcher getInstance() { return instance; }

	public BlockModel getDispatch(Block block) { return models.computeIfAbsent(block, BlockModel::new); }
}
