// Stand-in for the game's world: a map of block ids and metadata, the weather, time, spawn and light.
package net.minecraft.core.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.chunk.ChunkCoordinates;
import net.minecraft.core.world.season.SeasonManager;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.weather.WeatherManager;

public class World {
	public final Dimension dimension;
	public final WorldType worldType;
	public final WeatherManager weatherManager;
	private final LevelData levelData = new LevelData();
	private final Map<String, int[]> blocks = new HashMap<>();
	public final List<String> events = new ArrayList<>();
	public long worldTime = 0;
	public ChunkCoordinates spawn = new ChunkCoordinates(0, 64, 0);
	public SeasonManager seasonManager = new SeasonManager();
	public float brightness = 1.0F;

	public World(Dimension dimension, WorldType worldType) {
		this.dimension = dimension;
		this.worldType = worldType;
		this.weatherManager = new WeatherManager(this);
	}

	public LevelData getLevelData() { return levelData; }

	public int getBlockId(int x, int y, int z) {
		int[] b = blocks.get(x + "," + y + "," + z);
		return b == null ? 0 : b[0];
	}

	public int getBlockMetadata(int x, int y, int z) {
		int[] b = blocks.get(x + "," + y + "," + z);
		return b == null ? 0 : b[1];
	}

	public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta) {
		if (getBlockId(x, y, z) == id && getBlockMetadata(x, y, z) == meta) return false;
		if (id == 0) blocks.remove(x + "," + y + "," + z);
		else blocks.put(x + "," + y + "," + z, new int[]{id, meta});
		return true;
	}

	/**
	 * Stores the id with metadata 0 and notifies no neighbours or clients, unlike the game.
	 */
	public boolean setBlockWithNotify(int x, int y, int z, int id) {
		return setBlockAndMetadata(x, y, z, id, 0);
	}

	public void playSoundEffect(int type, int x, int y, int z, int data) {
		events.add("sound " + type + " at " + x + "," + y + "," + z + " data " + data);
	}

	public void playBlockSoundEffect(Entity entity, float x, float y, float z, Block block, EnumBlockSoundEffectType type) {
		events.add("block sound " + type + " " + block.getKey() + " at " + x + "," + y + "," + z);
	}

	public void onBlockHit(EntityPlayer player, int x, int y, int z, Side side) {
		events.add("hit " + x + "," + y + "," + z + " " + side);
	}

	/** Fraction of the day, 0 at noon, from a 24000-tick day. */
	public float getCelestialAngle(float partialTick) {
		return ((worldTime % 24000L) + partialTick) / 24000.0F;
	}

	public SeasonManager getSeasonManager() { return seasonManager; }

	public ChunkCoordinates getSpawnPoint() { return spawn; }

	/**
	 * Ignores the coordinates: every block gets the same brightness, unlike the game, which reads
	 * stored light.
	 */
	public float getLightBrightness(int x, int y, int z) { return brightness; }

	/**
	 * Ignores the layer and coordinates, so sky and block light are always equal here.
	 */
	public int getSavedLightValue(LightLayer layer, int x, int y, int z) { return (int) (brightness * 15); }

	public int getLightmapCoord(int x, int y, int z, int emission) { return getSavedLightValue(LightLayer.Sky, x, y, z) << 4; }

	public static class LevelData {
		public boolean cheatsEnabled = false;

		public boolean getCheatsEnabled() { return cheatsEnabled; }
	}
}
