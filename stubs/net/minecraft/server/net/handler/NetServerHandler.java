// Stand-in for the game's server-side player connection: records what is sent.
package net.minecraft.server.net.handler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.net.packet.Packet;

public class NetServerHandler {
	public final List<Packet> sent = new ArrayList<>();

	public void sendPacket(Packet packet) {
		sent.add(packet);
	}
}
