/*
 * Supplies the calendar item's dial angle in radians to DynamicTextureAbstractClock, using the
 * dialseason image and the calendar icon.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.core.world.season.SeasonManagerCycle;

public class DynamicTextureCalendar extends DynamicTextureAbstractClock {

	public DynamicTextureCalendar(Minecraft minecraft) {
		super(minecraft, "/misc/dialseason.png", TextureRegistry.getTexture("minecraft:item/tool_calendar"));
	}

	@Override
	public double getAngle()
	{
		double angle = 0.0D;

		if (mc.theWorld != null && mc.thePlayer != null) {
			if (mc.theWorld.getSeasonManager() instanceof SeasonManagerCycle) {
                SeasonManagerCycle cycleManager = (SeasonManagerCycle)mc.theWorld.getSeasonManager();
				// Subtracting a quarter puts zero at year progress 0.25, so progress 0.5 gives
				// 0.25 × 2π = π/2; without a cycling season manager each call returns a new random
				// angle, and with no world or player the angle stays 0.
				float yearProgress = cycleManager.getYearProgress() - 0.25F;
				angle = yearProgress * Math.PI * 2.0D;
			} else {
				angle = Math.random() * Math.PI * 2.0D;
			}
		}

        return angle;
	}
}
