// Stand-in for the game's use entity packet.
package net.minecraft.core.net.packet;

public class Packet7UseEntity extends Packet {
	public int playerEntityId, targetEntity, isLeftClick;

	public Packet7UseEntity(int playerEntityId, int targetEntity, int isLeftClick) {
		this.playerEntityId = playerEntityId; this.targetEntity = targetEntity; this.isLeftClick = isLeftClick;
	}
}
