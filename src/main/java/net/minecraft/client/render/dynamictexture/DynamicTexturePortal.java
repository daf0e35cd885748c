/*
 * Renders the nether portal animation as 32 precomputed RGBA frames and replays them in a loop.
 * postInit binds the portal icon, then for each frame and pixel sums two swirling layers plus
 * random noise and stores the result in portalTextureData. The Random is seeded with a constant,
 * so the noise is the same on every run. update only advances portalTickCounter and copies the
 * selected frame into imageData, so postInit must have run first. The altTexture flag centres both
 * layers at the same point instead of offsetting the second.
 */
package net.minecraft.client.render.dynamictexture;

import java.util.Random;

import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.core.util.helper.MathHelper;

public class DynamicTexturePortal extends DynamicTexture
{
	private boolean altTexture;
	private int portalTickCounter;
	/**
	 * Holds one byte array per frame, with four bytes per pixel in row-major order.
	 */
	private byte[][] portalTextureData;

	public DynamicTexturePortal(boolean altTexture) {
        this.portalTickCounter = 0;
        this.altTexture = altTexture;
    }
	
	@Override
	public void postInit() {
		this.setTexture(TextureRegistry.getTexture("minecraft:block/portal_nether"));
		
		Random random = new Random(100L);

		// Build textures for each of the 32 ticks of animation
		this.portalTextureData = new byte[32][this.texture.getArea() * 4];
		
        for(int i = 0; i < 32; i++ ) {
        
            for(int x = 0; x < this.texture.width; x++) {

                for(int y = 0; y < this.texture.height; y++) {

                    float brightness = 0.0F;
                    
                    // Two layers for each texture
                    for(int layer = 0; layer < 2; layer++ ) {
                    	
                        float swirlX;
                        float swirlY;

                        if(this.altTexture) {
                        	
                            swirlX = 0.0F;
                            swirlY = 0.0F;
                            
                        } else {
                            
                            // Non-alt mode shifts layer 1 by half the icon size, using integer
                            // division (e.g. 8 for a width of 16). Its swirl then centres in the
                            // middle of the tile, while layer 0 centres on pixel 0,0.
                            swirlX = layer * this.texture.width / 2;
                            swirlY = layer * this.texture.height / 2;
                        
                        }

                        // Maps the pixel offset from the swirl centre into [-1, 1). The checks
                        // below wrap values outside that range by 2, so the swirl repeats across
                        // the tile edges.
                        float nx = (x - swirlX) / this.texture.width * 2.0F;
                        float ny = (y - swirlY) / this.texture.height * 2.0F;
                        
                        if(nx < -1.0F) {
                            nx += 2.0F;
                        }
                        
                        if(nx >= 1.0F) {
                            nx -= 2.0F;
                        }
                        
                        if(ny < -1.0F) {
                            ny += 2.0F;
                        }
                        
                        if(ny >= 1.0F) {
                            ny -= 2.0F;
                        }
                        
                        float distSq = nx * nx + ny * ny;
                        // The phase term moves a full 2π over 32 frames, and distSq * 10 twists it
                        // into a spiral. The factor layer * 2 - 1 is -1 for layer 0 and +1 for
                        // layer 1, so the two layers turn in opposite directions.
                        float angle = (float) Math.atan2(ny, nx) + ((i / 32.0f * 3.1415927F * 2.0F) - distSq * 10.0F + layer * 2) * (layer * 2 - 1);
                        // sin is remapped to [0, 1] and divided by distSq + 1, so it fades with
                        // distance from the centre. Each layer then adds at most 0.5.
                        angle = (MathHelper.sin(angle) + 1.0F) / 2.0F;
                        angle /= distSq + 1.0F;
                        brightness += angle * 0.5F;
                    }

                    brightness += random.nextFloat() * 0.1F;
                    
                    // Example: brightness = 0.5 gives r=105, g=15, b=205, a=205.
                    int r = (int)(brightness * brightness * 200.0F + 55.0F);
                    int g = (int)(brightness * brightness * brightness * brightness * 255.0F);
                    int b = (int)(brightness * 100.0F + 155.0F);
                    int a = (int)(brightness * 100.0F + 155.0F);
                    
                    int index = y * this.texture.width + x;
                    
                    this.portalTextureData[i][index * 4 + 0] = (byte)r;
                    this.portalTextureData[i][index * 4 + 1] = (byte)g;
                    this.portalTextureData[i][index * 4 + 2] = (byte)b;
                    this.portalTextureData[i][index * 4 + 3] = (byte)a;
                }
            }
        }
	}

	@Override
	public void update() {
		++this.portalTickCounter;
		// Masking with 31 picks frames 0 to 31 cyclically, even after the counter overflows to
		// negative values. Because the counter starts at 0 and is incremented first, the first
		// update shows frame 1.
		byte[] frame = this.portalTextureData[this.portalTickCounter & 31];

		for (int i = 0; i < this.texture.getArea(); ++i) {
			// Masking with 255 turns the signed bytes back into values from 0 to 255 before they
			// are stored again as bytes.
			int r = frame[i * 4 + 0] & 255;
			int g = frame[i * 4 + 1] & 255;
			int b = frame[i * 4 + 2] & 255;
			int a = frame[i * 4 + 3] & 255;
			this.imageData[i * 4 + 0] = (byte) r;
			this.imageData[i * 4 + 1] = (byte) g;
			this.imageData[i * 4 + 2] = (byte) b;
			this.imageData[i * 4 + 3] = (byte) a;
		}
	}
}
