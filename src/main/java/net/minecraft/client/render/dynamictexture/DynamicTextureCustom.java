/*
 * Plays a texture-pack animation stored as a vertical strip of square frames, optionally
 * configured by a JSON file beside the image. The constructor decodes every frame into frameData
 * up front, duplicating each into a 2×2 grid when tile2x2 is set, and resizes the target icon to
 * match. Each update counts nextFrameDelay down, picks the next frame through getNextFrame, and
 * copies that frame, or a blend of the previous and current frames when interpolating, into
 * imageData.
 */
package net.minecraft.client.render.dynamictexture;

import com.b100.json.element.JsonObject;

import java.awt.image.BufferedImage;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.stitcher.IconCoordinate;
import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.render.texturepack.TexturePackException;
import net.minecraft.client.util.helper.TexturePackJsonHelper;
import net.minecraft.client.util.helper.Textures;

public class DynamicTextureCustom extends DynamicTexture {
	private static Random rand = new Random();
	private int frameCount;
	/** RGBA data */
	private byte[] frameData;

	/**
	 * Optional playback order from the JSON; when set, currentFrame and previousFrame index into
	 * this list rather than into the strip.
	 */
	private int[] frames;
	private int frametime = 1;
	private boolean random = false;
	private boolean interpolate = false;
	private boolean tile2x2 = false;
	/**
	 * -1 means nothing shown yet, so the first sequential step lands on 0.
	 */
	private int currentFrame = -1;
	private int previousFrame = -1;
	private int nextFrameDelay = 0;

	public DynamicTextureCustom(Minecraft mc, TexturePack texturePack, String animationSource, String texturePath,
								boolean shouldBeTiled) {
		IconCoordinate texture = TextureRegistry.getTexture(texturePath);
		BufferedImage image = Textures.readImage(texturePack.getResourceAsStream(animationSource));

		try {
			if (image == null) {
				throw new TexturePackException("Could not load image!");
			}

			if (image.getHeight() < image.getWidth()) {
				throw new TexturePackException("Height is smaller than width!");
			}
		} catch (TexturePackException e) {
			throw new TexturePackException("Error in animation " + animationSource, e);
		}

		// A 16-wide, 64-high strip gives 4 frames; rows that do not fill a whole frame are dropped
		// by the integer division.
		frameCount = image.getHeight() / image.getWidth();
		String jsonFilePath = animationSource.replace(".png", ".json");

		if (texturePack.hasFile(jsonFilePath)) {
			try {
				JsonObject rootObject = TexturePackJsonHelper.readJsonObject(texturePack, jsonFilePath);

				if (rootObject.has("frametime")) {
					frametime = TexturePackJsonHelper.getInteger(rootObject, "frametime");
				}

				if (rootObject.has("random")) {
					random = TexturePackJsonHelper.getBoolean(rootObject, "random");
				}

				if (rootObject.has("interpolate")) {
					interpolate = TexturePackJsonHelper.getBoolean(rootObject, "interpolate");
				}

				if (rootObject.has("frames")) {
					frames = TexturePackJsonHelper.getIntArray(rootObject, "frames");

					for (int i = 0; i < frames.length; i++) {
						// Each listed frame must be below frameCount, so a bad entry fails at load
						// rather than reading past frameData later.
						if (frames[i] >= frameCount) {
							throw new TexturePackException("Invalid frame number: " + frames[i]);
						}
					}
				}

				if (rootObject.has("tile2x2")) {
					tile2x2 = TexturePackJsonHelper.getBoolean(rootObject, "tile2x2");
				}
			} catch (Exception e) {
				throw new TexturePackException("Error in " + jsonFilePath, e);
			}
		}

		int tileCount = 1; // for tile2x2 setting

		if (tile2x2) {
			tileCount = 2;
		}

		int res = image.getWidth();
		// With tile2x2 a 16-pixel source yields a 32×32 icon holding four copies of each frame.
		int tiledRes = res * tileCount;

		// pre-stitched textures have a static location, but they need a size
		texture.setDimension(tiledRes, tiledRes);
		texture.parentAtlas.dontSetSize.add(texture);
		setTexture(texture);

		frameData = new byte[(tiledRes * tiledRes * 4 * frameCount)]; // 4=RGBA

		for (int frame = 0; frame < frameCount; frame++) {
			// Transfer pixels one-by-one
			for (int x = 0; x < res; x++) {
				for (int y = 0; y < res; y++) {
					int c = image.getRGB(x, frame * res + y);

					for (int tileX = 0; tileX < tileCount; tileX++) {
						for (int tileY = 0; tileY < tileCount; tileY++) {
							int x1 = tileX * res + x;
							int y1 = tileY * res + y;
							// Frames are stored back to back, each tiledRes × tiledRes pixels laid
							// out row by row.
							int i = frame * tiledRes * tiledRes + y1 * tiledRes + x1;
							putPixel(frameData, i, c);
						}
					}
				}
			}
		}
	}

	@Override
	public void postInit() {
	}

	@Override
	public void update() {
		if (interpolate) {
			if (nextFrameDelay > 0) {
				nextFrameDelay--;
			}

			if (nextFrameDelay <= 0) {
				nextFrameDelay = frametime;
				previousFrame = currentFrame;
				currentFrame = getNextFrame();
			}

			// With frametime 4 the delay reads 4, 3, 2, 1 across one frame, giving blend factors
			// 0, 0.25, 0.5, 0.75; when it reaches 0 the frame advances and blending restarts from
			// the new previous frame.
			float blendFactor = 1.0F - (float) nextFrameDelay / frametime;

			if (previousFrame == -1) {
				// If there is nothing to interpolate with, just do the
				// normal animation thing
				this.transferFrame(currentFrame);
			} else {
				this.transferBlendedFrame(previousFrame, currentFrame, blendFactor);
			}
		} else {
			// The delay is reset to frametime whenever a frame is chosen and counted down on later
			// calls, so with frametime 4 each frame stays for four updates; the first call
			// advances at once because the delay starts at 0.
			if (nextFrameDelay > 0) {
				nextFrameDelay--;

				if (nextFrameDelay > 0) {
					return;
				}
			}

			nextFrameDelay = frametime;
			previousFrame = currentFrame;
			currentFrame = getNextFrame();

			// imageData already holds this frame, so the copy is skipped; this happens with a
			// single frame or when a random pick repeats.
			if (currentFrame == previousFrame) {
				return;
			}

			this.transferFrame(currentFrame);
		}
	}

	/**
	 * Gets the number of the next frame to display
	 *
	 * @return The next frame number to display
	 */
	private int getNextFrame() {
		// The number of selectable positions is the frames list length when present, otherwise the
		// strip's frame count.
		int max = frameCount;

		if (frames != null) {
			max = frames.length;
		}

		if (random) {
			// Pick a random frame, but don't move to the modulus framecount
			// since that's not necessary for selecting a random frame
			return rand.nextInt(max);
		} else {
			// Sequential order wraps, for example from 3 back to 0 with four positions.
			return (currentFrame + 1) % max;
		}
	}

	private void transferFrame(int frame) {
		// Calculate frame data location when using the frames array
		if (frames != null) {
			frame = frames[frame];
		}

		for (int x = 0; x < texture.width; x++) {
			for (int y = 0; y < texture.height; y++) {
				// The source offset skips frame × area pixels in frameData, then picks this pixel
				// within the frame, times four bytes.
				int srcIndex = (((frame * texture.getArea()) + y * texture.width) + x) << 2;
				int dstIndex = (((y * texture.height) + x) << 2);
				this.imageData[dstIndex + 0] = this.frameData[srcIndex + 0];
				this.imageData[dstIndex + 1] = this.frameData[srcIndex + 1];
				this.imageData[dstIndex + 2] = this.frameData[srcIndex + 2];
				this.imageData[dstIndex + 3] = this.frameData[srcIndex + 3];
			}
		}
	}

	private void transferBlendedFrame(int frame1, int frame2, float blendFactor) {
		// If the blending factor is outside (0,1), just do the regular frame
		// transfer
		if (blendFactor <= 0.0F) {
			transferFrame(frame1);
		} else if (blendFactor >= 1.0F) {
			transferFrame(frame2);
		} else {
			// First, if using the frame array, read the actual positions of
			// those frames
			if (frames != null) {
				frame1 = frames[frame1];
				frame2 = frames[frame2];
			}

			// Now, we are going to inefficiently blend pixel by pixel
			for (int x = 0; x < texture.width; x++) {
				for (int y = 0; y < texture.height; y++) {
					// << 2 multiplies by 4 (i.e. one byte per component,
					// 4 components per pixel)
					int frame1Index = (((frame1 * texture.getArea()) + y * texture.width) + x) << 2;
					int frame2Index = (((frame2 * texture.getArea()) + y * texture.width) + x) << 2;
					int destIndex = (((y * texture.width) + x) << 2);
					this.imageData[destIndex + 0] = this.blend(this.frameData[frame1Index + 0],
																   this.frameData[frame2Index + 0],
																   blendFactor);
					this.imageData[destIndex + 1] = this.blend(this.frameData[frame1Index + 1],
																   this.frameData[frame2Index + 1],
																   blendFactor);
					this.imageData[destIndex + 2] = this.blend(this.frameData[frame1Index + 2],
																   this.frameData[frame2Index + 2],
																   blendFactor);
					this.imageData[destIndex + 3] = this.blend(this.frameData[frame1Index + 3],
																   this.frameData[frame2Index + 3],
																   blendFactor);
				}
			}
		}
	}

	private byte blend(int a, int b, float factor) {
		// Masking reads the bytes as 0..255; for example 200 and 100 with factor 0.25 give 200 ×
		// 0.75 + 100 × 0.25 = 175.
		int c = (int) (((a & 0xff) * (1F - factor)) + ((b & 0xff) * factor));
		return (byte) c;
	}
}
