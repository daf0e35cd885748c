// Stand-in for the game's flower jar block entity: the id of the flower it holds, 0 when empty.
package net.minecraft.core.block.entity;

public class TileEntityFlowerJar extends TileEntity {
	public int flowerInPot = 0;
}
