/*
 * Drives the player's actions on the world: block mining with progressive damage, item use, entity
 * attack and interaction, and inventory clicks. Mining starts with startDestroyBlock on the first
 * click, goes on through repeated continueDestroyBlock calls while the button is held, and ends
 * with stopDestroyBlock on release. Across those calls, currentDamage builds up progress on one
 * target block, and tick copies it into previousDamage so render can interpolate the crack
 * overlay. The swing cooldown, hit delay, sound delay and target coordinates are counters shared
 * by these methods. The packet and sync hooks are empty here, so a subclass can forward each
 * action elsewhere.
 */
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.EntityPlayerSP;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.block.Block;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public abstract class PlayerController {
    protected final Minecraft mc;
    /**
     * Mining progress on the current target; the block breaks once this passes 1.0.
     */
    protected float currentDamage;
    /**
     * Value of currentDamage at the last tick, used by render as the start point of interpolation.
     */
    protected float previousDamage;
    /**
     * Number of dig-sound requests to skip before the next sound plays.
     */
    protected int soundDelay;
    /**
     * Set to 5 by swingItem and lowered by one in tick; while it is non-zero, only forced swings
     * happen.
     */
    protected int swingCooldown = 0;
    /**
     * Number of continueDestroyBlock calls to skip after a block breaks, before mining resumes.
     */
    protected int blockHitDelay;
    /**
     * Boxed so that null means no target; destroyBlock clears all three before it breaks anything.
     */
    protected Integer miningX;
    protected Integer miningY;
    protected Integer miningZ;

    public PlayerController(Minecraft minecraft) {
        this.mc = minecraft;
    }

    /**
     * Without a breaking animation, the block breaks at once after a forced swing, unless the held
     * item carries PREVENT_CREATIVE_MINING. Otherwise only a non-repeat click on a block weaker
     * than 1.0 sends the start packet and runs hitBlock. Blocks of strength 1.0 or more are left
     * to continueDestroyBlock, which breaks them in one step.
     */
    public void startDestroyBlock(int x, int y, int z, Side side, boolean repeat) {
        if (!this.mc.thePlayer.getGamemode().doBlockBreakingAnim()) {
            this.swingItem(true);
            ItemStack heldItem = this.mc.thePlayer.getCurrentEquippedItem();
            if (heldItem != null && heldItem.getItem().hasTag(ItemTags.PREVENT_CREATIVE_MINING)) {
                return;
            }
            this.destroyBlock(x, y, z, side, this.mc.thePlayer);
            this.sendStartDigPacket(x, y, z, side);
        } else {
            Block mineBlock = Block.getBlock(this.mc.theWorld.getBlockId(x, y, z));
            if (mineBlock != null) {
                float mineStrength = mineBlock.blockStrength(this.mc.thePlayer);
                if (mineStrength < 1.0F && !repeat) {
                    this.sendStartDigPacket(x, y, z, side);
                    this.hitBlock(x, y, z, side);
                }
            }
        }
    }

    /**
     * Runs only in modes with a breaking animation and advances mining by one step per call.
     */
    public void continueDestroyBlock(int x, int y, int z, Side side) {
        if (!this.mc.thePlayer.getGamemode().doBlockBreakingAnim()) {
            return;
        }
        this.swingItem(false);
        // After a break, each call only counts the delay down until it reaches zero.
        if (this.blockHitDelay > 0) {
            --this.blockHitDelay;
        } else {
            Block mineBlock = Block.getBlock(this.mc.theWorld.getBlockId(x, y, z));
            if (mineBlock != null) {
                // Runs before the strength check so that a subclass can report the held slot
                // before this mining step.
                this.syncCurrentPlayItem();
                float mineStrength = mineBlock.blockStrength(this.mc.thePlayer);
                // Strength of 1.0 or more breaks the block in one step, and a delay of 1 skips the
                // next call.
                if (mineStrength >= 1.0F) {
                    this.setMineBlock(x, y, z);
                    this.destroyBlock(x, y, z, side, this.mc.thePlayer);
                    this.sendStartDigPacket(x, y, z, side);
                    this.currentDamage = 0.0F;
                    this.previousDamage = 0.0F;
                    this.soundDelay = 0;
                    this.blockHitDelay = 1;
                } else {
                    // A new target resets progress and sends one start packet before damage builds
                    // up on it.
                    if (!this.isMiningBlock(x, y, z)) {
                        this.sendStartDigPacket(x, y, z, side);
                        this.currentDamage = 0.0F;
                        this.previousDamage = 0.0F;
                        this.setMineBlock(x, y, z);
                    }
                    this.mc.effectRenderer.addBlockHitEffects(x, y, z, side);
                    this.playDigSound(mineBlock, x, y, z);
                    // With strength 0.25, four calls reach exactly 1.0, which does not pass the
                    // test, so the fifth call (1.25) breaks the block.
                    this.currentDamage += mineStrength;
                    if (this.currentDamage > 1.0F) {
                        this.destroyBlock(x, y, z, side, this.mc.thePlayer);
                        this.sendDestroyBlockPacket(x, y, z, side);
                        this.currentDamage = 0.0F;
                        this.previousDamage = 0.0F;
                        this.soundDelay = 0;

                        // Weaker blocks get shorter pauses: strength 0.6 gives 2, 0.45 gives 3,
                        // 0.35 gives 4, and 0.2 gives 5.
                        int newBlockHitDelay = 5;

                        if (mineStrength > 0.5f) {
                            newBlockHitDelay = 2;
                        } else if (mineStrength > 0.4f) {
                            newBlockHitDelay = 3;
                        } else if (mineStrength > 0.3f) {
                            newBlockHitDelay = 4;
                        } else {
                            newBlockHitDelay = 5;
                        }

                        this.blockHitDelay = newBlockHitDelay;
                    }
                }
            } else {
                // No block at the target, so progress is cleared without breaking anything.
                this.currentDamage = 0.0F;
                this.previousDamage = 0.0F;
                this.soundDelay = 0;
            }
        }
    }

    /**
     * Returns whether a swing happened; force skips the cooldown check but still restarts it.
     */
    public boolean swingItem(boolean force) {
        if (this.swingCooldown != 0 && !force) {
            return false;
        }
        this.mc.thePlayer.swingItem();
        this.swingCooldown = 5;
        return true;
    }

    /**
     * Returns false when there is no block or the held stack's beforeDestroyBlock refuses.
     * Otherwise returns whether the world replaced the block with id 0.
     */
    public boolean destroyBlock(int x, int y, int z, Side side, EntityPlayer player) {
        this.setMineBlock(null, null, null);
        World world = this.mc.theWorld;
        Block block = Block.getBlock(world.getBlockId(x, y, z));
        if (block == null) {
            return false;
        } else {
            Item heldItem = null;
            ItemStack heldItemStack = player.getCurrentEquippedItem();
            if (heldItemStack != null) {
                if (heldItemStack.beforeDestroyBlock(world, x, y, z, player)) {
                    heldItem = heldItemStack.getItem();
                } else {
                    return false;
                }
            }

            // Plays a sound effect keyed by the block id while the block is still in the world.
            world.playSoundEffect(2001, x, y, z, block.id);
            // Metadata is read before the block is replaced, because afterwards it would belong to
            // the empty cell.
            int meta = world.getBlockMetadata(x, y, z);
            boolean removed = world.setBlockWithNotify(x, y, z, 0);
            if (removed) {
                // The block's destroy callback runs only after a successful removal, with the held
                // item or null.
                block.onBlockDestroyedByPlayer(world, x, y, z, meta, player, heldItem);
            }

            return removed;
        }
    }

    /**
     * Clears progress but keeps the target, and still counts the hit delay down so that release
     * does not stall it.
     */
    public void stopDestroyBlock(boolean leftClickDown) {
        this.currentDamage = 0.0F;
        this.previousDamage = 0.0F;
        this.soundDelay = 0;

        if (this.blockHitDelay > 0) {
            --this.blockHitDelay;
        }
    }

    protected void hitBlock(int x, int y, int z, Side side) {
        this.mc.theWorld.onBlockHit(this.mc.thePlayer, x, y, z, side);
        Block block = Block.getBlock(this.mc.theWorld.getBlockId(x, y, z));
        if (block != null) {
            block.onBlockClicked(this.mc.theWorld, x, y, z, this.mc.thePlayer);
        }

    }

    private boolean isMiningBlock(int x, int y, int z) {
        // Checks each coordinate for null before comparing, because the comparison unboxes the
        // Integer.
        return this.miningX != null && this.miningX == x && miningY != null && miningY == y && this.miningZ != null && miningZ == z;
    }

    private void setMineBlock(Integer x, Integer y, Integer z) {
        this.miningX = x;
        this.miningY = y;
        this.miningZ = z;
    }

    /**
     * With previousDamage 0.5, currentDamage 0.7 and partialTicks 0.5, both overlays get 0.6; zero
     * or less hides them.
     */
    public void render(float partialTicks) {
        if (this.currentDamage <= 0.0F) {
            this.mc.ingameGUI.damageGuiPartialTime = 0.0F;
            this.mc.renderGlobal.damagePartialTime = 0.0F;
        } else {
            float damage = this.previousDamage + (this.currentDamage - this.previousDamage) * partialTicks;
            this.mc.ingameGUI.damageGuiPartialTime = damage;
            this.mc.renderGlobal.damagePartialTime = damage;
        }
    }

    public float getBlockReachDistance() {
        return this.mc.thePlayer.getGamemode().getBlockReachDistance();
    }

    public float getEntityReachDistance() {
        return this.mc.thePlayer.getGamemode().getEntityReachDistance();
    }

    /**
     * Reports use only when the returned stack is a different object or its size changed. The
     * current slot is then set to the new stack, or cleared if the stack is null or empty.
     */
    public boolean useItem(EntityPlayer player, World world, ItemStack stack) {
        if (!player.getGamemode().canInteract()) {
            return false;
        } else {
            int prevStackSize = stack.stackSize;
            ItemStack newItemStack = stack.useItemRightClick(world, player);
            if (newItemStack != stack || newItemStack.stackSize != prevStackSize) {
                player.inventory.mainInventory[player.inventory.currentItem] = newItemStack;
                if (newItemStack == null || newItemStack.stackSize <= 0) {
                    player.inventory.mainInventory[player.inventory.currentItem] = null;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    public void initPlayer(EntityPlayer player) {
        player.yRot = -180.0F;
    }

    /**
     * Copies currentDamage after the sync hook, so render interpolates from this tick's value.
     */
    public void tick() {
        if (this.swingCooldown > 0) {
            --this.swingCooldown;
        }

        this.syncCurrentPlayItem();
        this.previousDamage = this.currentDamage;
        this.mc.sndManager.playRandomMusicIfReady();
    }

    public boolean canHurtPlayer() {
        return true;
    }

    public void adjustPlayer(EntityPlayer player) {

    }

    /**
     * Unless the player sneaks while holding an item, the block's own activation is tried first.
     * Id 0 is skipped, since it has no entry to activate. If activation does not take the click,
     * the stack's useItem decides the result.
     */
    public boolean useItemOn(EntityPlayer player, World world, ItemStack stack, int blockX, int blockY, int blockZ, Side side, double xPlaced, double yPlaced) {
        if (!player.getGamemode().canInteract()) {
            return false;
        } else {
            int blockId = world.getBlockId(blockX, blockY, blockZ);
            if (!player.isSneaking() || player.inventory.getCurrentItem() == null) {
                if (blockId > 0 && Block.blocksList[blockId].blockActivated(world, blockX, blockY, blockZ, player)) {
                    return true;
                }
            }

            if (stack == null) {
                return false;
            } else {
                return stack.useItem(player, world, blockX, blockY, blockZ, side, xPlaced, yPlaced);
            }
        }
    }

    public EntityPlayer createPlayer(World world) {
        return new EntityPlayerSP(this.mc, world, this.mc.session, world.dimension.id);
    }

    public boolean interact(EntityPlayer player, Entity entity) {
        return player.useCurrentItemOnEntity(entity);
    }

    public void attack(EntityPlayer player, Entity entity) {
        player.attackTargetEntityWithCurrentItem(entity);
    }

    public ItemStack handleInventoryMouseClick(int windowId, InventoryAction action, int[] data, EntityPlayer player) {
        return player.craftingInventory.clickInventorySlot(action, data, player);
    }

    public void handleCloseInventory(int windowId, EntityPlayer player) {
        player.craftingInventory.onCraftGuiClosed(player);
        // Restores the player's own inventory as the active container after the crafting view
        // closes.
        player.craftingInventory = player.inventorySlots;
    }

    /**
     * After a sound plays, the next three requests are skipped.
     */
    public void playDigSound(Block block, int x, int y, int z) {
        if (this.soundDelay <= 0) {
            this.mc.theWorld.playBlockSoundEffect(null, x + 0.5F, y + 0.5F, z + 0.5F, block, EnumBlockSoundEffectType.DIG);
            this.soundDelay = 3;
        } else {
            --this.soundDelay;
        }
    }

    /**
     * Empty hooks here; the networked subclass fills them in with packets.
     */
    protected void syncCurrentPlayItem() {
    }

    public void sendStartDigPacket(int x, int y, int z, Side side) {
    }

    public void sendDestroyBlockPacket(int x, int y, int z, Side side) {
    }

    public void initLevel(World world) {
    }

	public void setPaintingType(ArtType art) {
        this.mc.thePlayer.setSelectedArt(art);
	}
}
