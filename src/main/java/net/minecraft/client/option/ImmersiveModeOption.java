package net.minecraft.client.option;

/**
 * 0 shows the whole HUD, 1 hides all but the hotbar, 2 hides everything.
 */
public class ImmersiveModeOption extends RangeOption {
	public ImmersiveModeOption(GameSettings gameSettings) {
		super(gameSettings, "immersiveMode", 0, 3);
	}

	public boolean drawHotbar() {
		return value < 2;
	}
}
