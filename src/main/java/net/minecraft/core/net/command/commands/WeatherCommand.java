/*
 * Handles the weather command: it lists weather names, skips to the next weather, or forces a
 * chosen weather in the sender's world with an optional duration and power. Arguments are read by
 * position, the chosen weather is passed to the world's weather manager, and the result is
 * reported through the handler so operators see it too.
 */
package net.minecraft.core.net.command.commands;

import net.minecraft.core.net.command.Command;
import net.minecraft.core.net.command.CommandError;
import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.world.World;
import net.minecraft.core.world.weather.Weather;

public class WeatherCommand extends Command {

	public WeatherCommand() {
		super("weather", "w");
	}

	@Override
	public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
		if (args.length == 0) {
			return false;
		}

		if (args[0].equals("list")) {
			StringBuilder weatherString = new StringBuilder();
			weatherString.append(TextFormatting.LIGHT_GRAY + "Available weathers: " + TextFormatting.WHITE);
			// "clear" is added by hand because getWeather maps it to the dimension's default
			// weather, not to an entry of the list.
			weatherString.append("clear");

			for (Weather weather : Weather.weatherList) {
				if (weather != null) {
					weatherString.append(", ");
					// Null slots are skipped, and each name drops the first eight characters of
					// its language key.
					weatherString.append(weather.languageKey.substring(8));
				}
			}

			sender.sendMessage(weatherString.toString());
			return true;
		}

		World world = sender.getWorld();

		if (args[0].equals("next")) {
			world.weatherManager.skip();
			handler.sendCommandFeedback(sender, "Skipping to next weather");
			return true;
		}

		// The offset makes "set" optional, so "/weather set rain 30" and "/weather rain 30" both
		// read the weather name from args[offset].
		int offset = 0;

		if (args[0].equals("set")) {
			offset = 1;
		}

		if (args.length <= offset) {
			return false;
		}

		String weatherId = args[offset];
		Weather weather = getWeather(weatherId, world);

		if (weather == null) {
			throw new CommandError("Weather \"" + weatherId + "\" doesn't exist!");
		}

		Long duration = null;

		if (args.length > offset + 1) {
			// The duration is given in seconds and multiplied by 20, so 30 becomes 600. A
			// non-numeric value throws NumberFormatException at this point.
			duration = Long.parseLong(args[offset + 1]) * 20L;
		}

		Float power = null;

		if (args.length > offset + 2) {
			power = Float.parseFloat(args[offset + 2]);
		}

		// Power only takes effect together with a duration, because it is the third positional
		// argument.
		if (duration != null && power != null) {
			world.weatherManager.overrideWeather(weather, duration, power);
		} else if (duration != null) {
			world.weatherManager.overrideWeather(weather, duration);
		} else {
			world.weatherManager.overrideWeather(weather);
		}

		handler.sendCommandFeedback(sender, TextFormatting.LIGHT_GRAY + "Changing weather to " + TextFormatting.WHITE + weather.getLanguageKey().substring(8));

		return true;
	}

	@Override
	public boolean opRequired(String[] args) {
		return true;
	}

	@Override
	public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
		sender.sendMessage("/weather list");
		sender.sendMessage("/weather next");
		sender.sendMessage("/weather set <weather> [duration (sec)] [power (0.0-1.0)]");
		sender.sendMessage("/weather <weather> [duration (sec)] [power (0.0-1.0)]");
	}

	public static Weather getWeather(String string, World world) {
		try {
			// A numeric string selects a weather by id. Otherwise "clear", in any case, maps to
			// the world type's default weather, and any other text is looked up as a language key;
			// the caller reports a null result as an unknown weather.
			return Weather.getWeather(Integer.parseInt(string));
		} catch (NumberFormatException ignored) {
			if (string.equalsIgnoreCase("clear")) {
				Weather weather = world.worldType.getDefaultWeather();

				if (weather == null) {
					throw new CommandError("Dimension " + world.dimension.getTranslatedName() + " does not have a default weather!");
				}

				return weather;
			}

			return Weather.getWeatherByLanguageKey(string);
		}
	}
}
