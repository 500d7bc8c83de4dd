// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelPlayer.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** The player's biped model (64x64 texture) with its outer layers; slim arms are 3 pixels wide. */
public class ModelPlayer extends ModelBiped {
    public ModelRenderer bipedLeftArmwear;
    public ModelRenderer bipedRightArmwear;
    public ModelRenderer bipedLeftLegwear;
    public ModelRenderer bipedRightLegwear;
    public ModelRenderer bipedBodyWear;
    private final boolean smallArms;

    public ModelPlayer(float modelSize, boolean smallArmsIn) {
        super(modelSize, 0.0F, 64, 64);
        this.smallArms = smallArmsIn;
        // Only the armwear takes this width; Minecraft also rebuilds both arms and the left leg
        // from their own texture spots.
        int armWidth = smallArmsIn ? 3 : 4;
        bipedLeftArmwear = layer(48, 48, armWidth, 12, modelSize + 0.25F, 5.0F, 2.0F);
        bipedRightArmwear = layer(40, 32, armWidth, 12, modelSize + 0.25F, -5.0F, 2.0F);
        bipedLeftLegwear = layer(0, 48, 4, 12, modelSize + 0.25F, 1.9F, 12.0F);
        bipedRightLegwear = layer(0, 32, 4, 12, modelSize + 0.25F, -1.9F, 12.0F);
        bipedBodyWear = layer(16, 32, 8, 12, modelSize + 0.25F, 0.0F, 0.0F);
    }

    private ModelRenderer layer(int u, int v, int width, int height, float size, float px, float py) {
        ModelRenderer part = new ModelRenderer(this, u, v);
        part.addBox(-width / 2.0F, -2.0F, -2.0F, width, height, 4, size);
        part.setRotationPoint(px, py, 0.0F);
        return part;
    }

    public boolean hasSmallArms() { return smallArms; }

    /**
     * The wear layers are not posed; Minecraft copies each limb's angles onto its layer.
     */
    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        for (ModelRenderer part : new ModelRenderer[]{bipedLeftLegwear, bipedRightLegwear, bipedLeftArmwear, bipedRightArmwear, bipedBodyWear}) {
            part.render(scale);
        }
    }

    public void renderRightArm() {
        bipedRightArm.render(0.0625F);
        bipedRightArmwear.render(0.0625F);
    }

    public void renderLeftArm() {
        bipedLeftArm.render(0.0625F);
        bipedLeftArmwear.render(0.0625F);
    }
}
