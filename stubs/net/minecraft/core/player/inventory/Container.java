// Stand-in for the game's inventory container: a click swaps the slot with the held stack.
package net.minecraft.core.player.inventory;

import net.minecraft.core.InventoryAction;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.item.ItemStack;

public class Container {
	private final InventoryPlayer inventory;
	public ItemStack held;
	private short transaction = 0;
	public boolean closed;

	public Container(InventoryPlayer inventory) { this.inventory = inventory; }

	/**
	 * Ignores the action: every click just swaps, whatever kind of click it is.
	 */
	public ItemStack clickInventorySlot(InventoryAction action, int[] data, EntityPlayer player) {
		int slot = data[0];
		ItemStack inSlot = inventory.mainInventory[slot];
		inventory.mainInventory[slot] = held;
		held = inSlot;
		return inSlot;
	}

	public void onCraftGuiClosed(EntityPlayer player) { closed = true; }

	public short getActionId(InventoryPlayer inventory) { return ++transaction; }
}
