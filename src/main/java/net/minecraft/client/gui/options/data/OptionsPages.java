/*
 * Builds and registers the built-in option pages in declaration order. Each static field calls
 * register, which wraps the page in an OptionsPage keyed "gui.options.page." plus the name and
 * adds it to the OptionsPageRegistry singleton. Pages without key bindings get a function
 * returning one shared empty array. OTHER works out its options only when its function is applied:
 * it takes everything getAllOptions returns and drops what the four earlier pages list, along with
 * a fixed excluded set.
 */
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.client.option.Option;
import net.minecraft.core.block.Block;
import net.minecraft.core.item.ItemStack;

/**
 * The built-in pages. OTHER holds every option that no earlier page shows, apart from the values
 * the game keeps for itself (window size, last server, selected packs and controller), so each
 * option and key binding is on a page.
 */
public class OptionsPages {
	/**
	 * One empty array returned for every page without key bindings, so initComponents adds no key
	 * binding components for them.
	 */
	private static final KeyBinding[] NO_KEYS = new KeyBinding[0];

	public static final OptionsPage GENERAL = register("general", Block.stone,
		s -> new Option<?>[] {s.difficulty, s.FoV, s.guiScale, s.language, s.immersiveMode, s.tooltipStyle, s.heldItemTooltips, s.autosaveTimer, s.pauseOnLostFocus, s.placementMode});
	public static final OptionsPage VIDEO = register("video", Block.glass,
		s -> new Option<?>[] {s.renderDistance, s.fancyGraphics, s.renderScale, s.enableVsync, s.customFpsLimit, s.gamma, s.brightness, s.fullscreen, s.borderlessFullscreen, s.mipmapLevels, s.mipmapType,
			s.animations, s.customAnimations, s.biomeWater, s.clouds, s.ambientOcclusion, s.advancedOpenGL, s.treeShadows, s.lightmapStyle, s.customLightmap, s.fog, s.viewBobbing});
	public static final OptionsPage AUDIO = register("audio", Block.logOak,
		s -> new Option<?>[] {s.masterVolume, s.musicVolume, s.worldSoundsVolume, s.entitySoundsVolume, s.caveSoundsVolume, s.guiSoundsVolume, s.weatherSoundsVolume});
	public static final OptionsPage CONTROLS = register("controls", Block.planksOak,
		s -> new Option<?>[] {s.mouseSensitivity, s.invertMouse, s.rawMouseInput, s.sneakToggle, s.autoHit}, s -> s.keys);
	/**
	 * Registered last, so it is listed after the others. otherOptions only runs when the page's
	 * function is applied, by which time GENERAL to CONTROLS are all set.
	 */
	public static final OptionsPage OTHER = register("other", Block.cobbleStone, OptionsPages::otherOptions);

	private static OptionsPage register(String name, Block icon, Function<GameSettings, Option<?>[]> options) {
		return register(name, icon, options, s -> NO_KEYS);
	}

	private static OptionsPage register(String name, Block icon, Function<GameSettings, Option<?>[]> options, Function<GameSettings, KeyBinding[]> keyBindings) {
		// For example, the name "video" gives the translation key "gui.options.page.video".
		return OptionsPageRegistry.getInstance().register(new OptionsPage("gui.options.page." + name, new ItemStack(icon), options, keyBindings));
	}

	private static Option<?>[] otherOptions(GameSettings s) {
		// Seeded with the options kept off every page; the four pages' lists are appended below.
		List<Option<?>> shown = new ArrayList<>(Arrays.asList(s.windowWidth, s.windowHeight, s.lastServer, s.skin, s.selectedController));
		for(OptionsPage page : Arrays.asList(GENERAL, VIDEO, AUDIO, CONTROLS)) {
			shown.addAll(Arrays.asList(page.options.apply(s)));
		}
		List<Option<?>> others = new ArrayList<>();
		for(Option<?> option : s.getAllOptions()) {
			// Matched by object identity, since no Option class here overrides equals; the list is
			// searched linearly for each option.
			if(!shown.contains(option)) {
				others.add(option);
			}
		}
		// Keeps getAllOptions order; if every option is already shown, the page gets an empty
		// array and no option components.
		return others.toArray(new Option<?>[0]);
	}
}
