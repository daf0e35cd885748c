// Stand-in for the game's place packet: the held stack is written out when the packet is made.
package net.minecraft.core.net.packet;

import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Direction;

public class Packet15Place extends Packet {
	public int x, y, z;
	public Direction direction;
	public String item;
	public double xPlaced, yPlaced;

	public Packet15Place(int x, int y, int z, Direction direction, ItemStack item, double xPlaced, double yPlaced) {
		this.x = x; this.y = y; this.z = z; this.direction = direction; this.item = String.valueOf(item); this.xPlaced = xPlaced; this.yPlaced = yPlaced;
	}
}
