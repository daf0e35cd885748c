// Stand-in for the game's block entity base.
package net.minecraft.core.block.entity;

import net.minecraft.core.world.World;

public class TileEntity {
	public World worldObj;
	public int x, y, z;
}
