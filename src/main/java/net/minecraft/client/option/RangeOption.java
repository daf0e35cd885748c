/*
 * An integer setting bounded by max, which rejects out-of-range saved text.
 */
package net.minecraft.client.option;

/**
 * An integer from 0 up to, not including, max; clicks wrap around.
 */
public class RangeOption extends Option<Integer> {
	public final int max;

	public RangeOption(GameSettings gameSettings, String name, int defaultValue, int max) {
		super(gameSettings, name, defaultValue);
		this.max = max;
	}

	@Override
	public void parse(String string) {
		int parsed = Integer.parseInt(string);
		// Throws rather than clamping, so a bad saved value reaches the caller.
		if (parsed < 0 || parsed >= max) throw new IllegalArgumentException("Value " + parsed + " out of range for " + name);
		value = parsed;
	}

	/**
	 * Right button (1) adds max-1, a step back modulo max: with max 3, value 0 becomes 2.
	 */
	@Override
	public void onClick(int mouseButton) {
		set((value + (mouseButton == 1 ? max - 1 : 1)) % max);
	}
}
