/*
 * Implements command output for single-player, where the only reachable player is the local one
 * and every message goes to the in-game chat overlay. Creating the handler registers the client
 * commands, and each method reads the live world and player from the shared Minecraft instance.
 */
package net.minecraft.core.net.command;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.Nullable;

public class ClientCommandHandler implements CommandHandler {
	public final Minecraft minecraft;

	public ClientCommandHandler(Minecraft minecraft) {
		this.minecraft = minecraft;
		Commands.initClientCommands(minecraft);
	}

	@Override
	public void sendMessageToAdmins(String msg) {
		// Admin messages are shown only when the current world has cheats enabled; otherwise they
		// are dropped.
		if (minecraft.theWorld.getLevelData().getCheatsEnabled()) {
			this.minecraft.ingameGUI.addChatMessage(msg);
		}
	}

	@Override
	public void sendMessageToAllPlayers(String msg) {
		minecraft.ingameGUI.addChatMessage(msg);
	}

	@Override
	public @Nullable EntityPlayer getPlayer(String name) {
		// Only the local player can match, compared case-insensitively; any other name yields
		// null.
		if (this.minecraft.thePlayer.username.equalsIgnoreCase(name)) {
			return this.minecraft.thePlayer;
		}
		return null;
	}

	@Override
	public void sendMessageToPlayer(EntityPlayer player, String msg) {
		if (player == this.minecraft.thePlayer) {
			minecraft.ingameGUI.addChatMessage(msg);
		}
	}

	@Override
	public boolean playerExists(String name) {
		return name.equalsIgnoreCase(this.minecraft.thePlayer.username);
	}

	@Override
	public void sendCommandFeedback(CommandSender sender, String message) {
		sender.sendMessage(message);
	}

	@Override
	public World getWorld(int dimension) {
		// The dimension argument is ignored, and the single loaded world is returned.
		return this.minecraft.theWorld;
	}
}
