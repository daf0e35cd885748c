// Stand-in for the game's client network handler: records what is queued.
package net.minecraft.client.net.handler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.net.packet.Packet;

public class NetClientHandler {
	public final List<Packet> queue = new ArrayList<>();

	public void addToSendQueue(Packet packet) {
		queue.add(packet);
	}
}
