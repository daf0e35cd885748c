/*
 * A true/false setting: parse gives true only for "true" in any case, and every click flips it.
 */
package net.minecraft.client.option;

public class BooleanOption extends Option<Boolean> {
	public BooleanOption(GameSettings gameSettings, String name, boolean defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	public void parse(String string) {
		value = Boolean.parseBoolean(string);
	}

	@Override
	public void onClick(int mouseButton) {
		set(!value);
	}
}
