/*
 * Lightmap styles, each carrying the translation key that ITranslatable hands out for its
 * displayed name.
 */
package net.minecraft.client.option.enums;

import net.minecraft.core.util.helper.ITranslatable;

public enum LightmapStyle implements ITranslatable {
	GRAY("options.lightmapStyle.gray"), WARM("options.lightmapStyle.warm");

	private final String translationKey;

	LightmapStyle(String translationKey) {
		this.translationKey = translationKey;
	}

	@Override
	public String getTranslationKey() {
		return translationKey;
	}
}
