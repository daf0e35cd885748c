package net.minecraft.client.render.tileentity;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.world.World;

/**
 * Draws one kind of block entity at a position relative to the camera.
 */
public abstract class TileEntityRenderer<T extends TileEntity> {

	public abstract void doRender(Tessellator tessellator, T tileEntity, double x, double y, double z, float renderPartialTicks);

	/** Called when a new world is loaded, before anything is drawn in it. */
	public void onWorldChanged(World world) {
	}
}
