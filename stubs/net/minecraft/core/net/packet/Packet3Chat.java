// Stand-in for the game's chat packet.
package net.minecraft.core.net.packet;

public class Packet3Chat extends Packet {
	public String message;
	public String key;

	public Packet3Chat(String message, String key) {
		this.message = message;
		this.key = key;
	}
}
