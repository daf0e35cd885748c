/*
 * A FloatOption, stepped in tenths between 0 and 1, that also carries a sound category.
 */
package net.minecraft.client.option;

import net.minecraft.core.sound.SoundCategory;

public class VolumeOption extends FloatOption {
	public final SoundCategory soundCategory;

	public VolumeOption(GameSettings gameSettings, String name, float defaultValue, SoundCategory soundCategory) {
		super(gameSettings, name, defaultValue);
		this.soundCategory = soundCategory;
	}
}
