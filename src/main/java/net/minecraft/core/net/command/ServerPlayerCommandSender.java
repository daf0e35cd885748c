/*
 * Represents a connected player as a command sender on the server. Admin status comes from the
 * operator list. Replies go out as chat packets over the player's network handler, built with the
 * player's entry from AES.keyChain. The sender's world is the one the player is in.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.net.packet.Packet3Chat;
import net.minecraft.core.util.helper.AES;
import net.minecraft.core.world.World;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.EntityPlayerMP;

public class ServerPlayerCommandSender extends PlayerCommandSender {
	public final MinecraftServer server;
	public final EntityPlayerMP player;

	public ServerPlayerCommandSender(MinecraftServer server, EntityPlayerMP player) {
		this.player = player;
		this.server = server;
	}

	@Override
	public boolean isAdmin() {
		return this.server.playerList.isOp(this.player.username);
	}

	@Override
	public void sendMessage(String string) {
		this.player.playerNetServerHandler.sendPacket(new Packet3Chat(string, AES.keyChain.get(this.player.username)));
	}

	@Override
	public EntityPlayer getPlayer() {
		return this.player;
	}

	/**
	 * Gives callers the multiplayer player type without casting the result of getPlayer.
	 */
	public EntityPlayerMP getPlayerMP() {
		return this.player;
	}

	@Override
	public String getName() {
		return this.player.getDisplayName();
	}

	@Override
	public World getWorld() {
		return this.player.world;
	}

}
