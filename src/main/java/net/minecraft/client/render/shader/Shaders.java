package net.minecraft.client.render.shader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.tessellator.Tessellator;

/**
 * Shared shader state: whether shaders may be used at all, the uniforms every pass gets, and the
 * screen-covering quad a pass draws.
 */
public class Shaders {
	public static boolean enableShaders = false;

	/** The bound shader gets the frame size and the world time in ticks plus the partial tick. */
	public static void setUniforms(Minecraft mc, Shader shader, float partialTicks) {
		shader.uniformFloat("viewWidth", mc.resolution.width);
		shader.uniformFloat("viewHeight", mc.resolution.height);
		shader.uniformFloat("worldTime", mc.theWorld == null ? partialTicks : mc.theWorld.worldTime + partialTicks);
	}

	/** A quad from (-1, -1) to (1, 1) with UVs 0 to 1. */
	public static void drawFullscreenRect() {
		Tessellator t = Tessellator.instance;
		t.startDrawingQuads();
		t.addVertexWithUV(-1.0D, -1.0D, 0.0D, 0.0D, 0.0D);
		t.addVertexWithUV(1.0D, -1.0D, 0.0D, 1.0D, 0.0D);
		t.addVertexWithUV(1.0D, 1.0D, 0.0D, 1.0D, 1.0D);
		t.addVertexWithUV(-1.0D, 1.0D, 0.0D, 0.0D, 1.0D);
		t.draw();
	}
}
