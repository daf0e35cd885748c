// Stand-in for the game's screen base: size, client, buttons, the parent screen, and the input
// calls the start makes on it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.FontRenderer;

public class GuiScreen extends Gui {
	public Minecraft mc;
	public int width, height;
	public FontRenderer fontRenderer;
	public List<GuiButton> controlList = new ArrayList<>();
	private final GuiScreen parentScreen;

	public GuiScreen() { this(null); }

	public GuiScreen(GuiScreen parent) { this.parentScreen = parent; }

	public GuiScreen getParentScreen() { return parentScreen; }

	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		this.mc = mc;
		this.fontRenderer = mc.fontRenderer;
		this.width = width;
		this.height = height;
		controlList.clear();
		init();
	}

	public void refreshFontRenderer() { fontRenderer = mc.fontRenderer; }

	public void init() { }

	public void tick() { }

	public void onClosed() { }

	public void keyTyped(char c, int key, int mouseX, int mouseY) {
		if (key == 1) mc.displayGuiScreen(null);
	}

	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton != 0) return;
		for (GuiButton button : new ArrayList<>(controlList)) {
			if (button.mousePressed(mouseX, mouseY)) {
				buttonPressed(button);
				return;
			}
		}
	}

	public void mouseMovedOrButtonReleased(int mouseX, int mouseY, int mouseButton) { }

	protected void buttonPressed(GuiButton button) {
		if (mc.sndManager != null) mc.sndManager.playSound("random.click", null, 1.0F, 1.0F);
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// Records each button's id and text instead of drawing the buttons as the game does.
		for (GuiButton button : controlList) drawn.add("button " + button.id + " " + button.displayString);
	}

	public void drawDefaultBackground() { drawn.add("background"); }
}
