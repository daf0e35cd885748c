// Stand-in for the game's window click packet.
package net.minecraft.core.net.packet;

import net.minecraft.core.InventoryAction;
import net.minecraft.core.item.ItemStack;

public class Packet102WindowClick extends Packet {
	public int windowId;
	public InventoryAction action;
	public String data;
	public ItemStack itemStack;
	public short actionId;

	public Packet102WindowClick(int windowId, InventoryAction action, int[] data, ItemStack itemStack, short actionId) {
		this.windowId = windowId; this.action = action; this.data = java.util.Arrays.toString(data); this.itemStack = itemStack; this.actionId = actionId;
	}
}
