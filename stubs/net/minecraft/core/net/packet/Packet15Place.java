// Stand-in for the game's place packet.
package net.minecraft.core.net.packet;

import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Direction;

public class Packet15Place extends Packet {
	public int x, y, z;
	public Direction direction;
	public ItemStack item;
	public double xPlaced, yPlaced;

	public Packet15Place(int x, int y, int z, Direction direction, ItemStack item, double xPlaced, double yPlaced) {
		this.x = x; this.y = y; this.z = z; this.direction = direction; this.item = item; this.xPlaced = xPlaced; this.yPlaced = yPlaced;
	}
}
