// Stand-in for the game's player inventory: 36 slots with a 9-slot hotbar row.
package net.minecraft.core.player.inventory;

import net.minecraft.core.item.ItemStack;

public class InventoryPlayer {
	public ItemStack[] mainInventory = new ItemStack[36];
	public int currentItem = 0;
	public int hotbarOffset = 0;

	public ItemStack getCurrentItem() { return mainInventory[currentItem]; }
}
