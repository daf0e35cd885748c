// Stand-in for the game's client class: the fields and calls the project reads, holding what they
// are set to and recording what they are told. The start fills the fields with the real classes.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.discord.RichPresenceHandlerThread;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.FontRenderer;
import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.RenderEngine;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.client.render.window.GameWindowLWJGL2;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class Minecraft {
	private static Minecraft theMinecraft;
	public final File mcDataDir;
	public final List<String> log = new ArrayList<>();
	public GameSettings gameSettings;
	public RenderEngine renderEngine;
	public TexturePackList texturePackList;
	public World theWorld;
	public EntityPlayerSP thePlayer;
	public GuiIngame ingameGUI = new GuiIngame(this);
	public FontRenderer fontRenderer;
	public GuiScreen currentScreen;
	public Session session = new Session("Player");
	public SoundManager sndManager = new SoundManager();
	public EffectRenderer effectRenderer = new EffectRenderer();
	public RenderGlobal renderGlobal = new RenderGlobal();
	public WorldRenderer worldRenderer = new WorldRenderer();
	public GameWindowLWJGL2 gameWindow = new GameWindowLWJGL2();
	public Resolution resolution = new Resolution();
	public RichPresenceHandlerThread rpcThread;
	public Refreshable skinVariantList = new Refreshable("skin variants");
	public Refreshable mainMenuBackground = new Refreshable("main menu background");
	public PostProcessing ppm = new PostProcessing();
	public float hotbarSwapAnimationProgress = 0.0F;

	public Minecraft(File mcDataDir) {
		this.mcDataDir = mcDataDir;
		theMinecraft = this;
	}

	public static Minecraft getMinecraft(Object caller) { return theMinecraft; }

	public void displayGuiScreen(GuiScreen screen) {
		if (currentScreen != null) currentScreen.onClosed();
		currentScreen = screen;
		if (screen != null) screen.setWorldAndResolution(this, resolution.scaledWidth, resolution.scaledHeight);
	}

	public class SoundManager {
		/**
		 * Only records the name in log; the game's sound manager plays the sound.
		 */
		public void playSound(String name, SoundCategory category, float volume, float pitch) { log.add("sound " + name); }

		public void playRandomMusicIfReady() { log.add("music"); }
	}

	public class EffectRenderer {
		public final List<Object> effects = new ArrayList<>();

		public void addEffect(Object effect) { effects.add(effect); }

		public void addBlockHitEffects(int x, int y, int z, Side side) { log.add("hit effects " + x + " " + y + " " + z + " " + side); }
	}

	public class RenderGlobal {
		public float damagePartialTime;

		/**
		 * Only records the call; the game rebuilds its chunk renderers here.
		 */
		public void loadRenderers() { log.add("loadRenderers"); }
	}

	public class WorldRenderer {
		public LightmapHelper lightmapHelper = new LightmapHelper();
	}

	public class Refreshable {
		private final String name;

		Refreshable(String name) { this.name = name; }

		public void refresh(List<Throwable> errors) { log.add("refresh " + name); }
	}

	public static class PostProcessing {
		public boolean enabled;
	}

	/** The window size in pixels and the GUI scale that fits it, as the guiScale option asks. */
	public class Resolution {
		public int width = 854, height = 480, scaledWidth, scaledHeight;

		public Resolution() { update(); }

		public int getMaxScale() {
			int scale = 1;
			while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
			return scale + 1;
		}

		public void update() {
			int max = getMaxScale() - 1;
			int scale = gameSettings == null || gameSettings.guiScale.value == 0 ? max : Math.min(gameSettings.guiScale.value, max);
			scaledWidth = (int) Math.ceil(width / (double) scale);
			scaledHeight = (int) Math.ceil(height / (double) scale);
		}
	}
}
