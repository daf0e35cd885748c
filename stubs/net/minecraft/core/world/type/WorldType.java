// Stand-in for the game's world types: only the default weather.
package net.minecraft.core.world.type;

import net.minecraft.core.world.weather.Weather;

public class WorldType {
	private final Weather defaultWeather;

	public WorldType(Weather defaultWeather) { this.defaultWeather = defaultWeather; }

	public Weather getDefaultWeather() { return defaultWeather; }
}
