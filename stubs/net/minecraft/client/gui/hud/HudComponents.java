// Stand-in for the game's HUD component registry: keeps the layout settings string it is given.
package net.minecraft.client.gui.hud;

public class HudComponents {
	public static final HudComponents INSTANCE = new HudComponents();
	public static String DEFAULT_LAYOUT;
	private String settings = "hotbar:bottom_center";

	public String toSettingsString() { return settings; }

	public void fromSettingsString(String value) { settings = value; }
}
