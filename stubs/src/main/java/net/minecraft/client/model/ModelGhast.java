// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelGhast.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A cube body with nine tentacles below it. */
public class ModelGhast extends ModelBase {
    public ModelRenderer body;
    public final ModelRenderer[] tentacles = new ModelRenderer[9];

    public ModelGhast() {
        body = new ModelRenderer(this, 0, 0);
        body.addBox(-8.0F, -8.0F, -8.0F, 16, 16, 16);
        body.rotationPointY = body.field_78797_d = 17.6F;
        for (int i = 0; i < tentacles.length; i++) {
            tentacles[i] = new ModelRenderer(this, 0, 0);
            tentacles[i].addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2);
            tentacles[i].setRotationPoint((i % 3 - 1) * 5.0F, 24.6F, (i / 3 - 1) * 5.0F);
        }
    }

    /**
     * Tentacles never move here; Minecraft's ghast waves them with ageInTicks.
     */
    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        for (ModelRenderer part : boxList) part.render(scale);
    }
}
