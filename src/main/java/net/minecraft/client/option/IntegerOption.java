/*
 * An unbounded integer setting: right button (1) lowers it by one, and any other button raises it.
 */
package net.minecraft.client.option;

public class IntegerOption extends Option<Integer> {
	public IntegerOption(GameSettings gameSettings, String name, int defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	public void parse(String string) {
		value = Integer.parseInt(string);
	}

	@Override
	public void onClick(int mouseButton) {
		set(value + (mouseButton == 1 ? -1 : 1));
	}
}
