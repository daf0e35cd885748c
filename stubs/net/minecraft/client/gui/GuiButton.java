// Stand-in for the game's button: id, bounds and text; a press inside it is reported to the screen.
package net.minecraft.client.gui;

public class GuiButton extends Gui {
	public int id, xPosition, yPosition, width, height;
	public String displayString;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.id = id;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
	}

	public boolean mousePressed(int mouseX, int mouseY) {
		return mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
	}
}
