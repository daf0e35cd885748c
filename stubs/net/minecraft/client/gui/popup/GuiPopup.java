// Stand-in for the game's popup screen: its message and buttons.
package net.minecraft.client.gui.popup;

import net.minecraft.client.gui.GuiScreen;

public class GuiPopup extends GuiScreen {
	public final String message;
	public final String[] buttons;

	GuiPopup(GuiScreen parent, String message, String[] buttons) {
		super(parent);
		this.message = message;
		this.buttons = buttons;
	}
}
