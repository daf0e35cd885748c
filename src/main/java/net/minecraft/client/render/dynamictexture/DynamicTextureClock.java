/*
 * Supplies the clock item's dial angle in radians to DynamicTextureAbstractClock from the world's
 * celestial angle, using the dial image and the clock icon.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.core.world.Dimension;

public class DynamicTextureClock extends DynamicTextureAbstractClock {

	public DynamicTextureClock(Minecraft minecraft) {
		super(minecraft, "/misc/dial.png", TextureRegistry.getTexture("minecraft:item/tool_clock"));
	}

	@Override
	public double getAngle()
	{
		double angle = 0.0D;

		if (mc.theWorld != null && mc.thePlayer != null) {
			float celestialAngle = mc.theWorld.getCelestialAngle(1.0F);
			// The celestial fraction is negated and scaled to a full turn, so 0.25 gives -π/2; in
			// the nether it is replaced by a new random angle on each call.
			angle = -celestialAngle * Math.PI * 2.0D;

			if (mc.theWorld.dimension == Dimension.nether) {
				angle = Math.random() * Math.PI * 2.0D;
			}
		}

        return angle;
	}
}
