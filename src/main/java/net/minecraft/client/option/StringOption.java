/*
 * A free-text setting kept exactly as read from the saved text; clicks leave it unchanged.
 */
package net.minecraft.client.option;

public class StringOption extends Option<String> {
	public StringOption(GameSettings gameSettings, String name, String defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	public void parse(String string) {
		value = string;
	}

	@Override
	public void onClick(int mouseButton) {
	}
}
