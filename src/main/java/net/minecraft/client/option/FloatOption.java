/*
 * A float setting; parse takes any float text, while clicks step it, round it and wrap it.
 */
package net.minecraft.client.option;

/**
 * A value from 0 to 1, moved in tenths by clicks.
 */
public class FloatOption extends Option<Float> {
	public FloatOption(GameSettings gameSettings, String name, float defaultValue) {
		super(gameSettings, name, defaultValue);
	}

	@Override
	public void parse(String string) {
		value = Float.parseFloat(string);
	}

	@Override
	public void onClick(int mouseButton) {
		float step = mouseButton == 1 ? -0.1F : 0.1F;
		// Rounding to tenths stops float drift. A step up from 1.0 gives 1.1, which wraps to 0.0;
		// a step down from 0.0 gives -0.1, which wraps to 1.0.
		float next = Math.round((value + step) * 10F) / 10F;
		set(next > 1.0F ? 0.0F : next < 0.0F ? 1.0F : next);
	}
}
