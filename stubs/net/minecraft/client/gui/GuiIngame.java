// Stand-in for the game's in-game HUD: the chat lines it is given and the held-item tooltip.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
	public final List<String> chatLines = new ArrayList<>();
	public float damageGuiPartialTime;
	public final HeldItemTooltip guiHeldItemTooltip = new HeldItemTooltip();

	public GuiIngame(Minecraft mc) { }

	public void addChatMessage(String message) { chatLines.add(message); }

	public class HeldItemTooltip {
		public void updateAndRender(Minecraft mc, int x, int y) { drawn.add("tooltip " + x + "," + y); }
	}
}
