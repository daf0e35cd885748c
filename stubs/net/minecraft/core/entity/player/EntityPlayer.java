// Stand-in for the game's player: inventory, held item, game mode and the actions the controllers call.
package net.minecraft.core.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.player.inventory.Container;
import net.minecraft.core.player.inventory.InventoryPlayer;
import net.minecraft.core.world.World;

public class EntityPlayer extends Entity {
	public String username = "Player";
	public InventoryPlayer inventory = new InventoryPlayer();
	public Container inventorySlots = new Container(inventory);
	public Container craftingInventory = inventorySlots;
	public Gamemode gamemode = Gamemode.survival;
	public boolean sneaking;
	public ArtType selectedArt;
	public final List<String> actions = new ArrayList<>();

	public EntityPlayer(World world) { super(world); }

	public String getDisplayName() { return username; }

	public Gamemode getGamemode() { return gamemode; }

	public ItemStack getCurrentEquippedItem() { return inventory.getCurrentItem(); }

	public void destroyCurrentEquippedItem() { inventory.mainInventory[inventory.currentItem] = null; }

	public boolean isSneaking() { return sneaking; }

	public void swingItem() { actions.add("swing"); }

	public boolean useCurrentItemOnEntity(Entity entity) { actions.add("interact " + entity.id); return true; }

	/**
	 * Takes exactly one health whatever is held, unlike the game, which works out damage from the
	 * held item and the target.
	 */
	public void attackTargetEntityWithCurrentItem(Entity entity) {
		entity.health -= 1;
		actions.add("attack " + entity.id + " health " + entity.health);
	}

	public void setSelectedArt(ArtType art) { selectedArt = art; }

	public void syncPlacementMode() { actions.add("syncPlacementMode"); }
}
