// Stand-in for the game's cycling seasons: the year progress is set by the caller.
package net.minecraft.core.world.season;

public class SeasonManagerCycle extends SeasonManager {
	public float yearProgress;

	public float getYearProgress() { return yearProgress; }
}
