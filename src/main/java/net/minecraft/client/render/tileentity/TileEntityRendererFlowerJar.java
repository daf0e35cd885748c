/*
 * Draws the block held in a flower jar, shrunk to three quarters and offset into the jar, using
 * the inventory-style block renderer with the block's world brightness. A RenderBlocks bound to
 * the current world is built on each world change and handed to BlockModel before drawing.
 * Brightness is forced to full under fullbright. When the lightmap is on, a lightmap coordinate is
 * also passed, taken from sky light alone under fullbright.
 */
package net.minecraft.client.render.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.RenderBlocks;
import net.minecraft.client.render.block.model.BlockModel;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.Global;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.entity.TileEntityFlowerJar;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.World;

import org.lwjgl.opengl.GL11;

public class TileEntityRendererFlowerJar extends TileEntityRenderer<TileEntityFlowerJar> {
    /**
     * Created in onWorldChanged; doRender relies on that having run for the current world.
     */
    private RenderBlocks renderBlocks;

    @Override
    public void onWorldChanged(World world) {
        renderBlocks = new RenderBlocks(world);
    }

    @Override
    public void doRender(Tessellator tessellator, TileEntityFlowerJar tileEntity, double x, double y, double z, float renderPartialTicks) {
        GL11.glPushMatrix();

        // Zero means an empty jar; the matrix push and pop stay balanced either way.
        if(tileEntity.flowerInPot > 0) {
            GL11.glTranslatef((float) x, (float) y, (float) z);
            Block block = Block.getBlock(tileEntity.flowerInPot);
            TextureRegistry.blockAtlas.bindTexture();
            float scaleValue = 0.75F;
            GL11.glScalef(scaleValue, scaleValue, scaleValue);
            // Applied after scaling, so in block units the offset is 0.66 × 0.75 = 0.495 and 0.75
            // × 0.75 = 0.5625.
            GL11.glTranslatef(0.66F, 0.75F, 0.66F);

            float lightLevel = Minecraft.getMinecraft(this).theWorld.getLightBrightness(tileEntity.x, tileEntity.y, tileEntity.z);

            if(Global.accessor.isFullbrightEnabled())
                lightLevel = 1.0F;

            BlockModel.setRenderBlocks(renderBlocks);
            // Stays null when the lightmap is off, so the renderer gets no lightmap coordinate.
            Integer lightmapCoord = null;
            if (LightmapHelper.isLightmapEnabled()) {
                if(Global.accessor.isFullbrightEnabled())
                    lightmapCoord = LightmapHelper.getOverbrightLightmapCoord(tileEntity.worldObj.getSavedLightValue(LightLayer.Sky, tileEntity.x, tileEntity.y, tileEntity.z));
                else
                    lightmapCoord = tileEntity.worldObj.getLightmapCoord(tileEntity.x, tileEntity.y, tileEntity.z, 0);
            }
            BlockModelDispatcher.getInstance().getDispatch(block).renderBlockOnInventory(tessellator, 0, lightLevel, lightmapCoord);
        }

        GL11.glPopMatrix();
    }
}
