package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the options screen, in the order they are listed.
 */
public class OptionsPageRegistry {
	private static final OptionsPageRegistry instance = new OptionsPageRegistry();
	private final List<OptionsPage> pages = new ArrayList<>();

	public static OptionsPageRegistry getInstance() {
		return instance;
	}

	public OptionsPage register(OptionsPage page) {
		pages.add(page);
		return page;
	}

	public List<OptionsPage> getPages() {
		return pages;
	}
}
