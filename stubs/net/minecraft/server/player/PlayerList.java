// Stand-in for the game's server player list: players, operators and chat fan-out as packets.
package net.minecraft.server.player;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.net.packet.Packet;
import net.minecraft.core.net.packet.Packet3Chat;
import net.minecraft.core.util.helper.AES;
import net.minecraft.server.entity.player.EntityPlayerMP;

public class PlayerList {
	public final List<EntityPlayerMP> playerEntities = new ArrayList<>();
	public final Set<String> ops = new HashSet<>();

	public boolean isOp(String username) { return ops.contains(username.toLowerCase()); }

	public EntityPlayerMP getPlayerEntity(String name) {
		for (EntityPlayerMP p : playerEntities) if (p.username.equalsIgnoreCase(name)) return p;
		return null;
	}

	public void sendPacketToPlayer(String username, Packet packet) {
		EntityPlayerMP p = getPlayerEntity(username);
		if (p != null) p.playerNetServerHandler.sendPacket(packet);
	}

	public void sendChatMessageToAllOps(String message) {
		for (EntityPlayer p : playerEntities) if (isOp(p.username)) sendPacketToPlayer(p.username, new Packet3Chat(message, AES.keyChain.get(p.username)));
	}

	public void sendEncryptedChatToAllPlayers(String message) {
		for (EntityPlayer p : playerEntities) sendPacketToPlayer(p.username, new Packet3Chat(message, AES.keyChain.get(p.username)));
	}
}
