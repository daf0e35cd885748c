// Stand-in for the game's block dig packet.
package net.minecraft.core.net.packet;

import net.minecraft.core.util.helper.Side;

public class Packet14BlockDig extends Packet {
	public int status, x, y, z;
	public Side side;

	public Packet14BlockDig(int status, int x, int y, int z, Side side) {
		this.status = status; this.x = x; this.y = y; this.z = z; this.side = side;
	}
}
