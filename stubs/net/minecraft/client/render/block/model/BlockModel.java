// Stand-in for the game's block model: records each inventory-style draw with its light.
package net.minecraft.client.render.block.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.render.RenderBlocks;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.Block;

public class BlockModel {
	public static final List<String> drawn = new ArrayList<>();
	public static RenderBlocks renderBlocks;
	public final Block block;

	public BlockModel(Block block) { this.block = block; }

	public static void setRenderBlocks(RenderBlocks blocks) { renderBlocks = blocks; }

	/**
	 * Draws nothing: it only appends a line to drawn, unlike the game, which tessellates the
	 * block.
	 */
	public void renderBlockOnInventory(Tessellator tessellator, int meta, float brightness, Integer lightmapCoord) {
		drawn.add(block.getKey() + " meta " + meta + " brightness " + brightness + " lightmap " + lightmapCoord);
	}
}
