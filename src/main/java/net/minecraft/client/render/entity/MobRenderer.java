package net.minecraft.client.render.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.RenderEngine;
import net.minecraft.client.render.model.ModelBase;
import net.minecraft.core.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Draws a mob's model, then up to four extra passes (armour and the like). A pass is drawn with
 * the model setRenderPassModel chose when shouldRenderPass returns true for it.
 */
public abstract class MobRenderer<T extends Entity> {
	protected final ModelBase mainModel;
	protected ModelBase modelBipedMain;
	protected ModelBase renderPassModel;
	protected final float shadowSize;

	public MobRenderer(ModelBase model, float shadowSize) {
		this.mainModel = model;
		this.shadowSize = shadowSize;
	}

	protected void loadTexture(String texture) {
		RenderEngine renderEngine = Minecraft.getMinecraft(this).renderEngine;
		renderEngine.bindTexture(renderEngine.getTexture(texture));
	}

	protected void setRenderPassModel(ModelBase model) {
		renderPassModel = model;
	}

	protected boolean shouldRenderPass(T entity, int renderPass, float partialTick) {
		return false;
	}

	public void render(T entity, double x, double y, double z, float partialTick) {
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);
		mainModel.render(0.0625F);
		for(int renderPass = 0; renderPass < 4; renderPass++) {
			if(shouldRenderPass(entity, renderPass, partialTick)) {
				renderPassModel.render(0.0625F);
			}
		}
		GL11.glPopMatrix();
	}
}
