// Stand-in for the game's popup builder: keeps the message and buttons it is given.
package net.minecraft.client.gui.popup;

import net.minecraft.client.gui.GuiScreen;

public class PopupBuilder {
	private final GuiScreen parent;
	private String message = "";
	private String[] buttons = new String[0];

	public PopupBuilder(GuiScreen parent, int width) { this.parent = parent; }

	public PopupBuilder closeOnClickOut(int result) { return this; }

	public PopupBuilder closeOnEnter(int result) { return this; }

	public PopupBuilder closeOnEsc(int result) { return this; }

	public PopupBuilder withMessageBox(String id, int height, String text, int maxLength) {
		message = text;
		return this;
	}

	/**
	 * Keeps only the texts here; the results given are dropped.
	 */
	public PopupBuilder withButtonGroup(String id, String[] texts, int[] results) {
		buttons = texts;
		return this;
	}

	public GuiPopup build() { return new GuiPopup(parent, message, buttons); }
}
