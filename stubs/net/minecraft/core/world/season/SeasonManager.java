// Stand-in for the game's season manager.
package net.minecraft.core.world.season;

public class SeasonManager {
}
