/*
 * Sends weather commands as the console, as named players and as the single player through one
 * shared Start, then checks the world's current weather and the replies each sender gets. Players
 * are made ops by the op line. A player's replies appear as Packet3Chat lines addressed to them,
 * and the single player's replies appear as chat lines. Because the world is shared, the refusal
 * tests first set clear weather from the console, so a refused change can be seen.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.world.weather.Weather;

class WeatherCommandTest {
	@TempDir static File dir;
	static Start start;

	@BeforeAll
	static void setUp() {
		start = new Start(dir);
	}

	@Test
	void consoleSetsWeatherAndOpsAreTold() throws Exception {
		String out = Lines.run(start, "op alice", "player bob weather list", "console weather set rain 30 0.5");
		assertEquals(Weather.overworldRain, start.world.weatherManager.getCurrentWeather());
		// A console change is echoed to ops such as alice and to the log, but not to bob, who was
		// never made op.
		assertTrue(out.contains("to alice: Packet3Chat message=Console: Changing weather to rain"), out);
		assertFalse(out.contains("to bob: Packet3Chat message=Console"), out);
		assertTrue(out.contains("log: Console: Changing weather to rain"), out);
		// w is accepted as a short form of weather, and set may be left out.
		Lines.run(start, "console w snow");
		assertEquals(Weather.overworldSnow, start.world.weatherManager.getCurrentWeather());
	}

	@Test
	void playerWithoutOpIsRefused() throws Exception {
		String out = Lines.run(start, "console weather clear", "player bob weather rain");
		assertEquals(Weather.overworldClear, start.world.weatherManager.getCurrentWeather());
		assertTrue(out.contains("to bob: Packet3Chat message=You don't have permission"), out);
	}

	@Test
	void unknownWeatherAndMissingArgumentsAnswerTheSender() throws Exception {
		String out = Lines.run(start, "op carol", "player carol weather nosuch", "player carol weather");
		assertTrue(out.contains("to carol: Packet3Chat message=Weather \"nosuch\" doesn't exist!"), out);
		assertTrue(out.contains("to carol: Packet3Chat message=/weather set <weather>"), out);
		out = Lines.run(start, "player carol weather set");
		assertTrue(out.contains("to carol: Packet3Chat message=/weather set <weather>"), out);
	}

	@Test
	void singlePlayerNeedsCheats() throws Exception {
		String out = Lines.run(start, "console weather clear", "cheats false", "/w rain");
		assertEquals(Weather.overworldClear, start.world.weatherManager.getCurrentWeather());
		assertTrue(out.contains("chat: You don't have permission"), out);
		out = Lines.run(start, "cheats true", "/w rain", "/weather next");
		assertEquals(Weather.overworldRain, start.world.weatherManager.getCurrentWeather());
		assertTrue(out.contains("chat: Changing weather to rain"), out);
	}
}
