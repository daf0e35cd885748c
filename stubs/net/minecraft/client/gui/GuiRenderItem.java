// Stand-in for the game's GUI item drawing: records the items drawn and where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.item.ItemStack;

public class GuiRenderItem {
	public static final List<String> drawn = new ArrayList<>();

	public GuiRenderItem(Minecraft mc) { }

	public void render(ItemStack stack, int x, int y) { drawn.add(stack + " at " + x + "," + y); }
}
