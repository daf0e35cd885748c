/*
 * A colour setting read from hex text; clicks leave it unchanged.
 */
package net.minecraft.client.option;

import net.minecraft.core.util.helper.Color;

/**
 * A colour saved as eight hex digits of ARGB.
 */
public class ColorOption extends Option<Color> {
	public ColorOption(GameSettings gameSettings, String name, Color defaultValue) {
		super(gameSettings, name, defaultValue);
		this.value = new Color().setARGB(defaultValue.getARGB());
	}

	@Override
	public void parse(String string) {
		// Parsed as a long so that FF000000, which is above the int range, still fits; the cast
		// keeps its 32 bits as a negative int.
		value = new Color().setARGB((int) Long.parseLong(string, 16));
	}

	@Override
	public String getValueString() {
		return value.toString();
	}

	@Override
	public void onClick(int mouseButton) {
	}
}
