// Stand-in for the game's item model: records each item drawn into the GUI and where.
package net.minecraft.client.render.item.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.render.FontRenderer;
import net.minecraft.client.render.RenderEngine;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.item.ItemStack;

public class ItemModel {
	public static final List<String> drawn = new ArrayList<>();

	public void renderItemIntoGui(Tessellator tessellator, FontRenderer font, RenderEngine renderEngine, ItemStack stack, int x, int y, float alpha) {
		drawn.add(stack + " at " + x + "," + y);
	}

	public void renderItemOverlayIntoGUI(Tessellator tessellator, FontRenderer font, RenderEngine renderEngine, ItemStack stack, int x, int y, float alpha) {
	}
}
