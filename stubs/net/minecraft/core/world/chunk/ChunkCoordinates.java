// Stand-in for the game's block coordinates.
package net.minecraft.core.world.chunk;

public class ChunkCoordinates {
	public int x, y, z;

	public ChunkCoordinates(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
}
