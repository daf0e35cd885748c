/*
 * An enum setting written and read by constant name and stepped by clicks with wrap-around.
 */
package net.minecraft.client.option;

/**
 * One constant of an enum, saved by name; clicks step through the constants.
 */
public class EnumOption<T extends Enum<T>> extends Option<T> {
	public final Class<T> enumClass;
	public boolean isSlider = true;

	public EnumOption(GameSettings gameSettings, String name, Class<T> enumClass, T defaultValue) {
		super(gameSettings, name, defaultValue);
		this.enumClass = enumClass;
	}

	public EnumOption(GameSettings gameSettings, String name, Class<T> enumClass) {
		// With no default given, the first declared constant is used.
		this(gameSettings, name, enumClass, enumClass.getEnumConstants()[0]);
	}

	public EnumOption<T> setIsSlider(boolean isSlider) {
		this.isSlider = isSlider;
		return this;
	}

	@Override
	public void parse(String string) {
		// Enum.valueOf throws IllegalArgumentException for a name that is not a constant.
		value = Enum.valueOf(enumClass, string);
	}

	@Override
	public String getValueString() {
		return value.name();
	}

	@Override
	public void onClick(int mouseButton) {
		// Right button (1) adds length-1, a step back: with four constants and ordinal 0 this
		// gives 3. Any other button gives ordinal 1.
		T[] values = enumClass.getEnumConstants();
		set(values[(value.ordinal() + (mouseButton == 1 ? values.length - 1 : 1)) % values.length]);
	}
}
