/*
 * Base for icons that draw a rotating dial over a fixed background. postInit copies the bound
 * icon's pixels from the atlas into clockImageData. Subclasses supply getAngle and must fill
 * dialImageData and dialTexRes, which update reads but this class never assigns. Each update first
 * runs updateAngle, which eases angleFinal toward getAngle through the damped delta. It then
 * rebuilds imageData: marker pixels in the background are replaced with the dial sampled at the
 * rotated position, and all other pixels are copied unchanged.
 */
package net.minecraft.client.render.dynamictexture;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.IconCoordinate;
import net.minecraft.core.util.helper.MathHelper;

public abstract class DynamicTextureRotating extends DynamicTexture
{
	protected final Minecraft mc;
    protected byte[] dialImageData;
    protected int dialTexRes;
    protected byte[] clockImageData;
    /**
     * angleFinal is the smoothed angle in radians that is actually drawn, and delta is its
     * per-update change; both carry across calls to updateAngle.
     */
    protected double angleFinal;
    protected double delta;
	
	public DynamicTextureRotating(Minecraft minecraft, IconCoordinate texture) {
		this.mc = minecraft;
		this.texture = texture;
	}
	
	@Override
	public void postInit() {
		this.setTexture(this.texture);
	    BufferedImage atlas = this.texture.parentAtlas.atlas;
		
		int texSize = this.texture.getArea();
		
		// Create general clock image data
		this.clockImageData = new byte[texSize * 4];
		for(int x = 0; x < this.texture.width; x++) {
	        for(int y = 0; y < this.texture.height; y++) {
				int argb = atlas.getRGB(this.texture.iconX + x, this.texture.iconY + y);
				putPixel(this.clockImageData, y * this.texture.width + x, argb);
	        }
		}
	}
	
	public abstract double getAngle();
	
	public void updateAngle() {
		// Updates the angle for this render object
        
		double angle = this.getAngle();
		double angleSmooth;
		
        // These empty loops shift the target difference by whole turns into [-π, π), so the dial
        // takes the shorter way round.
        for(angleSmooth = angle - this.angleFinal; angleSmooth < -3.1415927410125732D; angleSmooth += 6.2831854820251465D) {
        	
        }

        for(; angleSmooth >= 3.1415927410125732D; angleSmooth -= 6.2831854820251465D) {
        	
        }

        // Clamping to ±1 rad caps how hard a large jump can pull the dial.
        if(angleSmooth < -1.0D) {
            angleSmooth = -1.0D;
        }

        if(angleSmooth > 1.0D) {
            angleSmooth = 1.0D;
        }

        // Example: angleFinal 0 and target 3 give a clamped difference of 1. delta becomes 0.1,
        // then 0.08 after damping, and angleFinal moves to 0.08.
        this.delta += angleSmooth * 0.1D;
        this.delta *= 0.8D;
        this.angleFinal += this.delta;
	}
	
	@Override
	public void update() {

		this.updateAngle();
		
        double sinAngle = Math.sin(this.angleFinal);
        double cosAngle = Math.cos(this.angleFinal);
		
		for(int px = 0; px < this.texture.width; px++) {
			
            for(int py = 0; py < this.texture.height; py++) {
            	
                int i = py * this.texture.width + px;

				int a = this.clockImageData[i * 4 + 3] & 255;
                int r = this.clockImageData[i * 4 + 0] & 255;
                int g = this.clockImageData[i * 4 + 1] & 255;
                int b = this.clockImageData[i * 4 + 2] & 255;
                
                // Only pixels with equal red and blue, zero green and nonzero blue mark the dial
                // area. Their red value becomes the shading factor.
                if(r == b && g == 0 && b > 0) {
                	
                    double pixelBrightness = r / 256D;
                    // Centres the pixel position to [-0.5, 0.5] and negates x; e.g. px 0 in a
                    // 16-wide icon gives x = 0.5.
                    double x = -((double)px / (this.texture.width - 1) - 0.5D);
                    double y = (double)py / (this.texture.height - 1) - 0.5D;
                    
                    // Rotates the centred point by angleFinal and scales it to dial pixels.
                    // Results that fall off the dial are clamped to its edge rather than skipped.
                    int x2 = (int)((x * cosAngle + y * sinAngle + 0.5D) * this.dialTexRes);
                    int y2 = (int)((y * cosAngle - x * sinAngle + 0.5D) * this.dialTexRes);
                    int dialIndex = MathHelper.clamp(x2, 0, this.dialTexRes - 1) + MathHelper.clamp(y2, 0, this.dialTexRes - 1) * this.dialTexRes;
                    
                    // Alpha is taken from the dial, while the colour is the dial colour darkened
                    // by the marker brightness r / 256.
                    a = this.dialImageData[dialIndex * 4 + 3] & 255;
                    r = this.dialImageData[dialIndex * 4 + 0] & 255;
                    g = this.dialImageData[dialIndex * 4 + 1] & 255;
                    b = this.dialImageData[dialIndex * 4 + 2] & 255;
                    
                    r = (int)(r * pixelBrightness);
                    g = (int)(g * pixelBrightness);
                    b = (int)(b * pixelBrightness);
                }
                
                this.imageData[i * 4 + 0] = (byte)r;
                this.imageData[i * 4 + 1] = (byte)g;
                this.imageData[i * 4 + 2] = (byte)b;
                this.imageData[i * 4 + 3] = (byte)a;
            }
		}
	}
}
