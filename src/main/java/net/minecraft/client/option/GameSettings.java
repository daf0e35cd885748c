/*
 * Holds the client's settings: key bindings and typed options, each kept as a public field that is
 * found at run time by reflection through ReflectUtils.getAllObjects, not through a hand-kept
 * list. The constructor points at options.txt in the game directory, loads it, then writes it
 * straight back. The file holds one "name:value" line per option, one "key_<id>:..." line per
 * binding and a single "hudLayout:" line. getDisplayString turns an option's value into the label
 * the menus show, and optionChanged applies the side effects a changed value needs on the
 * renderer, window, sound-free UI state and player. All field initializers run before the
 * constructor body, so every option and binding exists by the time loadOptions reads the file.
 */
package net.minecraft.client.option;

import com.b100.utils.ReflectUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.discord.RichPresenceHandlerThread;
import net.minecraft.client.gui.hud.HudComponents;
import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.enums.Colorblindness;
import net.minecraft.client.option.enums.Difficulty;
import net.minecraft.client.option.enums.LightmapStyle;
import net.minecraft.client.option.enums.MipmapType;
import net.minecraft.client.option.enums.RenderDistance;
import net.minecraft.client.option.enums.RenderScale;
import net.minecraft.client.option.enums.TooltipStyle;
import net.minecraft.client.render.window.GameWindowLWJGL2;
import net.minecraft.core.enums.PlacementMode;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.Color;
import net.minecraft.core.util.helper.ITranslatable;

import org.lwjgl.opengl.Display;

public class GameSettings {
	/**
	 * Translation keys for the three animation settings, indexed directly by animations.value in
	 * getDisplayString, so that value must stay within 0 to 2.
	 */
	private static final String[] ANIMATIONS = new String[]{"options.animations.off", "options.animations.procedural", "options.animations.custom"};
	
	/** A reference to the Minecraft object. */
	public final Minecraft mc;
	
	/** The File object for the game options file. */
	private File optionsFile;
	
	/**
	 * Scans this instance's fields on each call and returns every value whose type is Option;
	 * saveOptions writes lines in the order returned here, and loadOptions calls it again for each
	 * line it reads.
	 */
	public Option<?>[] getAllOptions() {
		return ReflectUtils.getAllObjects(GameSettings.class, Option.class, this);
	}
	
	/**
	 * Key bindings
	 */
	public KeyBinding keyAttack = new KeyBinding("key.attack").setDefault(InputDevice.mouse, 0);
	public KeyBinding keyInteract = new KeyBinding("key.interact").setDefault(InputDevice.mouse, 1);
	public KeyBinding keyPickBlock = new KeyBinding("key.pickBlock").setDefault(InputDevice.mouse, 2);
	public KeyBinding keySortInventory = new KeyBinding("key.sortInventory").setDefault(InputDevice.mouse, 2);
	public KeyBinding keyForward = new KeyBinding("key.forward").setDefault(InputDevice.keyboard, 17);
	public KeyBinding keyLeft = new KeyBinding("key.left").setDefault(InputDevice.keyboard, 30);
	public KeyBinding keyBack = new KeyBinding("key.back").setDefault(InputDevice.keyboard, 31);
	public KeyBinding keyRight = new KeyBinding("key.right").setDefault(InputDevice.keyboard, 32);
	public KeyBinding keyJump = new KeyBinding("key.jump").setDefault(InputDevice.keyboard, 57);
	public KeyBinding keyInventory = new KeyBinding("key.inventory").setDefault(InputDevice.keyboard, 18);
	public KeyBinding keyDrop = new KeyBinding("key.drop").setDefault(InputDevice.keyboard, 16);
	public KeyBinding keyChat = new KeyBinding("key.chat").setDefault(InputDevice.keyboard, 20);
	public KeyBinding keyCommand = new KeyBinding("key.command").setDefault(InputDevice.keyboard, 53);
	public KeyBinding keyToggleFog = new KeyBinding("key.fog").setDefault(InputDevice.keyboard, 33);
	public KeyBinding keyToggleGamma = new KeyBinding("key.gamma").setDefault(InputDevice.keyboard, 34);
	public KeyBinding keySneak = new KeyBinding("key.sneak").setDefault(InputDevice.keyboard, 42);
	public KeyBinding keyFly = new KeyBinding("key.fly").setDefault(InputDevice.keyboard, 29);
	public KeyBinding keyGuidebook = new KeyBinding("key.guidebook").setDefault(InputDevice.keyboard, 19);
	public KeyBinding keyShowRecipe = new KeyBinding("key.showRecipe").setDefault(InputDevice.keyboard, 19);
	public KeyBinding keyShowUsage = new KeyBinding("key.showUsage").setDefault(InputDevice.keyboard, 22);
	public KeyBinding keyHotBarLeft = new KeyBinding("key.hotbar.left").setDefault(InputDevice.keyboard, 51);
	public KeyBinding keyHotBarRight = new KeyBinding("key.hotbar.right").setDefault(InputDevice.keyboard, 52);
	public KeyBinding keyHotBarSwitch = new KeyBinding("key.hotbar.switch").setDefault(InputDevice.keyboard, 15);
	public KeyBinding keyHotBarSlot1 = new KeyBinding("key.hotbar.1").setDefault(InputDevice.keyboard, 2);
	public KeyBinding keyHotBarSlot2 = new KeyBinding("key.hotbar.2").setDefault(InputDevice.keyboard, 3);
	public KeyBinding keyHotBarSlot3 = new KeyBinding("key.hotbar.3").setDefault(InputDevice.keyboard, 4);
	public KeyBinding keyHotBarSlot4 = new KeyBinding("key.hotbar.4").setDefault(InputDevice.keyboard, 5);
	public KeyBinding keyHotBarSlot5 = new KeyBinding("key.hotbar.5").setDefault(InputDevice.keyboard, 6);
	public KeyBinding keyHotBarSlot6 = new KeyBinding("key.hotbar.6").setDefault(InputDevice.keyboard, 7);
	public KeyBinding keyHotBarSlot7 = new KeyBinding("key.hotbar.7").setDefault(InputDevice.keyboard, 8);
	public KeyBinding keyHotBarSlot8 = new KeyBinding("key.hotbar.8").setDefault(InputDevice.keyboard, 9);
	public KeyBinding keyHotBarSlot9 = new KeyBinding("key.hotbar.9").setDefault(InputDevice.keyboard, 10);
	public KeyBinding keyLookLeft = new KeyBinding("key.look.left").setDefault(InputDevice.keyboard, 203);
	public KeyBinding keyLookRight = new KeyBinding("key.look.right").setDefault(InputDevice.keyboard, 205);
	public KeyBinding keyLookUp = new KeyBinding("key.look.up").setDefault(InputDevice.keyboard, 200);
	public KeyBinding keyLookDown = new KeyBinding("key.look.down").setDefault(InputDevice.keyboard, 208);
	public KeyBinding keyCenterView = new KeyBinding("key.look.center").setDefault(InputDevice.keyboard, 207);
	public KeyBinding keyZoom = new KeyBinding("key.zoom").setDefault(InputDevice.keyboard, 46);
	public KeyBinding keyPlayerList = new KeyBinding("key.playerList").setDefault(InputDevice.keyboard, 38);
	public KeyBinding keyPhotoMode = new KeyBinding("key.photoMode").setDefault(InputDevice.keyboard, 25);
	public KeyBinding keyLockRotation = new KeyBinding("key.lockRotation").setDefault(InputDevice.keyboard, 44);
	public KeyBinding keyScreenshot = new KeyBinding("key.screenshot").setDefault(InputDevice.keyboard, 60);
	public KeyBinding keyCinematicCamera = new KeyBinding("key.cinematicCamera").setDefault(InputDevice.keyboard, 66);
	public KeyBinding keySwitchPerspective = new KeyBinding("key.switchPerspective").setDefault(InputDevice.keyboard, 63);
	public KeyBinding keyHideGui = new KeyBinding("key.immersiveMode").setDefault(InputDevice.keyboard, 59);
	/**
	 * These bindings are built without setDefault, unlike the ones around them.
	 */
	public KeyBinding keyAutoWalk = new KeyBinding("key.autoWalk");
	public KeyBinding keySprint = new KeyBinding("key.sprint");
	public KeyBinding keyToggleDebug = new KeyBinding("key.toggleDebug").setDefault(InputDevice.keyboard, 61);
	public KeyBinding keyToggleOverlay = new KeyBinding("key.toggleOverlay").setDefault(InputDevice.keyboard, 62);
	public KeyBinding keyToggleTextureAtlas = new KeyBinding("key.debug.textureAtlas");
	
	/** An array of all the keybindings */
	public KeyBinding[] keys = ReflectUtils.getAllObjects(GameSettings.class, KeyBinding.class, this);
	
	/**
	 * Positions follow the order of the reflective scan; an index outside the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public KeyBinding getKey(int i) {
		return this.keys[i];
	}
	
	/**
	 * Looks up the binding by index and translates its id through the current I18n instance.
	 */
	public String getKeyBindName(int id) {
		return I18n.getInstance().translateKey(getKey(id).getId());
	}
	
	/**
	 * mc is set first because getDisplayString and optionChanged read it.
	 */
	public GameSettings(Minecraft minecraft, File gameDir) {
		mc = minecraft;
		
		optionsFile = new File(gameDir, "options.txt");
		
		loadOptions();
		
		// Saving right after loading creates the file on first launch and rewrites it with every
		// current option and binding; lines that matched nothing on load are not written back.
		saveOptions();
	}
	
	/**
	 * Get the string to be displayed next to an option value
	 */
	public String getDisplayString(Option<?> option) {
		// A null option shows as an empty label rather than throwing.
		if(option == null) return "";
		I18n trans = I18n.getInstance();
		// Checked before any type-based formatting, so when the window cannot do borderless
		// fullscreen the "unavailable" label replaces the on/off value.
		if(option == borderlessFullscreen && !mc.gameWindow.isBorderlessFullscreenSupported()) {
			return trans.translateKey("options.borderlessFullscreen.unavailable");
		}
		if (option instanceof FloatOption) {
			float value = (float)option.value;
			
			// Scaled so 0.5 maps to 100; for example 0.25 becomes 50%, and the int cast truncates,
			// so 0.499 becomes 99%. Exact 0, 100 and 200 use named labels.
			if(option == brightness) {
				int percent = (int) (value * 200F);
				if (percent == 0) {
					return trans.translateKey("options.brightness.min");
				}
				if (percent == 100) {
					return trans.translateKey("options.brightness.default");
				}
				if (percent == 200) {
					return trans.translateKey("options.brightness.max");
				}
				
				return percent + "%";
			} else if (option == mouseSensitivity) {
				if (value == 0.0F) {
					return trans.translateKey("options.mouseSensitivity.min");
				}
				if (value == 1.0F) {
					return trans.translateKey("options.mouseSensitivity.max");
				}
				return (int) (value * 200.0F) + "%";
			} else if (option == FoV) {
				if (value == 0.0F) {
					return trans.translateKey("options.fov.min");
				}
				if (value == 1.0F) {
					return trans.translateKey("options.fov.max");
				}
				return (int) (value * 100.0F + 30.0F) + "°";
			} else if (option == screenPadding) {
				int percent = (int) (value * 100.0F);
				
				return percent + "%";
			} else if (option == gamma) {
				int percent = (int) (value * 200.0F);
				
				return percent + "%";
			} else if (option == autosaveTimer) {
				int timer = (int) (value * 24.0F);

				if (timer == 0) {
					return trans.translateKey("options.autosaveTimer.off");
				}

				return timer * 5 + " seconds";
			} else if(option == cloudHeight) {
				int percent = (int) (value * 100.0F + 100.0F);
				
				if(percent == 100) {
					return trans.translateKey("options.cloudHeight.default");
				}
				
				return percent + "%";
			} else {
				// Fallback for every other float option, such as fxaa or colorCorrection: exact 0
				// shows off, anything else is a truncated percent.
				if (value == 0.0F) {
					return trans.translateKey("options.off");
				}
				
				return (int) (value * 100.0F) + "%";
			}
		} else if (option == guiScale) {
			if (guiScale.value.intValue() == 0) {
				return trans.translateKey("options.guiScale.auto");
			} else {
				return guiScale.value + "x";
			}
		} else if(option == customFpsLimit) {
			int value = customFpsLimit.value.intValue();
			int maxValue = 240;
			
			if (enableVsync.value && mc.gameWindow instanceof GameWindowLWJGL2) {
				return String.valueOf(((GameWindowLWJGL2)mc.gameWindow).defaultDisplayMode.getFrequency());
			}
			
			// Formatting also clamps the stored value: above 240 it is pulled down to 240, and
			// below 15 it is reset to 0, which is shown as unlimited. Values from 15 to 240 fall
			// through to the generic formatting further down.
			if (value > maxValue) {
				customFpsLimit.set(maxValue);
			}
			
			if (value < 15) {
				customFpsLimit.set(0);
				return trans.translateKey("options.customFpsLimit.unlimited");
			}
		} else if(option == animations) {
			return trans.translateKey(ANIMATIONS[animations.value.intValue()]);
		} else if(option == fancyGraphics) {
			if (fancyGraphics.value.intValue() == 1) {
				return trans.translateKey("options.graphics.fancy");
			} else {
				return trans.translateKey("options.graphics.fast");
			}
		} else if(option == lightmapStyle) {
			return trans.translateKey(lightmapStyle.value.getTranslationKey());
		} else if(option == bloom) {
			if(bloom.value.intValue() == 0) {
				return trans.translateKey("options.off");
			} else if(bloom.value.intValue() == 1) {
				return trans.translateKey("options.bloom.low");
			} else if(bloom.value.intValue() == 2) {
				return trans.translateKey("options.bloom.high");
			}
		}
		
		if (option instanceof BooleanOption) {
			Boolean flag = (Boolean) option.value;
			
			if (flag) {
				return trans.translateKey("options.on");
			} else {
				return trans.translateKey("options.off");
			}
		} else if (option instanceof EnumOption) {
			EnumOption<?> enumOption = (EnumOption<?>) option;
			
			String key = null;
			
			if(enumOption.value instanceof ITranslatable) {
				ITranslatable translatable = (ITranslatable)enumOption.value;
				key = translatable.getTranslationKey();
			} else {
				key = ((Enum<?>)enumOption.value).toString().toLowerCase();
			}
			
			return trans.translateKey("options." + enumOption.name + "." + key);
		} else {
			return option.value.toString();
		}
	}
	
	/**
	 * Each check below is independent and none returns early, so the order only matters among
	 * checks for the same option; most rebuild renderers or textures so the new value takes effect
	 * without a restart.
	 */
	public void optionChanged(Option<?> option) {
		if(option == enableVsync) {
			Display.setVSyncEnabled(enableVsync.value.booleanValue());
		}
		
		if(option == fancyGraphics) {
			mc.renderGlobal.loadRenderers();
		}
		
		if(option == ambientOcclusion) {
			mc.renderGlobal.loadRenderers();
		}
		
		if(option == advancedOpenGL) {
			mc.renderGlobal.loadRenderers();
		}
		
		// Water colour affects both chunk geometry and dynamic textures, so both are rebuilt.
		if(option == biomeWater) {
			mc.renderGlobal.loadRenderers();
			mc.renderEngine.updateDynamicTextures();
		}
		
		if(option == treeShadows) {
			mc.renderGlobal.loadRenderers();
		}
		
		// thePlayer is null when no world is loaded, so the player sync is skipped then.
		if(option == placementMode && mc.thePlayer != null) {
			mc.thePlayer.syncPlacementMode();
		}
		
		// Both animation settings change how textures are built, so textures are reloaded and
		// dynamic textures refreshed.
		if(option == animations || option == customAnimations) {
			mc.renderEngine.refreshTexturesAndDisplayErrors();
			mc.renderEngine.updateDynamicTextures();
		}
		
		if(option == fullscreen || option == borderlessFullscreen) {
			mc.gameWindow.updateWindowState();
		}
		
		// Wraps the scale into 0 to max-1, with 0 meaning automatic; with max 4, stepping to 4
		// wraps to 0 and -1 wraps to 3. Values below -max would stay negative. The resolution and
		// the open screen are then recomputed so layouts match the new scale.
		if(option == guiScale) {
			int max = mc.resolution.getMaxScale();
			guiScale.value = (guiScale.value.intValue() + max) % max;
			
			mc.resolution.update();
			
			if(mc.currentScreen != null) {
				mc.currentScreen.setWorldAndResolution(mc, mc.resolution.scaledWidth, mc.resolution.scaledHeight);
			}
		}
		
		if(option == mipmapType || option == mipmapLevels) {
			mc.renderEngine.refreshTexturesAndDisplayErrors();
		}
		
		if(option == autosaveTimer) {
			int max = 24;
			autosaveTimer.value = (autosaveTimer.value.floatValue() + max) % max;
		}
		
		// Starts the rich presence thread only when the option is turned on and no thread exists
		// yet, so toggling repeatedly never starts a second thread; turning it off does nothing
		// here.
		if(option == discordRichPresence && discordRichPresence.value.booleanValue() && mc.rpcThread == null) {
			mc.rpcThread = new RichPresenceHandlerThread(mc);
			mc.rpcThread.start();
		}
		
		// Re-initializing the open screen rebuilds its widgets so their text is shown in the new
		// language.
		if(option == language && mc.currentScreen != null) {
			mc.currentScreen.setWorldAndResolution(mc, mc.resolution.scaledWidth, mc.resolution.scaledHeight);
		}
		
		// Unlike the other renderer reloads, this one checks that renderGlobal exists first.
		if(option == lightmapStyle && mc.renderGlobal != null) {
			mc.renderGlobal.loadRenderers();
		}
		
		if(option == customLightmap) {
			mc.worldRenderer.lightmapHelper.setup();
		}
	}
	
	/**
	 * All options
	 */
	public IntegerOption windowWidth = new IntegerOption(this, "windowWidth", 854);
	public IntegerOption windowHeight = new IntegerOption(this, "windowHeight", 480);
	
	public VolumeOption masterVolume = new VolumeOption(this, "sound.master", 1.0f, SoundCategory.GUI_SOUNDS);
	public VolumeOption musicVolume = new VolumeOption(this, "sound.music", 1.0f, SoundCategory.MUSIC);
	public VolumeOption worldSoundsVolume = new VolumeOption(this, "sound.world", 1.0f, SoundCategory.WORLD_SOUNDS);
	public VolumeOption entitySoundsVolume = new VolumeOption(this, "sound.entity", 1.0f, SoundCategory.ENTITY_SOUNDS);
	public VolumeOption caveSoundsVolume = new VolumeOption(this, "sound.cave", 1.0f, SoundCategory.CAVE_SOUNDS);
	public VolumeOption guiSoundsVolume = new VolumeOption(this, "sound.gui", 1.0f, SoundCategory.GUI_SOUNDS);
	public VolumeOption weatherSoundsVolume = new VolumeOption(this, "sound.weather", 1.0f, SoundCategory.WEATHER_SOUNDS);
	/**
	 * The default maps to 70° through the formula in getDisplayString.
	 */
	public FloatOption FoV = new FloatOption(this, "fov", 0.40140846f);
	public FloatOption mouseSensitivity = new FloatOption(this, "mouseSensitivity", 0.5f);
	public FloatOption screenPadding = new FloatOption(this, "screenPadding", 0.0f);
	public FloatOption gamma = new FloatOption(this, "gamma", 0.5f);
	public FloatOption brightness = new FloatOption(this, "brightness", 0.5f);
	public FloatOption fxaa = new FloatOption(this, "fxaa", 0.0f);
	public FloatOption controllerSensitivity = new FloatOption(this, "controllerSensitivity", 0.5f);
	public FloatOption controllerMenuSensitivity = new FloatOption(this, "controllerMenuSensitivity", 0.5f);
	public FloatOption controllerDeadzoneLeft = new FloatOption(this, "controllerDeadzoneL", 0.25f);
	public FloatOption controllerDeadzoneRight = new FloatOption(this, "controllerDeadzoneR", 0.25f);
	public FloatOption blockOutlineWidth = new FloatOption(this, "blockOutlineWidth", 0.25f);
	public FloatOption flightSpeed = new FloatOption(this, "flightSpeed", 0.5f);
	public FloatOption flightSmoothness = new FloatOption(this, "flightSmoothness", 0.5f);
	public BooleanOption invertMouse = new BooleanOption(this, "invertYMouse", false);
	public BooleanOption rawMouseInput = new BooleanOption(this, "rawMouseInput", false);
	public BooleanOption viewBobbing = new BooleanOption(this, "bobView", true);
	public BooleanOption advancedOpenGL = new BooleanOption(this, "advancedOpengl", false);
	/**
	 * The default 1 is the value getDisplayString shows as fancy.
	 */
	public RangeOption fancyGraphics = new RangeOption(this, "fancyGraphics", 1, 2);
	public BooleanOption treeShadows = new BooleanOption(this, "treeShadows", true);
	public BooleanOption ambientOcclusion = new BooleanOption(this, "ambientOcclusion", true);
	public BooleanOption items3D = new BooleanOption(this, "3Ditems", false);
	public BooleanOption smoothCamera = new BooleanOption(this, "smoothCamera", false);
	public BooleanOption lockCamera = new BooleanOption(this, "lockCamera", false);
	public BooleanOption biomeWater = new BooleanOption(this, "biomeWater", true);
	public BooleanOption vignette = new BooleanOption(this, "vignette", true);
	public BooleanOption showPlayerList = new BooleanOption(this, "showPlayerList", false);
	public BooleanOption slimeParticles = new BooleanOption(this, "slimeParticles", true);
	public BooleanOption disableShaders = new BooleanOption(this, "disableShaders", false);
	public StringOption shaderOverride = new StringOption(this, "shaderOverride", "");
	public BooleanOption autoHit = new BooleanOption(this, "autoHit", true);
	public BooleanOption foodHealthRegenOverlay = new BooleanOption(this, "foodHealthRegenOverlay", true);
	public BooleanOption fpsInOverlay = new BooleanOption(this, "fpsInOverlay", false);
	public BooleanOption versionInOverlay = new BooleanOption(this, "versionInOverlay", false);
	public BooleanOption controllerSwapShoulderButtons = new BooleanOption(this, "controllerSwapShoulderButtons", false);
	public BooleanOption controllerSwapAB = new BooleanOption(this, "controllerSwapAB", false);
	public BooleanOption controllerSwapXY = new BooleanOption(this, "controllerSwapXY", false);
	public BooleanOption clouds = new BooleanOption(this, "clouds", true);
	public FloatOption cloudHeight = new FloatOption(this, "cloudHeight", 0.0f);
	public BooleanOption armorDurabilityOverlay = new BooleanOption(this, "armorDurabilityOverlay", false);
	public BooleanOption armorProtectionOverlay = new BooleanOption(this, "armorProtectionOverlay", true);
	public BooleanOption heldItemCountOverlay = new BooleanOption(this, "heldItemCountOverlay", false);
	public BooleanOption pauseOnLostFocus = new BooleanOption(this, "pauseOnLostFocus", true);
	public BooleanOption showDebugScreen = new BooleanOption(this, "showDebugScreen", false);
	public BooleanOption showFrameTimes = new BooleanOption(this, "showFrameTimes", false);
	public BooleanOption showItemDebugInfo = new BooleanOption(this, "showItemDebugInfo", false);
	public BooleanOption showChunkBorders = new BooleanOption(this, "showChunkBorders", false);
	public BooleanOption showCollisionBoxes = new BooleanOption(this, "showCollisionBoxes", false);
	public BooleanOption swapCraftingButtons = new BooleanOption(this, "swapCraftingButtons", false);
	public BooleanOption disableJInput = new BooleanOption(this, "disableJInput", false);
	public BooleanOption forceUnicodeFont = new BooleanOption(this, "forceUnicodeFont", false);
	/**
	 * The cast restores the EnumOption type to the value returned by setIsSlider, so the option
	 * keeps its enum type.
	 */
	public EnumOption<PlacementMode> placementMode = (EnumOption<PlacementMode>)(new EnumOption<PlacementMode>(this, "placementMode", PlacementMode.class, PlacementMode.DEFAULT)).setIsSlider(false);
	public BooleanOption discordRichPresence = new BooleanOption(this, "discordRichPresence", false);
	public ImmersiveModeOption immersiveMode = new ImmersiveModeOption(this);
	public ColorOption guiBackgroundColor = new ColorOption(this, "guiBackgroundColor", new Color().setARGB(0xC0101010));
	public EnumOption<Difficulty> difficulty = new EnumOption<>(this, "difficulty", Difficulty.class, Difficulty.NORMAL);
	public IntegerOption thirdPersonView = new IntegerOption(this, "thirdPersonView", 0);
	public EnumOption<RenderDistance> renderDistance = new EnumOption<>(this, "renderDistance", RenderDistance.class, RenderDistance.FAR);
	public BooleanOption enableVsync = new BooleanOption(this, "enableVsync", false);
	/**
	 * Default 0 is the value getDisplayString shows as unlimited.
	 */
	public RangeOption customFpsLimit = new RangeOption(this, "customFpsLimit", 0, 241);
	/**
	 * Default 0 is automatic scaling, the value optionChanged wraps back to.
	 */
	public IntegerOption guiScale = new IntegerOption(this, "guiScale", 0);
	public IntegerOption overlayMode = new IntegerOption(this, "overlayMode", 0);
	public IntegerOption rotationOverlayMode = new IntegerOption(this, "rotationOverlayMode", 0);
	/**
	 * Default 2 indexes the last entry of ANIMATIONS.
	 */
	public RangeOption animations = new RangeOption(this, "animations", 2, 3);
	public BooleanOption customAnimations = new BooleanOption(this, "customAnimations", true);
	public IntegerOption playerListPosition = new IntegerOption(this, "playerListPosition", 2);
	public BooleanOption heldItemTooltips = new BooleanOption(this, "heldItemTooltips", true);
	public FloatOption colorCorrection = new FloatOption(this, "colorCorrection", 0.5f);
	public BooleanOption sneakToggle = new BooleanOption(this, "sneakToggle", false);
	/**
	 * Default is one twenty-fourth, the first step above off in getDisplayString's 24-step scale.
	 */
	public FloatOption autosaveTimer = new FloatOption(this, "autosaveTimer", 1f / 24f);
	public BooleanOption disableResize = new BooleanOption(this, "disableResize", false);
	public BooleanOption enableItemDragging = new BooleanOption(this, "enableItemDragging", true);
	/**
	 * Only 0, 1 and 2 have labels in getDisplayString.
	 */
	public RangeOption bloom = new RangeOption(this, "bloom", 0, 3);
	public EnumOption<RenderScale> renderScale = new EnumOption<>(this, "renderScale", RenderScale.class, RenderScale.SCALE_100);
	public BooleanOption heatHaze = new BooleanOption(this, "heatHaze", false);
	public BooleanOption alphaMenu = new BooleanOption(this, "old", false);
	public BooleanOption enableItemClumping = new BooleanOption(this, "enableItemClumping", false);
	public BooleanOption alwaysShowDescriptions = new BooleanOption(this, "alwaysShowDescriptions", false);
	public BooleanOption turnWithVehicle = new BooleanOption(this, "turnWithVehicle", true);
	public BooleanOption disableCrashHandler = new BooleanOption(this, "disableCrashHandler", false);
	public BooleanOption downloadSoundfiles = new BooleanOption(this, "downloadSoundfiles", true);
	public BooleanOption allowSoundOverrides = new BooleanOption(this, "allowSoundOverrides", false);
	public BooleanOption loadAllSounds = new BooleanOption(this, "loadAllSounds", false);
	
	public BooleanOption overlayShowCoords = new BooleanOption(this, "overlayShowCoords", true);
	public BooleanOption overlayShowDirection = new BooleanOption(this, "overlayShowDirection", true);
	public BooleanOption overlayShowTime = new BooleanOption(this, "overlayShowTime", true);
	public BooleanOption overlayShowSeason = new BooleanOption(this, "overlayShowSeason", true);
	public BooleanOption overlayShowWeather = new BooleanOption(this, "overlayShowWeather", true);
	public BooleanOption overlayShowBiome = new BooleanOption(this, "overlayShowBiome", true);
	
	/**
	 * Holds the same six option objects declared just above; they are initialized first because of
	 * source order, so this array never holds stale copies.
	 */
	public BooleanOption[] overlayElements = {
		overlayShowCoords,
		overlayShowDirection,
		overlayShowTime,
		overlayShowSeason,
		overlayShowWeather,
		overlayShowBiome
	};
	
	public StringOption lastServer = new StringOption(this, "lastServer", "");
	public StringOption skin = new StringOption(this, "skin", "Default");
	public StringOption selectedController = new StringOption(this, "selectedController", "");
	public StringOption language = new StringOption(this, "language", "en_US");
	public RangeOption mipmapLevels = new RangeOption(this, "mipmapLevels", 0, 5);
	public EnumOption<MipmapType> mipmapType = new EnumOption<>(this, "mipmapType", MipmapType.class, MipmapType.SMOOTH);
	
	public BooleanOption fullscreen = new BooleanOption(this, "fullscreen", false);
	public BooleanOption borderlessFullscreen = new BooleanOption(this, "borderlessFullscreen", true);
	public BooleanOption startInFullscreen = new BooleanOption(this, "startInFullscreen", true);
	/**
	 * Built without an explicit default, unlike the other enum options.
	 */
	public EnumOption<TooltipStyle> tooltipStyle = new EnumOption<>(this, "tooltipStyle", TooltipStyle.class);
	
	public EnumOption<LightmapStyle> lightmapStyle = new EnumOption<>(this, "lightmapStyle", LightmapStyle.class, LightmapStyle.GRAY);
	public BooleanOption customLightmap = new BooleanOption(this, "customLightmap", true);
	
	public BooleanOption fog = new BooleanOption(this, "fog", true);
	
	public BooleanOption hideUndiscoveredItems = new BooleanOption(this, "hideUndiscoveredItems", true);
	
	public BooleanOption muteOnLostFocus = new BooleanOption(this, "muteOnLostFocus", false);
	
	public BooleanOption aurora = new BooleanOption(this, "aurora", true);
	public BooleanOption mobVariants = new BooleanOption(this, "mobVariants", true);
	
	public EnumOption<Colorblindness> colorblindnessFix = new EnumOption<>(this, "colorblindnessFix", Colorblindness.class, Colorblindness.NONE);
	
	/**
	 * Loads the options from the options file.
	 */
	public void loadOptions() {
		// Captures the HUD layout as it stands before any saved layout is applied, so
		// DEFAULT_LAYOUT keeps the built-in arrangement; this runs even when no file exists.
		HudComponents.DEFAULT_LAYOUT = HudComponents.INSTANCE.toSettingsString();
		
		// Without a file every field keeps its declared default.
		if (!optionsFile.exists()) {
			return;
		}

		try {
			BufferedReader br = new BufferedReader(new FileReader(optionsFile));
			String line = "";
			
			lines:
			while ((line = br.readLine()) != null) {
				try {
					// Splits at the first colon, so values may themselves contain colons; a line
					// with no colon gives index -1, substring throws, and the catch below skips
					// that line.
					int i = line.indexOf(':');
					String key = line.substring(0, i);
					String value = line.substring(i + 1);
					
					// The HUD layout key is matched exactly, unlike option names, and is handed to
					// HudComponents instead of any Option.
					if(key.equals("hudLayout")) {
						HudComponents.INSTANCE.fromSettingsString(value);
						continue;
					}
					
					// Option names match ignoring case, the first match wins, and the labelled
					// continue skips the key binding search for that line.
					for(Option<?> option : getAllOptions()) {
						if(option.name.equalsIgnoreCase(key)) {
							option.parse(value);
							continue lines;
						}
					}
					
					// Binding keys must match "key_" plus the id exactly; a line matching neither
					// an option nor a binding is ignored silently.
					for (KeyBinding keyBinding : keys) {
						if (key.equals("key_" + keyBinding.getId())) {
							keyBinding.fromOptionsString(value);
							break;
						}
					}
				} catch (Exception exception) {
					System.out.println("Skipping bad option: " + line);
				}
			}
			
			br.close();
		} catch (Exception e) {
			// Reached when opening or reading the file fails; options already parsed keep their
			// loaded values and the rest keep defaults.
			System.out.println("Failed to load options");
			e.printStackTrace();
		}
	}
	
	/**
	 * Saves the options to the options file.
	 */

	public void saveOptions() {
		try {
			// FileWriter truncates the existing file, so each save rewrites it from scratch.
			PrintWriter printwriter = new PrintWriter(new FileWriter(optionsFile));

			for(Option<?> option : getAllOptions()) {
				// Loading relies on parse accepting what getValueString writes, so a value string
				// must not contain a line break.
				printwriter.println(option.name + ":" + option.getValueString());
			}

			for (KeyBinding key : keys) {
				printwriter.println("key_" + key.getId() + ":" + key.toOptionsString());
			}
			
			// Written last and only when HudComponents returns a layout string; when it is null no
			// hudLayout line is written.
			String hudComponentsString = HudComponents.INSTANCE.toSettingsString();
			
			if(hudComponentsString != null) {
				printwriter.println("hudLayout:" + hudComponentsString);
			}
			
			// Closing flushes the buffered lines; nothing reaches the file before this point.
			printwriter.close();
		} catch (Exception exception) {
			System.out.println("Failed to save options");
			exception.printStackTrace();
		}
	}
}
