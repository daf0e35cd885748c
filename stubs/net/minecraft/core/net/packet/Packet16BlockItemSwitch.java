// Stand-in for the game's held item switch packet.
package net.minecraft.core.net.packet;

public class Packet16BlockItemSwitch extends Packet {
	public int id;

	public Packet16BlockItemSwitch(int id) {
		this.id = id;
	}
}
