/*
 * Draws the compass icon by restoring its original atlas pixels and painting a needle on top.
 * postInit must run before update: it binds the icon, copies the untouched pixels into
 * compassImageData and sets the scale. update finds the direction to the world spawn, eases the
 * drawn angle toward it through a damped velocity kept in angleFinal and delta, then plots two
 * lines of pixels.
 */
package net.minecraft.client.render.dynamictexture;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.chunk.ChunkCoordinates;

public class DynamicTextureCompass extends DynamicTexture {
	private Minecraft mc;
	private byte[] compassImageData;

	private double angleFinal;
	private double delta;
	private double scaleFactor;

	public DynamicTextureCompass(Minecraft minecraft) {
		mc = minecraft;
	}

	@Override
	public void postInit() {
		setTexture(TextureRegistry.getTexture("minecraft:item/tool_compass"));
		BufferedImage image = texture.parentAtlas.atlas;
		compassImageData = new byte[texture.getArea() * 4];

		for (int x = 0; x < texture.width; x++) {
			for (int y = 0; y < texture.height; y++) {
				putPixel(compassImageData, y * texture.width + x, image.getRGB(texture.iconX + x,
																				   texture.iconY + y));
			}
		}

		// A 16-pixel-wide icon gives 1 and a 32-pixel one gives 2; the needle loops scale their
		// length by it.
		scaleFactor = texture.width / 16D;
	}

	@Override
	public void update() {
		// Restoring the saved pixels first erases the needle drawn by the previous update.
		for (int pixelX = 0; pixelX < texture.width; ++pixelX) {
			for (int pixelY = 0; pixelY < texture.height; ++pixelY) {
				int i = pixelY * texture.width + pixelX;
				int a = compassImageData[i * 4 + 3] & 0xff;
				int r = compassImageData[i * 4 + 0] & 0xff;
				int g = compassImageData[i * 4 + 1] & 0xff;
				int b = compassImageData[i * 4 + 2] & 0xff;
				imageData[i * 4 + 0] = (byte) r;
				imageData[i * 4 + 1] = (byte) g;
				imageData[i * 4 + 2] = (byte) b;
				imageData[i * 4 + 3] = (byte) a;
			}
		}

		double angle = 0.0D;

		if (mc.theWorld != null && mc.thePlayer != null) {
			ChunkCoordinates spawn = mc.theWorld.getSpawnPoint();
			double dx = spawn.x - mc.thePlayer.x;
			double dz = spawn.z - mc.thePlayer.z;
			angle = (mc.thePlayer.yRot - 90.0F) * Math.PI / 180.0D - Math.atan2(dz, dx);

			if (mc.theWorld.dimension == Dimension.nether) {
				angle = Math.random() * Math.PI * 2.0D;
			}
		}

		double angleSmooth;

		// Wraps the difference into [-π, π) so the needle turns the short way, then clamps it to
		// ±1 radian.
		for (angleSmooth = angle - angleFinal; angleSmooth < -Math.PI; angleSmooth += Math.PI * 2D) {
		}

		for (; angleSmooth >= Math.PI; angleSmooth -= Math.PI * 2D) {
		}

		if (angleSmooth < -1.0D) {
			angleSmooth = -1.0D;
		}

		if (angleSmooth > 1.0D) {
			angleSmooth = 1.0D;
		}

		// Damped spring: with a difference of 1 and delta starting at 0, delta becomes 0.08 after
		// one update, so the needle moves toward the target instead of jumping.
		delta += angleSmooth * 0.1D;
		delta *= 0.8D;
		angleFinal += delta;
		double x = Math.sin(angleFinal);
		double y = Math.cos(angleFinal);
		double xs = texture.width / 2D + 0.5;
		double ys = texture.height / 2D - 0.5;
		int i;
		int x2;
		int y2;
		int j;

		// Grey crossbar perpendicular to the needle, stepping 0.3 pixels per index with the
		// vertical offset halved.
		for (i = (int) (-4 * scaleFactor); i <= (int) (4 * scaleFactor); ++i) {
			x2 = (int) (xs + y * i * 0.3D);
			y2 = (int) (ys - x * i * 0.3D * 0.5D);
			j = y2 * texture.width + x2;
			int r = 100;
			int g = 100;
			int b = 100;
			int a = 255;
			imageData[j * 4 + 0] = (byte) r;
			imageData[j * 4 + 1] = (byte) g;
			imageData[j * 4 + 2] = (byte) b;
			imageData[j * 4 + 3] = (byte) a;
		}

		// Needle along the angle: indexes below zero are grey and those from zero up are red, so
		// with scale 1 the red half reaches 16 × 0.3 = 4.8 pixels from the centre.
		for (i = (int) (-8 * scaleFactor); i <= (int) (16 * scaleFactor); ++i) {
			x2 = (int) (xs + x * i * 0.3D);
			y2 = (int) (ys + y * i * 0.3D * 0.5D);
			j = y2 * texture.width + x2;
			int r = i >= 0 ? 255 : 100;
			int g = i >= 0 ? 20 : 100;
			int b = i >= 0 ? 20 : 100;
			int a = 255;
			imageData[j * 4 + 0] = (byte) r;
			imageData[j * 4 + 1] = (byte) g;
			imageData[j * 4 + 2] = (byte) b;
			imageData[j * 4 + 3] = (byte) a;
		}
	}
}
