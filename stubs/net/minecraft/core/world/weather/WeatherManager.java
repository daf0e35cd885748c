// Stand-in for the game's weather manager: keeps the current and next weather and the override.
package net.minecraft.core.world.weather;

import net.minecraft.core.world.World;

public class WeatherManager {
	private final World world;
	public Weather currentWeather;
	public Weather nextWeather = Weather.overworldRain;
	public long weatherDuration = 12000L;
	public float weatherPower = 1.0F;

	public WeatherManager(World world) {
		this.world = world;
		this.currentWeather = world.worldType.getDefaultWeather();
	}

	public Weather getCurrentWeather() { return currentWeather; }

	public Weather getNextWeather() { return nextWeather; }

	public void skip() {
		currentWeather = nextWeather;
		nextWeather = world.worldType.getDefaultWeather();
	}

	public void overrideWeather(Weather weather) { overrideWeather(weather, 12000L, 1.0F); }

	public void overrideWeather(Weather weather, long duration) { overrideWeather(weather, duration, 1.0F); }

	public void overrideWeather(Weather weather, long duration, float power) {
		currentWeather = weather;
		weatherDuration = duration;
		weatherPower = power;
	}
}
