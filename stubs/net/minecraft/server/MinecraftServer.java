// Stand-in for the game's dedicated server: its worlds, player list and log.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.world.World;
import net.minecraft.server.player.PlayerList;

import org.apache.log4j.Logger;

public class MinecraftServer {
	private static final Logger logger = Logger.getLogger("Minecraft");
	public final PlayerList playerList = new PlayerList();
	public final World[] worlds;
	public final List<String> logLines = new ArrayList<>();

	public MinecraftServer(World... worlds) { this.worlds = worlds; }

	public World getDimensionWorld(int dimension) { return worlds[dimension]; }

	public void log(String message) {
		logLines.add(message);
		logger.info(message);
	}
}
