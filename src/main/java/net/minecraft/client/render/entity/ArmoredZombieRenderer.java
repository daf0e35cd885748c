/*
 * Renders the armored zombie with chain armor over it in four passes, each showing one group of
 * body parts on one of two armor models, then hiding the pieces the zombie has lost at its current
 * health. The mob renderer calls shouldRenderPass, which delegates to setArmorModel. That method
 * resets part visibility for the pass, applies the break rules through hideArmorPiece, and hands
 * the chosen model to the render pass.
 */
package net.minecraft.client.render.entity;

import net.minecraft.client.render.model.ModelZombie;
import net.minecraft.core.entity.monster.EntityArmoredZombie;

public class ArmoredZombieRenderer extends MobRenderer<EntityArmoredZombie> {

    private final ModelZombie modelArmorChestplate;

    private final ModelZombie modelArmor;

    public ArmoredZombieRenderer(ModelZombie model, float shadowSize) {
        super(model, shadowSize);
        modelBipedMain = model;
        // The constructor builds two armor copies with scale arguments 1.0 and 0.5; pass 2 uses
        // the 0.5 copy and every other pass uses the 1.0 copy.
        modelArmorChestplate = new ModelZombie(1.0F);
        modelArmor = new ModelZombie(0.5F);
    }

    protected boolean setArmorModel(EntityArmoredZombie zombie, int renderPass, float partialTick) {
        // Pass 2 (body and legs) loads chain_2, while passes 0, 1 and 3 load chain_1.
        this.loadTexture("/assets/minecraft/textures/armor/chain_" + (renderPass != 2 ? 1 : 2) + ".png");
        ModelZombie model = renderPass != 2 ? modelArmorChestplate : modelArmor;
        model.bipedHead.showModel = renderPass == 0;
        model.bipedHeadOverlay.showModel = renderPass == 0;
        model.bipedBody.showModel = renderPass == 1 || renderPass == 2;
        model.bipedRightArm.showModel = renderPass == 1;
        model.bipedLeftArm.showModel = renderPass == 1;
        model.bipedRightLeg.showModel = renderPass == 2 || renderPass == 3;
        model.bipedLeftLeg.showModel = renderPass == 2 || renderPass == 3;
        int[] armorBreakPoints = zombie.getArmorBreakPoints();
        int[] armorBreakOrder = zombie.getArmorBreakOrder();

        // This runs after the visibility reset above, so a broken piece stays hidden even though
        // each pass shows its parts again; e.g. with armorBreakPoints[i] = 10 and health 8, piece
        // armorBreakOrder[i] is hidden. Both arrays need at least four entries.
        for (int i = 0; i < 4; ++i) {
            if (zombie.getHealth() <= armorBreakPoints[i]) {
                hideArmorPiece(armorBreakOrder[i]);
            }
        }

        setRenderPassModel(model);
        return true;
    }

    @Override
    protected boolean shouldRenderPass(EntityArmoredZombie zombie, int renderPass, float partialTick) {
        return setArmorModel(zombie, renderPass, partialTick);
    }

    /**
     * Piece 0 is the head, 1 the body and arms, and 3 the legs, all on the 1.0 model; piece 2 is
     * body and legs on the 0.5 model. Any other value hides nothing.
     */
    private void hideArmorPiece(int piece) {
        if (piece == 0) {
            this.modelArmorChestplate.bipedHead.showModel = false;
            this.modelArmorChestplate.bipedHeadOverlay.showModel = false;
        } else if (piece == 1) {
            this.modelArmorChestplate.bipedBody.showModel = false;
            this.modelArmorChestplate.bipedLeftArm.showModel = false;
            this.modelArmorChestplate.bipedRightArm.showModel = false;
        } else if (piece == 2) {
            this.modelArmor.bipedBody.showModel = false;
            this.modelArmor.bipedLeftLeg.showModel = false;
            this.modelArmor.bipedRightLeg.showModel = false;
        } else if (piece == 3) {
            this.modelArmorChestplate.bipedLeftLeg.showModel = false;
            this.modelArmorChestplate.bipedRightLeg.showModel = false;
        }
    }
}
