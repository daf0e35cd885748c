/*
 * Spins the trommel front icon at a constant rate instead of easing toward a target. postInit
 * loads the foreground as the rotating dial and the background as the static image, both read from
 * the bound icon's atlas; it does not call the base postInit. updateAngle replaces the base
 * smoothing. Each call it steps rotation by speed in the chosen direction, keeps it within one
 * turn, and hands it to angleFinal for the base update to draw.
 */
package net.minecraft.client.render.dynamictexture;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.IconCoordinate;
import net.minecraft.client.render.stitcher.TextureRegistry;

public class DynamicTextureTrommel extends DynamicTextureRotating {
	
	private boolean counterClockwise;
	private double rotation = 0;
	/**
	 * Measured in radians per update, so a full turn takes 2π / 0.12, about 52 updates.
	 */
	private double speed = 0.12;
	
	public DynamicTextureTrommel(Minecraft minecraft, IconCoordinate texture, boolean counterClockwise) {
		super(minecraft, texture);
		this.counterClockwise = counterClockwise;
	}

	@Override
	public void postInit() {
		this.setTexture(this.texture);
		BufferedImage atlasImage = this.texture.parentAtlas.atlas;
		
		// Load the dial texture (foreground)
		IconCoordinate dialTexture = TextureRegistry.getTexture("minecraft:block/trommel_active_front_foreground");
		this.dialImageData = new byte[dialTexture.getArea() * 4];
		for(int x = 0; x < dialTexture.width; x++) {
        	for(int y = 0; y < dialTexture.height; y++) {
				int argb = atlasImage.getRGB(dialTexture.iconX + x, dialTexture.iconY + y);
				putPixel(this.dialImageData, y * dialTexture.width + x, argb);
        	}
        }
        // The base update uses this one value as both the dial width and its row stride.
        this.dialTexRes = dialTexture.width;
        
        // Load the clock image (background)
        IconCoordinate clockTexture = TextureRegistry.getTexture("minecraft:block/trommel_active_front_background");
		this.clockImageData = new byte[clockTexture.getArea() * 4];
		for(int x = 0; x < clockTexture.width; x++) {
			for(int y = 0; y < clockTexture.height; y++) {
				int argb = atlasImage.getRGB(clockTexture.iconX + x, clockTexture.iconY + y);
				putPixel(this.clockImageData, y * clockTexture.width + x, argb);
			}
        }
	}
	
	@Override
	public double getAngle() {
		return 0;
	}
	
	@Override
	public void updateAngle() {
		if (counterClockwise) {
			this.rotation -= speed;
			// Counter-clockwise wraps at 0 and clockwise wraps above 2π, so rotation stays within
			// one turn in either direction.
			if (this.rotation < 0) this.rotation += 2 * Math.PI;
		}
		else {
			this.rotation += speed;
			if (this.rotation > 2 * Math.PI) this.rotation -= 2 * Math.PI;
		}
		this.angleFinal = this.rotation;
	}
	
}
