// Stand-in for the game's block renderer: the world it draws from.
package net.minecraft.client.render;

import net.minecraft.core.world.World;

public class RenderBlocks {
	public final World world;

	public RenderBlocks(World world) { this.world = world; }
}
