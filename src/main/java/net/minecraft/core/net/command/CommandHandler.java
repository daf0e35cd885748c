/*
 * Abstracts where command output goes and how players and worlds are looked up, so the same
 * command code can run against a client or a server handler. The default methods tell the two
 * implementations apart by runtime type.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.Nullable;

public interface CommandHandler {

	void sendCommandFeedback(CommandSender sender, String message);

	void sendMessageToAdmins(String msg);

	void sendMessageToAllPlayers(String msg);

	void sendMessageToPlayer(EntityPlayer player, String msg);

	@Nullable
	EntityPlayer getPlayer(String name);

	boolean playerExists(String name);

	World getWorld(int dimension);

	default World getWorld(EntityPlayer player) {
		return getWorld(player.dimension);
	}

	default boolean isServer() {
		return this instanceof ServerCommandHandler;
	}

	default boolean isClient() {
		return this instanceof ClientCommandHandler;
	}

	/**
	 * The as* casts throw ClassCastException unless the matching is* check has already returned
	 * true.
	 */
	default ServerCommandHandler asServer() {
		return (ServerCommandHandler) this;
	}

	default ClientCommandHandler asClient() {
		return (ClientCommandHandler) this;
	}
}
