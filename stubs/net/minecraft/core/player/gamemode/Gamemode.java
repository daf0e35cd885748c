// Stand-in for the game's game modes.
package net.minecraft.core.player.gamemode;

public class Gamemode {
	public static final Gamemode survival = new Gamemode(true, true, 4.0F, 3.0F);
	public static final Gamemode creative = new Gamemode(false, true, 6.0F, 3.0F);
	public static final Gamemode spectator = new Gamemode(false, false, 0.0F, 0.0F);
	private final boolean breakingAnim, interact;
	private final float blockReach, entityReach;

	public Gamemode(boolean breakingAnim, boolean interact, float blockReach, float entityReach) {
		this.breakingAnim = breakingAnim; this.interact = interact; this.blockReach = blockReach; this.entityReach = entityReach;
	}

	public boolean doBlockBreakingAnim() { return breakingAnim; }

	public boolean canInteract() { return interact; }

	public float getBlockReachDistance() { return blockReach; }

	public float getEntityReachDistance() { return entityReach; }
}
