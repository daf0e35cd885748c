/*
 * Draws the hotbar HUD element. It draws the bar background, a small strip on the left edge
 * marking which of four 9-slot inventory rows is active, that row's items, the selected-slot frame
 * and the held-item tooltip. While `mc.hotbarSwapAnimationProgress` is non-zero, the outgoing and
 * incoming rows slide vertically inside a scissor box. Each frame moves that shared value toward
 * zero and snaps it to zero once it is close. `renderPreview` draws a fixed layout with sample
 * blocks instead of the player's inventory.
 */
package net.minecraft.client.gui.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.render.Lighting;
import net.minecraft.client.render.Scissor;
import net.minecraft.client.render.item.model.ItemModel;
import net.minecraft.client.render.item.model.ItemModelDispatcher;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.Block;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.inventory.InventoryPlayer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class HotbarComponent extends MovableHudComponent {
    /**
     * Sample blocks for the layout editor preview, one for each of the 9 slots that
     * `renderPreview` iterates over.
     */
    private static final ItemStack[] PREVIEW_ITEMS = new ItemStack[] { new ItemStack(Block.stone), new ItemStack(Block.cobbleStone), new ItemStack(Block.brickClay),  new ItemStack(Block.dirt), new ItemStack(Block.planksOak), new ItemStack(Block.logOak),new ItemStack(Block.leavesOak), new ItemStack(Block.glass), new ItemStack(Block.slabStonePolished)};

    public HotbarComponent(String key, Layout layout) {
        // The width of 187 is the 5-pixel offset plus the 182-wide bar texture; 22 is the bar
        // height.
        super(key, 187, 22, layout);
    }

    @Override
    public int getAnchorX(ComponentAnchor anchor) {
        // The bar itself starts 5 px right of the component's x, because the row strip occupies
        // the left edge. Left anchors (`xPosition` 0) shift the anchor by 5, centre anchors by 2,
        // and other anchors are unchanged.
        int xAnchor = super.getAnchorX(anchor);
        if(anchor.xPosition == 0.f) {
            xAnchor += 5;
        } else if(anchor.xPosition == 0.5f) {
            xAnchor += 2;
        }

        return xAnchor;
    }

    @Override
    public boolean isVisible(Minecraft mc) {
        return mc.gameSettings.immersiveMode.drawHotbar();
    }

    @Override
    public void render(Minecraft mc, GuiIngame gui, int xSizeScreen, int ySizeScreen, float partialTick) {
        final int x = this.getLayout().getComponentX(mc, this, xSizeScreen);
        final int y = this.getLayout().getComponentY(mc, this, ySizeScreen);

        InventoryPlayer inv = mc.thePlayer.inventory;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getTexture("/assets/minecraft/textures/gui/gui.png"));
        gui.drawTexturedModalRect(x + 5, y, 0, 0, 182, 22);
        // Maps `hotbarOffset` to an indicator row 0-3. For example, offset 0 gives 27/9 = 3,
        // offset 9 gives 0, and offset 18 gives 1.
        int selectedHotbar = (inv.hotbarOffset + 27) % 36 / 9;
        gui.drawTexturedModalRect(x, y, 24, 22, 6, 22);
        // Each indicator row is 5 px tall, so the marker moves down 5 px per row in both the
        // screen position and the texture source.
        gui.drawTexturedModalRect(x, y + 1 + selectedHotbar * 5, 30, 23 + selectedHotbar * 5, 6, 5);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        Lighting.enableInventoryLight();

        // Start of the previous row, which is offset minus 9 wrapped into 0-35; `nextHotbarStart`
        // is offset plus 9 wrapped. Adding a slot index of 0-8 keeps every index inside the
        // 36-entry inventory.
        int lastHotbarStart = (mc.thePlayer.inventory.hotbarOffset + 27) % 36;
        int nextHotbarStart = (mc.thePlayer.inventory.hotbarOffset + 9) % 36;

        int itemX;
        int itemY;
        if (mc.hotbarSwapAnimationProgress != 0.0F) {
            // Clips drawing to the 176x16 slot strip, so rows sliding in from above or below stay
            // hidden outside the bar.
            Scissor.enable(x + 8, y + 3, 176, 16);
            int itemIndex;
            if (mc.hotbarSwapAnimationProgress > 0.0F) {
                // Decays a positive progress toward zero. For example, with p=0.5 and
                // partialTick=1, p becomes 0.5 - 0.5*2/16 = 0.4375. The current row then draws
                // (int)(22*0.4375) = 9 px lower, and the previous row draws 22 px above that.
                mc.hotbarSwapAnimationProgress = mc.hotbarSwapAnimationProgress - partialTick * mc.hotbarSwapAnimationProgress * 2.0F / 16.0F;

                for(itemIndex = 0; itemIndex < 9; ++itemIndex) {
                    itemX = x + 8 + itemIndex * 20;
                    itemY = y + 3 - 22 + (int)(22 * mc.hotbarSwapAnimationProgress);
                    this.renderInventorySlot(mc, itemIndex + lastHotbarStart, itemX, itemY, partialTick);
                }

                // Snaps to zero below 0.05, because the proportional decay would otherwise never
                // reach zero.
                if (mc.hotbarSwapAnimationProgress < 0.05F) {
                    mc.hotbarSwapAnimationProgress = 0.0F;
                }
            } else {
                // Negative progress moves toward zero the same way. The next row is drawn 22 px
                // below the current one, so it slides up from beneath.
                mc.hotbarSwapAnimationProgress = mc.hotbarSwapAnimationProgress + partialTick * -mc.hotbarSwapAnimationProgress * 2.0F / 16.0F;

                for(itemIndex = 0; itemIndex < 9; ++itemIndex) {
                    itemX = x + 8 + itemIndex * 20;
                    itemY = y + 3 + 22 + (int)(22 * mc.hotbarSwapAnimationProgress);
                    this.renderInventorySlot(mc, itemIndex + nextHotbarStart, itemX, itemY, partialTick);
                }

                if (mc.hotbarSwapAnimationProgress > -0.05F) {
                    mc.hotbarSwapAnimationProgress = 0.0F;
                }
            }
        }

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // The current row is always drawn, shifted by whatever progress remains; when progress is
        // zero it sits at y+3.
        for(int itemIndex = 0; itemIndex < 9; ++itemIndex) {
            itemX = x + 8 + itemIndex * 20;
            itemY = y + 3 + (int)(22 * mc.hotbarSwapAnimationProgress);
            this.renderInventorySlot(mc, itemIndex + mc.thePlayer.inventory.hotbarOffset, itemX, itemY, partialTick);
        }

        Scissor.disable();
        Lighting.disable();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getTexture("/assets/minecraft/textures/gui/gui.png"));
        // The selection frame follows `currentItem % 9`. For example, `currentItem` 12 gives slot
        // 3, drawn at x+64.
        gui.drawTexturedModalRect(x + 4 + inv.currentItem % 9 * 20, y - 1, 0, 22, 24, 24);
        // The tooltip is anchored above the bar's middle.
        gui.guiHeldItemTooltip.updateAndRender(mc, x + 93, y - 20);
    }

    @Override
    public void renderPreview(Minecraft mc, Gui gui, Layout layout, int xSizeScreen, int ySizeScreen) {
        final int x = layout.getComponentX(mc, this, xSizeScreen);
        final int y = layout.getComponentY(mc, this, ySizeScreen);

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getTexture("/assets/minecraft/textures/gui/gui.png"));
        gui.drawTexturedModalRect(x + 5, y, 0, 0, 182, 22);
        gui.drawTexturedModalRect(x, y, 24, 22, 6, 22);
        // Texture row 38 is 23+3*5, so the indicator marker shows row 3, matching offset 0 in
        // `render`.
        gui.drawTexturedModalRect(x, y + 16, 30, 38, 6, 5);
        // The selection frame is drawn over slot 0.
        gui.drawTexturedModalRect(x + 4, y - 1, 0, 22, 24, 24);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        Lighting.enableInventoryLight();

        int itemX;
        int itemY;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        for(int itemIndex = 0; itemIndex < 9; ++itemIndex) {
            itemX = x + 8 + itemIndex * 20;
            itemY = y + 3;
            this.renderItem(mc, PREVIEW_ITEMS[itemIndex], itemX, itemY);
        }

        Lighting.disable();
    }

    /**
     * `itemIndex` indexes `mainInventory` directly, so callers must pass 0-35; empty slots draw
     * nothing.
     */
    private void renderInventorySlot(Minecraft mc, int itemIndex, int x, int y, float partialTick) {
        ItemStack itemstack = mc.thePlayer.inventory.mainInventory[itemIndex];
        if (itemstack == null) {
            return;
        }
        ItemModel itemModel = ItemModelDispatcher.getInstance().getDispatch(itemstack.getItem());

        // Remaining pickup animation minus the frame fraction; values of zero or below draw the
        // item unscaled.
        float animProgress = itemstack.animationsToGo - partialTick;
        if (animProgress > 0.0F) {
            GL11.glPushMatrix();
            // Squashes the icon about the point (x+8, y+12). For example, an `animProgress` of 5
            // gives scale 2, so width ×0.5 and height ×1.5.
            float scale = 1.0F + animProgress / 5.0F;
            GL11.glTranslatef(x + 8, y + 12, 0.0F);
            GL11.glScalef(1.0F / scale, (scale + 1.0F) / 2.0F, 1.0F);
            GL11.glTranslatef(-(x + 8), -(y + 12), 0.0F);
        }

        itemModel.renderItemIntoGui(Tessellator.instance, mc.fontRenderer, mc.renderEngine, itemstack, x, y, 1.0f);
        if (animProgress > 0.0F) {
            GL11.glPopMatrix();
        }

        // The overlay is drawn after the matrix pop, so it is never scaled by the pickup
        // animation.
        itemModel.renderItemOverlayIntoGUI(Tessellator.instance, mc.fontRenderer, mc.renderEngine, itemstack, x, y, 1.0f);
    }

    private void renderItem(Minecraft mc, ItemStack itemStack, int x, int y) {
        ItemModel itemModel = ItemModelDispatcher.getInstance().getDispatch(itemStack.getItem());

        itemModel.renderItemIntoGui(Tessellator.instance, mc.fontRenderer, mc.renderEngine, itemStack, x, y, 1.0f);
        itemModel.renderItemOverlayIntoGUI(Tessellator.instance, mc.fontRenderer, mc.renderEngine, itemStack, x, y, 1.0f);
    }
}
