// Stand-in for the game's text field with listeners: typed text calls the key listener, a click
// calls the action listener.
package net.minecraft.client.gui.modelviewer.elements;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.render.FontRenderer;

public class GuiListenerTextField extends GuiButton {
	public interface KeyListener { void keyTyped(int key); }

	private String text;
	private String prefaceText = "";
	private KeyListener keyListener;
	private Runnable actionListener;

	public GuiListenerTextField(GuiScreen parent, FontRenderer font, int x, int y, int width, int height, String text, String name) {
		super(0, x, y, width, height, name);
		this.text = text;
	}

	public void setPrefaceText(String prefaceText) { this.prefaceText = prefaceText; }

	public void setKeyListener(KeyListener listener) { keyListener = listener; }

	public void setActionListener(Runnable listener) { actionListener = listener; }

	public String getText() { return text; }

	public void setText(String text) { this.text = text; }

	/** Replaces the text as typing would and tells the key listener. */
	public void type(String newText, int key) {
		text = newText;
		if (keyListener != null) keyListener.keyTyped(key);
	}

	public void click() {
		if (actionListener != null) actionListener.run();
	}

	@Override
	public String toString() { return prefaceText + text; }
}
