/*
 * Loads, uploads and caches the client's OpenGL textures, and drives the animated textures written
 * into the block atlases. Images are resolved by name through the texture pack list. The prefixes
 * "##", "%clamp%" and "%blur%" select column unwrapping, clamped wrapping or linear filtering.
 * Clamp and blur reach setupTexture through two instance flags, which are set just before an
 * upload and cleared after it. refreshTextures is the reload path: it rebuilds the animation list,
 * regenerates every atlas, re-uploads each cached texture under its existing id, and then reloads
 * colors, the font and other dependents. updateDynamicTextures writes each animation frame into
 * its atlas region and, when mipmaps are on, into each mip level.
 */
package net.minecraft.client.render;

import com.b100.json.element.JsonArray;
import com.b100.json.element.JsonElement;
import com.b100.json.element.JsonObject;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.GLAllocation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.popup.GuiPopup;
import net.minecraft.client.gui.popup.PopupBuilder;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.enums.MipmapType;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.render.dynamictexture.DynamicTexture;
import net.minecraft.client.render.dynamictexture.DynamicTextureCalendar;
import net.minecraft.client.render.dynamictexture.DynamicTextureClock;
import net.minecraft.client.render.dynamictexture.DynamicTextureCompass;
import net.minecraft.client.render.dynamictexture.DynamicTextureCustom;
import net.minecraft.client.render.dynamictexture.DynamicTextureFire;
import net.minecraft.client.render.dynamictexture.DynamicTextureFireflyJar;
import net.minecraft.client.render.dynamictexture.DynamicTextureLavaFlowing;
import net.minecraft.client.render.dynamictexture.DynamicTextureLavaStill;
import net.minecraft.client.render.dynamictexture.DynamicTexturePortal;
import net.minecraft.client.render.dynamictexture.DynamicTextureTrommel;
import net.minecraft.client.render.dynamictexture.DynamicTextureWaterFlow;
import net.minecraft.client.render.dynamictexture.DynamicTextureWaterStill;
import net.minecraft.client.render.stitcher.AtlasStitcher;
import net.minecraft.client.render.stitcher.IconCoordinate;
import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.render.texturepack.TexturePackException;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.client.util.helper.Colors;
import net.minecraft.client.util.helper.TexturePackJsonHelper;
import net.minecraft.client.util.helper.Textures;
import net.minecraft.core.util.helper.Buffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class RenderEngine {

	/**
	 * When true, generateMipmaps uploads every level to level 0, so the smallest level is the one
	 * left visible, and neither the max level nor the mipmap filter is set.
	 */
	public static boolean debugMipmap = false;
	/**
	 * Turns on the pass in generateMipmaps that gives fully transparent pixels the RGB of an
	 * opaque pixel in the same tile before downsampling.
	 */
	private static boolean fixArtifacts = true;
	
    /**
     * Maps the full requested name, prefix included, to a GL id; getTexture fills it and
     * refreshTextures re-uploads each entry in place.
     */
    private Map<String, Integer> textureMap;
    /**
     * Maps a name to an ARGB pixel array; refreshTextures refills the same arrays, so callers
     * holding one see the new pack's pixels.
     */
    private Map<String, int[]> intArrayTextureData;
    /**
     * Holds images uploaded through allocateAndSetupTexture so refreshTextures can upload them
     * again under the same id; deleteTexture drops the entry.
     */
    private Map<Integer, BufferedImage> textureIdToImageMap;
    /**
     * Keyed by URL, so each URL gets one DownloadedTexture that later calls reuse.
     */
    private Map<String, DownloadedTexture> downloadedTextures;
    /**
     * Every entry is advanced and uploaded on each updateDynamicTextures call, in list order.
     */
    private List<DynamicTexture> dynamicTextures;
    /**
     * Filled only when animations are off; refreshTextures writes each entry once.
     */
    private List<DynamicTexture> staticTrommels;
    private GameSettings gameSettings;
    public final Minecraft mc;
    public TexturePackList texturePacks;
    /**
     * Transient flag read by setupTexture and updateTextureData; it must be cleared after the
     * upload it was set for, or later uploads inherit clamping.
     */
    private boolean clampTexture;
    private boolean blurTexture;

    public RenderEngine(Minecraft minecraft, TexturePackList texturePacks, GameSettings gameSettings) {
        textureMap = new HashMap<>();
        intArrayTextureData = new HashMap<>();
        textureIdToImageMap = new HashMap<>();
        downloadedTextures = new HashMap<>();
        dynamicTextures = new ArrayList<>();
        staticTrommels = new ArrayList<>();
        mc = minecraft;
        clampTexture = false;
        blurTexture = false;
        this.texturePacks = texturePacks;
        this.gameSettings = gameSettings;
    }
    
    /**
     * Rebuilds both lists from scratch. For each built-in animation, a texture pack's custom strip
     * is used only when the setting is 2 and some pack has the file; otherwise the built-in
     * generator is used. A TexturePackException thrown inside the try skips the remaining entries
     * of that block, is added to errors, and does not stop animations.json, the trommels or the
     * clock, calendar and compass.
     */
    public void initDynamicTextures(List<Throwable> errors) {
    	System.out.println("Initializing Dynamic Textures...");
    	
    	dynamicTextures.clear();
    	staticTrommels.clear();
    	// Value 0 turns animations off, 2 also allows custom strips from packs, and any other
    	// value uses only the built-in generators.
    	if(mc.gameSettings.animations.value != 0) {
    		boolean useCustomAnimations = mc.gameSettings.animations.value == 2;
    		try {
    			TexturePack tp = mc.texturePackList.getHighestPriorityTexturePackWithFile("/anim/custom_water_still.png");
    			if(useCustomAnimations && tp != null) {
    				dynamicTextures.add(new DynamicTextureCustom(mc, tp, "/anim/custom_water_still.png", "minecraft:block/water_still", false));
    			}else{
    				dynamicTextures.add(new DynamicTextureWaterStill());
    			}
    			tp = mc.texturePackList.getHighestPriorityTexturePackWithFile("/anim/custom_water_flowing.png");
    			if(useCustomAnimations && tp != null) {
    				dynamicTextures.add(new DynamicTextureCustom(mc, tp, "/anim/custom_water_flowing.png", "minecraft:block/water_flowing", true));
    			}else{
    				dynamicTextures.add(new DynamicTextureWaterFlow());
    			}
    			tp = mc.texturePackList.getHighestPriorityTexturePackWithFile("/anim/custom_lava_still.png");
    			if(useCustomAnimations && tp != null) {
    				dynamicTextures.add(new DynamicTextureCustom(mc, tp, "/anim/custom_lava_still.png", "minecraft:block/lava_still", false));
    			}else{
    				dynamicTextures.add(new DynamicTextureLavaStill());
    			}
    			tp = mc.texturePackList.getHighestPriorityTexturePackWithFile("/anim/custom_lava_flowing.png");
    			if(useCustomAnimations && tp != null) {
    				dynamicTextures.add(new DynamicTextureCustom(mc, tp, "/anim/custom_lava_flowing.png", "minecraft:block/lava_flowing", true));
    			}else{
    				dynamicTextures.add(new DynamicTextureLavaFlowing());
    			}
    			tp = mc.texturePackList.getHighestPriorityTexturePackWithFile("/anim/custom_portal.png");
    			if(useCustomAnimations && tp != null) {
    				dynamicTextures.add(new DynamicTextureCustom(mc, tp, "/anim/custom_portal.png", "minecraft:block/portal_nether", false));
    			}else{
    				dynamicTextures.add(new DynamicTexturePortal(false));
    			}
    			tp = mc.texturePackList.getHighestPriorityTexturePackWithFile("/anim/custom_fire.png");
    			if(useCustomAnimations && tp != null) {
    				dynamicTextures.add(new DynamicTextureCustom(mc, tp, "/anim/custom_fire.png", "minecraft:block/fire", false));
    			}else{
    				dynamicTextures.add(new DynamicTextureFire());
    			}

    			// Load all 4 firefly jar textures
    			String[] fireflyColors = {"blue", "orange", "green", "red"};
    			// For example, "red" looks for "/anim/custom_firefly_jar_red.png" and otherwise
    			// falls back to a generator fed from the block texture "lantern_firefly_red".
    			for(int i = 0; i < 4; i++) {
    				String color = fireflyColors[i];
	    			String animationPath = "/anim/custom_firefly_jar_" + color + ".png";
	    			String texturePath = "/assets/minecraft/textures/block/lantern_firefly_" + color + ".png";
	    			String textureName = "minecraft:block/lantern_firefly_" + color;
	    			tp = mc.texturePackList.getHighestPriorityTexturePackWithFile(animationPath);
	    			if(useCustomAnimations && tp != null) {
	    				dynamicTextures.add(new DynamicTextureCustom(mc, tp, animationPath, textureName, false));
	    			}else{
	    				dynamicTextures.add(new DynamicTextureFireflyJar(mc, texturePath, textureName));
	    			}
    			}
    		}catch(TexturePackException e) {
    			errors.add(e);
    		}
    		// Sits outside the try above, so a failure among the built-in animations still lets
    		// animations.json load.
    		TexturePack tp = mc.texturePackList.getHighestPriorityTexturePackWithFile("/anim/animations.json");
    		if(useCustomAnimations && tp != null) {
    			loadCustomAnimations(tp, errors);
    		}
    		
	        // Added after any custom animations, so the trommel faces are updated later in each
	        // frame.
	        dynamicTextures.add(new DynamicTextureTrommel(mc, TextureRegistry.getTexture("minecraft:block/trommel_active_front"), true));
	        dynamicTextures.add(new DynamicTextureTrommel(mc, TextureRegistry.getTexture("minecraft:block/trommel_active_back"), false));
    	}else{
    		// With animations off, the trommel faces still get one static frame written instead of
    		// being left unupdated. refreshTextures writes it once the atlases exist.
    		staticTrommels.add(new DynamicTextureTrommel(mc, TextureRegistry.getTexture("minecraft:block/trommel_active_front"), true));
    		staticTrommels.add(new DynamicTextureTrommel(mc, TextureRegistry.getTexture("minecraft:block/trommel_active_back"), false));
    	}
    	
    	// Non-animation textures
    	dynamicTextures.add(new DynamicTextureClock(mc));
    	dynamicTextures.add(new DynamicTextureCalendar(mc));
    	dynamicTextures.add(new DynamicTextureCompass(mc));
    }
    
    /**
     * Runs only when the customAnimations setting is on. Each array entry must be an object with
     * "id" and "name", and "/anim/<name>.png" must exist in the same pack. Errors are wrapped in
     * two layers, "Error at index i" and then "Error in animations.json", which addErrorText
     * prints as an indented chain. Any exception, including one from reading the file, ends up in
     * errors.
     */
    private void loadCustomAnimations(TexturePack tp, List<Throwable> errors) {
    	if(!mc.gameSettings.customAnimations.value) {
    		return;
    	}
    	try {
	    	// Collected locally so a bad entry at any index adds none of the animations.
	    	List<DynamicTexture> customAnimations = new ArrayList<>();
	    	JsonObject rootObject = TexturePackJsonHelper.readJsonObject(tp, "/anim/animations.json");
	    	
	    	JsonArray animations = TexturePackJsonHelper.getArray(rootObject, "animations");
	    	// Start parsing animations.json
				try {
					for(int i = 0; i < animations.length(); i++) {
		    			JsonElement element = animations.get(i);
		    			if(!element.isObject()) {
		    				// Thrown outside the per-entry try, so it is wrapped only once, as
		    				// "Error in animations.json".
		    				throw new TexturePackException("Index " + i + " is not an object!");
		    			}
		    			// Start parsing animation object
		    			try {
			    			JsonObject animationObject = element.getAsObject();
			    			String id = TexturePackJsonHelper.getString(animationObject, "id");
			    			String name = TexturePackJsonHelper.getString(animationObject, "name");
			    			
			    			String animationSource = "/anim/" + name + ".png";
			    			if(!tp.hasFile(animationSource)) {
			    				throw new TexturePackException("File '" + animationSource + "' does not exist!");
			    			}
			    			
			    			customAnimations.add(new DynamicTextureCustom(mc, tp, animationSource, id, false));
		    			}catch(TexturePackException e) {
		    				throw new TexturePackException("Error at index " + i, e);
		    			}
		    		}
				}catch(Exception e) {
					// Catches every exception, not only TexturePackException, so a runtime error
					// from the JSON helpers still gets a readable top-level message.
					throw new TexturePackException("Error in animations.json", e);
				}
				// Add the new animations only if there are no errors with parsing animations.json
				dynamicTextures.addAll(customAnimations);
    	}catch(Exception e) {
    		errors.add(e);
    	}
    }

    /**
     * Returns the cached array for a name, or reads and converts the image on the first call. When
     * conversion yields null, the missing texture's pixels are cached instead, so later calls do
     * not retry until refreshTextures refills the array.
     */
    public int[] getTextureImageData(String name) {
    	int[] imageData = intArrayTextureData.get(name);
    	if(imageData != null) return imageData;   	
		// Load image data
		imageData = Textures.getImageData(Textures.readImage(texturePacks.getResourceAsStream(name)));
		if(imageData == null) {
			imageData = Textures.getImageData(Textures.missingTexture);
		}
		intArrayTextureData.put(name, imageData);
		return imageData;
    }
    
    /**
     * Returns the cached id, or allocates an id and uploads the resolved image. "##" unwraps the
     * image by columns, and "%clamp%" or "%blur%" set a flag for this upload only. A plain name
     * with no stream gets the missing texture. On any exception, a fresh id receives the missing
     * texture. In every case the name is cached, so a failed load is not retried until refresh.
     */
    public int getTexture(String name) {
    	if(name == null) {
    		throw new NullPointerException();
    	}
        Integer textureId = textureMap.get(name);
        if(textureId != null){
        	return textureId;
        }
        try {
        	textureId = GLAllocation.generateTexture();
	        if(name.startsWith("##")) {
	            setupTexture(Textures.unwrapImageByColumns(Textures.readImage(texturePacks.getResourceAsStream(name.substring(2)))), textureId);
	        }else if(name.startsWith("%clamp%")) {
	            clampTexture = true;
	            setupTexture(Textures.readImage(texturePacks.getResourceAsStream(name.substring(7))), textureId);
	            clampTexture = false;
	        }else if(name.startsWith("%blur%")) {
	            blurTexture = true;
	            setupTexture(Textures.readImage(texturePacks.getResourceAsStream(name.substring(6))), textureId);
	            blurTexture = false;
	        }else{
	            InputStream stream = texturePacks.getResourceAsStream(name);
	            if(stream == null) {
	            	setupTexture(Textures.missingTexture, textureId);
	            }else{
	            	setupTexture(Textures.readImage(stream), textureId);
	            }
	        }
	        textureMap.put(name, textureId);
	        return textureId;
        }catch(Exception e) {
            e.printStackTrace();
            // Cleared here because an exception during upload skips the resets after the clamp and
            // blur branches.
            clampTexture = false;
            blurTexture = false;
            int tid = GLAllocation.generateTexture();
            setupTexture(Textures.missingTexture, tid);
            textureMap.put(name, tid);
            return tid;
        }
    }

    /**
     * Unlike getTexture, this keeps the image itself, so refreshTextures can upload it again under
     * the same id.
     */
    public int allocateAndSetupTexture(BufferedImage image) {
        int textureId = GLAllocation.generateTexture();
        setupTexture(image, textureId);
        textureIdToImageMap.put(textureId, image);
        return textureId;
    }

    public void setupTexture(BufferedImage img, int textureId) {
    	setupTexture(img, textureId, false);
    }
    
    /**
     * Binds the id, sets filtering and wrapping from the two flags, fills the shared Buffer.buffer
     * from the image and uploads level 0. With mipmap set, generateMipmaps reuses and overwrites
     * that same buffer, taking the level count and the smooth or sharp choice from the game
     * settings.
     */
    public void setupTexture(BufferedImage img, int textureId, boolean mipmap) {
    	GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        if(blurTexture) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        }else{
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        }
        if(clampTexture) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        }else{
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        }
        int w = img.getWidth();
        int h = img.getHeight();
        Buffer.put(img);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, Buffer.buffer);
        if(mipmap) {
           	generateMipmaps(Buffer.buffer, img, mc.gameSettings.mipmapLevels.value, mc.gameSettings.mipmapType.value == MipmapType.SMOOTH);
        }
    }
    
    /**
     * Copies the image into an ARGB array, optionally fixes transparent pixels, then uploads
     * levels 0 through mipmapLevels inclusive, halving width and height each time. Level 0 is the
     * image itself. Each later level comes from the one before: the top-left pixel of each 2x2
     * block in sharp mode, or a blend of all four in smooth mode. For example, a 256x256 atlas
     * with 4 levels uploads 256, 128, 64, 32 and 16 pixels square. Odd sizes truncate on halving,
     * and x2+1 stays inside the previous level.
     */
    private void generateMipmaps(ByteBuffer buffer, BufferedImage image, int mipmapLevels, boolean smooth) {
    	System.out.println("Generating Mipmaps...");
    	
    	int width = image.getWidth();
    	int height = image.getHeight();

    	int[] data = new int[width * height];
    	int[] newData = null;
    	for(int x = 0; x < width; x++) {
    		for(int y = 0; y < height; y++) {
    			data[width * y + x] = image.getRGB(x, y);
    		}
    	}
    	
    	// Fill fully transparent pixels with the color of an opaque pixel in the same tile
    	if(fixArtifacts) {
	    	// Runs from the coarsest tile, 2^mipmapLevels pixels, down to 2. A finer pass runs
	    	// later and overwrites, so a small tile's own opaque color wins over the color picked
	    	// for the larger tile around it. Pixels past the last whole tile are not visited.
	    	for(int level = mipmapLevels; level > 0; level--) {
	    		int tileSize = (int) Math.pow(2.0D, level);
				int tilesX = width / tileSize;
				int tilesY = height / tileSize;
				for(int x = 0; x < tilesX; x++) {
					for(int y = 0; y < tilesY; y++) {
						Integer nonTransparentColor = null;
						// If the tile has at least one non-transparent pixel, use that color
						outer: for(int i = 0; i < tileSize; i++) {
							for(int j = 0; j < tileSize; j++) {
								int x0 = x * tileSize + i;
								int y0 = y * tileSize + j;
								
								int color = data[width * y0 + x0];
								int alpha = (color >> 24) & 0xFF;
								if(alpha > 0) {
									nonTransparentColor = color;
									break outer;
								}
							}
						}
						if(nonTransparentColor == null) {
							continue;
						}
						for(int i = 0; i < tileSize; i++) {
							for(int j = 0; j < tileSize; j++) {
								int x0 = x * tileSize + i;
								int y0 = y * tileSize + j;
								
								// Remove any transparency from non-transparent color
								nonTransparentColor = nonTransparentColor & 0xFFFFFF;
								int color = data[width * y0 + x0];
								int alpha = (color >> 24) & 0xFF;
								// Only alpha-0 pixels change, and they take the RGB with alpha
								// still 0, so they stay transparent and later finer passes still
								// treat them as empty.
								if(alpha == 0) {
									data[width * y0 + x0] = nonTransparentColor;
								}
							}
						}
					}
				}
	    	}
    	}
		
		// Row stride of the level held in data; the index math for reading the 2x2 block depends
		// on it.
		int previousWidth = width;
		int newWidth = width;
		int newHeight = height;
		
		int level = 0;
		while(level <= mipmapLevels) {
			newData = new int[newWidth * newHeight];
			
			for(int y = 0; y < newHeight; y++) {
				for(int x = 0; x < newWidth; x++) {
					int color;
					if(level == 0) {
						color = data[width * y + x];
					}else{
						int x2 = x << 1;
						int y2 = y << 1;
						if(smooth) {
							int color0 = data[previousWidth * (y2 + 0) + (x2 + 0)];
							int color1 = data[previousWidth * (y2 + 0) + (x2 + 1)];
							int color2 = data[previousWidth * (y2 + 1) + (x2 + 0)];
							int color3 = data[previousWidth * (y2 + 1) + (x2 + 1)];
							color = blendColor(blendColor(color0, color1), blendColor(color2, color3));
						}else{
							color = data[previousWidth * y2 + x2];
						}
					}
					newData[y * newWidth + x] = color;
				}
			}
			
			// Refills the buffer from the start as R, G, B, A bytes from ARGB ints. Every level is
			// at most the size of level 0, which setupTexture already placed in this buffer.
			buffer.position(0).limit(buffer.capacity());
			for(int i = 0; i < newData.length; i++) {
				int color = newData[i];
				buffer.put((byte) ((color >> 16) & 0xFF));
				buffer.put((byte) ((color >> 8) & 0xFF));
				buffer.put((byte) ((color >> 0) & 0xFF));
				buffer.put((byte) ((color >> 24) & 0xFF));
			}
			// Leaves position 0 and a limit of exactly this level's byte count.
			buffer.limit(buffer.position()).flip();
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, debugMipmap ? 0 : level, GL11.GL_RGBA, newWidth, newHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
			if(!debugMipmap) {
				// Set after each upload, so the max level ends at the last level written;
				// updateDynamicTexture reads it back to know how many levels to refresh.
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, level);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST_MIPMAP_LINEAR);
			}
			
			data = newData;
			previousWidth = newWidth;
			newWidth /= 2;
			newHeight /= 2;
			level++;
		}
    }
    
	/**
	 * Averages two ARGB colors, weighting RGB by alpha. A fully transparent side copies the
	 * other's RGB and halves the averaged alpha: 0 and 200 give alpha 100, then 50, with color1's
	 * RGB (r = r1*200/200). Two transparent inputs use weights of 1, avoiding a divide by zero,
	 * and give alpha 0 with the plain RGB average. Two opaque inputs give alpha 255 with the plain
	 * average.
	 */
	private int blendColor(int color0, int color1) {
		int alpha0 = color0 >> 24 & 0xFF;
		int alpha1 = color1 >> 24 & 0xFF;
		int alpha = (alpha0 + alpha1) / 2;
		
		// If a pixel is transparent (alpha is 0), then ignore its color
		if(alpha0 == 0 && alpha1 == 0) {
			alpha0 = 1;
			alpha1 = 1;
		}else{
			if(alpha0 == 0) {
				color0 = color1;
				alpha /= 2;
			}
			if(alpha1 == 0) {
				color1 = color0;
				alpha /= 2;
			}
		}
		
		int r0 = (color0 >> 16 & 0xFF) * alpha0;
		int g0 = (color0 >> 8 & 0xFF) * alpha0;
		int b0 = (color0 >> 0 & 0xFF) * alpha0;
		
		int r1 = (color1 >> 16 & 0xFF) * alpha1;
		int g1 = (color1 >> 8 & 0xFF) * alpha1;
		int b1 = (color1 >> 0 & 0xFF) * alpha1;
		
		int r = (r0 + r1) / (alpha0 + alpha1);
		int g = (g0 + g1) / (alpha0 + alpha1);
		int b = (b0 + b1) / (alpha0 + alpha1);
		return alpha << 24 | r << 16 | g << 8 | b;
	}

    /**
     * Allocates storage for an RGBA texture of the given size from a direct buffer, which Java
     * zero-fills, so the texture starts transparent black. It is not recorded in any map, so
     * refreshTextures leaves it alone.
     */
    public int createTexture(int width, int height) {
        int textureId = GLAllocation.generateTexture();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        ByteBuffer imageBuffer = ByteBuffer.allocateDirect(width * height * 4);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, imageBuffer);
        return textureId;
    }

    /**
     * Advances the animation, copies its RGBA bytes into the shared buffer, binds the icon's
     * parent atlas and overwrites the icon's region at level 0. For each mip level up to the
     * atlas's max level, it point-samples the full-size frame every lod pixels. For example, a
     * 16x16 icon at (32,48) at level 2 uses lod 4 and writes a 4x4 block at (8,12) from frame
     * pixels (0,0), (4,0) and so on.
     */
    public void updateDynamicTexture(DynamicTexture animation) {
        animation.update();
        
        Buffer.checkBufferSize(animation.imageData.length);
        Buffer.reset();
        Buffer.buffer.put(animation.imageData);
        Buffer.buffer.position(0).limit(animation.imageData.length);
        
        // Update the main texture
        animation.texture.parentAtlas.bindTexture();
        IconCoordinate icon = animation.texture;
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, icon.iconX, icon.iconY, icon.width, icon.height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, Buffer.buffer);
        
        // Update the mipmaps
        if(mc.gameSettings.mipmapLevels.value > 0) {
        	// Reads from the atlas bound above, so it depends on generateMipmaps having set the
        	// max level when that atlas was built.
        	int levels = GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL);
        	for(int mipmap = 1; mipmap <= levels; mipmap++) {
				int lod = (int)Math.pow(2, mipmap);
				Buffer.reset();
				for(int x = 0; x < icon.width / lod; x++) {
					for(int y = 0; y < icon.height / lod; y++) {
						int i = y * lod * icon.width + x * lod;
						int j = (y * (icon.width / lod)) + x;
						
						// Absolute puts leave the buffer position at 0, so only the limit needs
						// setting before upload.
						Buffer.buffer.put(j * 4 + 0, animation.imageData[i * 4 + 0]);
						Buffer.buffer.put(j * 4 + 1, animation.imageData[i * 4 + 1]);
						Buffer.buffer.put(j * 4 + 2, animation.imageData[i * 4 + 2]);
						Buffer.buffer.put(j * 4 + 3, animation.imageData[i * 4 + 3]);
					}
				}
				Buffer.buffer.position(0).limit(((icon.width / lod) * (icon.height / lod)) * 4);
				
				// Update the mipmap texture
				GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, mipmap, icon.iconX / lod, icon.iconY / lod, icon.width / lod, icon.height / lod, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, Buffer.buffer);
			}
        }
    }

    /**
     * Converts ARGB ints to RGBA bytes and overwrites the w x h area at level 0 of an existing
     * texture. The texture must already have storage at least that large, and imageData is
     * expected to hold w*h pixels. Filtering is nearest unless the blur flag is set at call time.
     */
    public void updateTextureData(int[] imageData, int w, int h, int textureId) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        if(blurTexture) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        }
        if(clampTexture) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        }else{
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        }
        byte[] byteData = new byte[w * h * 4];
        for(int i = 0; i < imageData.length; i++) {
            int alpha = imageData[i] >> 24 & 255;
            int red = imageData[i] >> 16 & 255;
            int green = imageData[i] >> 8 & 255;
            int blue = imageData[i] & 255;
            byteData[i * 4] = (byte)red;
            byteData[i * 4 + 1] = (byte)green;
            byteData[i * 4 + 2] = (byte)blue;
            byteData[i * 4 + 3] = (byte)alpha;
        }
        Buffer.buffer.clear();
        Buffer.buffer.put(byteData);
        Buffer.buffer.position(0).limit(byteData.length);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, Buffer.buffer);
    }

    public void deleteTexture(int texture) {
        textureIdToImageMap.remove(texture);
        GL11.glDeleteTextures(texture);
    }

    /**
     * Assumes setupTexture or refreshTextures has already built the atlases the entries point
     * into.
     */
    public void updateDynamicTextures() {
    	for(DynamicTexture dynamicTexture : dynamicTextures) {
    		updateDynamicTexture(dynamicTexture);
    	}
    }

    /**
     * Resolves a name the way getTexture does but returns the image. The clamp and blur branches
     * leave their flag set for the caller's upload. Any exception yields the missing texture.
     */
    public BufferedImage getImage(String name) {
    	BufferedImage img;
        try {
        	if(name.startsWith("##")) {
                img = Textures.unwrapImageByColumns(Textures.readImage(texturePacks.getResourceAsStream(name.substring(2))));
            }else if(name.startsWith("%clamp%")) {
                clampTexture = true;
                img = Textures.readImage(texturePacks.getResourceAsStream(name.substring(7)));
            }else if(name.startsWith("%blur%")) {
                blurTexture = true;
                img = Textures.readImage(texturePacks.getResourceAsStream(name.substring(6)));
            }else{
            	img = Textures.readImage(texturePacks.getResourceAsStream(name));
            }
            return img;
        }catch(Exception e) {
            return Textures.missingTexture;
        }
    }

    /**
     * Re-uploads into the id already stored for the name, so ids held elsewhere stay valid. An
     * unknown name fails when the null id is unboxed, and that failure is caught and printed. Both
     * flags are cleared afterwards because getImage may have set one.
     */
    public void setupTexture(String name) {
        try {
            BufferedImage img = getImage(name);
            int textureId = textureMap.get(name);
            setupTexture(img, textureId);
            blurTexture = false;
            clampTexture = false;
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads everything and collects the errors. With a screen open, the text is shown in a popup
     * over it, sized from the scaled resolution; otherwise each line goes to chat.
     */
    public void refreshTexturesAndDisplayErrors() {
    	List<Throwable> errors = new ArrayList<>();
    	refreshTextures(errors);
    	if(errors.size() > 0) {
    		String errorString = createErrorString(errors);
    		if(mc.currentScreen != null) {
	    		PopupBuilder builder = new PopupBuilder(mc.currentScreen, mc.resolution.scaledWidth - 40);
	    		builder.closeOnClickOut(0);
	    		builder.closeOnEnter(0);
	    		builder.closeOnEsc(0);
	    		builder.withMessageBox("what", mc.resolution.scaledHeight - 120, errorString, Integer.MAX_VALUE);
	    		builder.withButtonGroup("ok", new String[] {"gui.options.button.done"}, new int[] {0});
	    		GuiPopup popup = builder.build();
	    		mc.displayGuiScreen(popup);
    		}else {
    			String[] lines = errorString.split("\n");
    			for(int i = 0; i < lines.length; i++) {
    				mc.ingameGUI.addChatMessage(lines[i]);
    			}
    		}
    	}
    }
    
    /**
     * Only TexturePackException chains become text, and every error's stack trace is printed. If
     * none is readable, a generic message is returned instead. An empty list gives an empty
     * string.
     */
    private String createErrorString(List<Throwable> errors) {
    	if(errors.size() == 0) return "";
    	StringBuilder str = new StringBuilder();
    	int readableErrorCount = 0;
    	for(int i = 0; i < errors.size(); i++) {
    		Throwable e = errors.get(i);
			if(e instanceof TexturePackException) {
				addErrorText(str, e, 0);
				readableErrorCount++;
			}
    		e.printStackTrace();
    	}
    	if(readableErrorCount == 0) {
    		str.append("An unexpected error has occurred! Check the log for more information!");
    	}
    	return str.toString();
    }
    
    /**
     * Indents by four spaces per level and follows causes only while they are
     * TexturePackException. A missing strip at index 3 prints "Error in animations.json", then
     * "Error at index 3" indented 4, then the file message indented 8.
     */
    private void addErrorText(StringBuilder str, Throwable e, int indent) {
    	for(int i = 0; i < 4 * indent; i++) str.append(' ');
		str.append(e.getMessage() + "\n");
    	Throwable cause = e.getCause();
    	if(cause instanceof TexturePackException) {
    		addErrorText(str, cause, indent + 1);
    	}
    }

    /**
     * Order matters here. Animations are rebuilt before the atlases are generated, and postInit
     * and the static trommel writes run only once those atlases exist. After that, allocated
     * images, named textures and pixel arrays are reloaded from the current packs, followed by
     * colors, the font, skin variants, the menu background, colorizers and the lightmap. Errors
     * are appended to the caller's list.
     */
    public void refreshTextures(List<Throwable> errors) {
    	initDynamicTextures(errors);

        for(AtlasStitcher stitcher : TextureRegistry.stitcherMap.values()) {
            stitcher.generateAtlas();
        }
        
		for(int i = 0; i < dynamicTextures.size(); i++) {
			dynamicTextures.get(i).postInit();
		}
		for(DynamicTexture trommel : staticTrommels) {
			trommel.postInit();
			updateDynamicTexture(trommel);
		}

        textureIdToImageMap.forEach((textureId, image) -> {
            setupTexture(image, textureId);
        });
        textureMap.forEach((name, id) -> {
            setupTexture(name);
        });
        for(String name : intArrayTextureData.keySet()) {
            try {
            	BufferedImage img;
                if(name.startsWith("##"))  {
                    img = Textures.unwrapImageByColumns(Textures.readImage(texturePacks.getResourceAsStream(name.substring(2))));
                }else if(name.startsWith("%clamp%")) {
                    clampTexture = true;
                    img = Textures.readImage(texturePacks.getResourceAsStream(name.substring(7)));
                }else if(name.startsWith("%blur%")) {
                    blurTexture = true;
                    img = Textures.readImage(texturePacks.getResourceAsStream(name.substring(6)));
                }else {
                	img = Textures.readImage(texturePacks.getResourceAsStream(name));
                }
                // Writes into the existing array instead of replacing the map entry.
                Textures.getImageData(img, intArrayTextureData.get(name));
                blurTexture = false;
                clampTexture = false;
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Also refresh colors, font, skin variants and the main menu background
        Colors.loadColors();
        // Replaced with a renderer built from the current pack's "/font/default.png".
        mc.fontRenderer = new FontRenderer(gameSettings, "/font/default.png", this);

        mc.skinVariantList.refresh(errors);
        mc.mainMenuBackground.refresh(errors);

        Colorizers.reload();
        Colorizers.update(true);
        mc.worldRenderer.lightmapHelper.setup();
    }

    /**
     * Negative ids are ignored; loadDownloadableTexture uses a negative id to mean the image has
     * not been uploaded yet.
     */
    public void bindTexture(int textureId) {
    	if(textureId < 0) return;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
    }
    
    public Map<String, Integer> getTextureMap() {
    	return textureMap;
    }

    /**
     * With no URL, binds the local texture if there is one. Otherwise it reuses or creates the
     * download record for the URL. Once its image is present and no id exists, the image is
     * uploaded a single time. A positive id is bound. Failing that, it falls back to the local
     * texture. Returns false only when nothing was bound.
     */
    public boolean loadDownloadableTexture(String url, String localTexture, ImageParser imageParser) {
        if(url == null) {
            if(localTexture != null) {
                bindTexture(getTexture(localTexture));
                return true;
            }
            return false;
        }
        DownloadedTexture texture = downloadedTextures.get(url);
        if(texture == null) {
            texture = new DownloadedTexture(url, imageParser);
            downloadedTextures.put(url, texture);
        }
        if(texture.textureId < 0 && texture.image != null) {
            texture.textureId = allocateAndSetupTexture(texture.image);
        }
        if(texture.textureId > 0) {
            bindTexture(texture.textureId);
            return true;
        }
        if(localTexture != null) {
            bindTexture(getTexture(localTexture));
            return true;
        }
        return false;
    }
}
