/*
 * Runs PlayerController's local logic for a networked client and also queues a packet on the net
 * handler for each action. This covers digs, placements, slot changes, entity use, window clicks
 * and painting choice. Block-dig packets carry status 0 from sendStartDigPacket, 1 from hitBlock
 * and 2 from sendDestroyBlockPacket. currentItem caches the last slot sent, so a slot-switch
 * packet goes out only when the held slot changes.
 */
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.EntityClientPlayerMP;
import net.minecraft.client.net.handler.NetClientHandler;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.net.packet.Packet102WindowClick;
import net.minecraft.core.net.packet.Packet139SetPaintingMotive;
import net.minecraft.core.net.packet.Packet14BlockDig;
import net.minecraft.core.net.packet.Packet15Place;
import net.minecraft.core.net.packet.Packet16BlockItemSwitch;
import net.minecraft.core.net.packet.Packet7UseEntity;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class PlayerControllerMP extends PlayerController {
    protected NetClientHandler netHandler;
    /**
     * Last hotbar slot reported to the server; it starts at 0.
     */
    protected int currentItem;

    public PlayerControllerMP(Minecraft minecraft, NetClientHandler netHandler) {
        super(minecraft);
        this.netHandler = netHandler;
    }

    @Override
    public boolean destroyBlock(int x, int y, int z, Side side, EntityPlayer player) {
        // The id is read before super removes the block, so the item's onDestroyBlock receives the
        // broken block's id.
        int id = this.mc.theWorld.getBlockId(x, y, z);
        boolean removed = super.destroyBlock(x, y, z, side, player);
        ItemStack item = this.mc.thePlayer.getCurrentEquippedItem();
        if (item != null) {
            item.onDestroyBlock(this.mc.theWorld, id, x, y, z, this.mc.thePlayer);
            // A stack used up by breaking the block is removed from the player's hand.
            if (item.stackSize <= 0) {
                this.mc.thePlayer.destroyCurrentEquippedItem();
            }
        }
        return removed;
    }

    @Override
    protected void hitBlock(int x, int y, int z, Side side) {
        super.hitBlock(x, y, z, side);
        this.netHandler.addToSendQueue(new Packet14BlockDig(1, x, y, z, side));
    }

    @Override
    public void sendStartDigPacket(int x, int y, int z, Side side) {
        this.netHandler.addToSendQueue(new Packet14BlockDig(0, x, y, z, side));
    }

    @Override
    public void sendDestroyBlockPacket(int x, int y, int z, Side side) {
        this.netHandler.addToSendQueue(new Packet14BlockDig(2, x, y, z, side));
    }

    @Override
    protected void syncCurrentPlayItem() {
        int slot = this.mc.thePlayer.inventory.currentItem;
        // Sends a switch packet only on change, so repeated calls between slot changes add nothing
        // to the queue.
        if (slot != this.currentItem) {
            this.currentItem = slot;
            this.netHandler.addToSendQueue(new Packet16BlockItemSwitch(this.currentItem));
        }
    }

    @Override
    public boolean useItemOn(EntityPlayer player, World world, ItemStack stack, int blockX, int blockY, int blockZ, Side side, double xPlaced, double yPlaced) {
        // The slot is synced before the place packet, and the packet is queued whatever the local
        // result turns out to be.
        this.syncCurrentPlayItem();
        this.netHandler.addToSendQueue(new Packet15Place(blockX, blockY, blockZ, side.getDirection(), player.inventory.getCurrentItem(), xPlaced, yPlaced));
        return super.useItemOn(player, world, stack, blockX, blockY, blockZ, side, xPlaced, yPlaced);
    }

    @Override
    public boolean useItem(EntityPlayer player, World world, ItemStack stack) {
        this.syncCurrentPlayItem();
        // Uses -1 coordinates and Direction.NONE in place of a block target.
        this.netHandler.addToSendQueue(new Packet15Place(-1, -1, -1, Direction.NONE, player.inventory.getCurrentItem(), 0d, 0d));
        return super.useItem(player, world, stack);
    }

    @Override
    public EntityPlayer createPlayer(World world) {
        return new EntityClientPlayerMP(this.mc, world, this.mc.session, this.netHandler);
    }

    @Override
    public void attack(EntityPlayer player, Entity entity) {
        this.syncCurrentPlayItem();
        // Entity-use action 1 marks an attack here, and interact below sends 0.
        this.netHandler.addToSendQueue(new Packet7UseEntity(player.id, entity.id, 1));
        player.attackTargetEntityWithCurrentItem(entity);
    }

    @Override
    public boolean interact(EntityPlayer player, Entity entity) {
        this.syncCurrentPlayItem();
        this.netHandler.addToSendQueue(new Packet7UseEntity(player.id, entity.id, 0));
        return player.useCurrentItemOnEntity(entity);
    }

    @Override
    public ItemStack handleInventoryMouseClick(int windowId, InventoryAction action, int[] data, EntityPlayer player) {
        // The action id is taken before the click changes the local inventory, then sent together
        // with the click's result.
        short actionId = player.craftingInventory.getActionId(player.inventory);
        ItemStack result = super.handleInventoryMouseClick(windowId, action, data, player);

        this.netHandler.addToSendQueue(new Packet102WindowClick(windowId, action, data, result, actionId));
        return result;
    }

    /**
     * Does nothing here, so the base behaviour of restoring the player's own inventory is not run.
     */
    @Override
    public void handleCloseInventory(int windowId, EntityPlayer player) { }

    @Override
    public void setPaintingType(ArtType art) {
        // Only queues the packet and does not set the selected art on the local player as the base
        // method does.
        this.netHandler.addToSendQueue(new Packet139SetPaintingMotive(art));
    }
}
