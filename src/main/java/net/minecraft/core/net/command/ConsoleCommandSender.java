/*
 * Acts as the server console issuing commands: it always counts as admin, has no player, and
 * writes replies to the log.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.util.helper.LogPrintStream;
import net.minecraft.core.world.World;
import net.minecraft.server.MinecraftServer;

import org.apache.log4j.Logger;

public class ConsoleCommandSender implements CommandSender {
	public final MinecraftServer minecraftServer;

	private static final Logger logger = Logger.getLogger("Minecraft");

	public ConsoleCommandSender(MinecraftServer minecraftServer) {
		this.minecraftServer = minecraftServer;
	}

	@Override
	public boolean isAdmin() {
		return true;
	}

	@Override
	public EntityPlayer getPlayer() {
		return null;
	}

	@Override
	public void sendMessage(String string) {
		// Color codes are stripped because the text goes to a plain log rather than to chat.
		logger.info(LogPrintStream.removeColorCodes(string));
	}

	@Override
	public String getName() {
		return "Console";
	}

	@Override
	public World getWorld() {
		// The console has no position of its own, so it works in the world of dimension 0.
		return minecraftServer.getDimensionWorld(0);
	}

}
