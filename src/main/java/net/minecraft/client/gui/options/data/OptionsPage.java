/*
 * Holds one options-screen page: a translation key, an icon, and two functions that list the
 * page's options and key bindings for given game settings. initComponents runs both functions
 * against mc.gameSettings and rebuilds the component list, options first and key bindings after.
 * getComponents therefore reflects the settings as of the last initComponents call.
 */
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.components.KeyBindingComponent;
import net.minecraft.client.gui.options.components.OptionComponent;
import net.minecraft.client.gui.options.components.OptionsComponent;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.client.option.Option;
import net.minecraft.core.item.ItemStack;

/**
 * A page of the options screen: a title, an icon, and the options and key bindings of the
 * settings it shows, made into components each time the page is opened.
 */
public class OptionsPage {
	private final String translationKey;
	private final ItemStack icon;
	/**
	 * Package-private so OptionsPages.otherOptions can read another page's option list when
	 * working out which options are left over.
	 */
	final Function<GameSettings, Option<?>[]> options;
	private final Function<GameSettings, KeyBinding[]> keyBindings;
	private final List<OptionsComponent> components = new ArrayList<>();

	public OptionsPage(String translationKey, ItemStack icon, Function<GameSettings, Option<?>[]> options, Function<GameSettings, KeyBinding[]> keyBindings) {
		this.translationKey = translationKey;
		this.icon = icon;
		this.options = options;
		this.keyBindings = keyBindings;
	}

	public void initComponents(Minecraft mc) {
		// Clearing first means reopening the page replaces the list rather than appending a second
		// copy of every component.
		components.clear();
		for(Option<?> option : options.apply(mc.gameSettings)) {
			components.add(new OptionComponent(option));
		}
		for(KeyBinding keyBinding : keyBindings.apply(mc.gameSettings)) {
			components.add(new KeyBindingComponent(keyBinding));
		}
	}

	public List<OptionsComponent> getComponents() {
		return components;
	}

	public String getTranslationKey() {
		return translationKey;
	}

	public ItemStack getIcon() {
		return icon;
	}
}
