// Stand-in for the game's weather list.
package net.minecraft.core.world.weather;

public class Weather {
	public static final Weather[] weatherList = new Weather[16];
	public static final Weather overworldClear = new Weather(0, "weather.clear.overworld");
	public static final Weather overworldRain = new Weather(1, "weather.rain");
	public static final Weather overworldSnow = new Weather(2, "weather.snow");
	public static final Weather overworldStorm = new Weather(3, "weather.storm");
	public static final Weather overworldFog = new Weather(4, "weather.fog");
	public final int weatherId;
	public final String languageKey;

	public Weather(int id, String languageKey) {
		this.weatherId = id;
		this.languageKey = languageKey;
		weatherList[id] = this;
	}

	public String getLanguageKey() { return languageKey; }

	public static Weather getWeather(int id) {
		return id >= 0 && id < weatherList.length ? weatherList[id] : null;
	}

	/** Takes the key with or without its "weather." prefix. */
	public static Weather getWeatherByLanguageKey(String key) {
		for (Weather weather : weatherList) {
			if (weather != null && (weather.languageKey.equalsIgnoreCase(key) || weather.languageKey.equalsIgnoreCase("weather." + key))) return weather;
		}
		return null;
	}
}
