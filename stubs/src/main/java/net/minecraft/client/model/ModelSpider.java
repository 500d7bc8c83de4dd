// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelSpider.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A head, neck and body with eight legs. */
public class ModelSpider extends ModelBase {
    public ModelRenderer spiderHead;
    public ModelRenderer spiderNeck;
    public ModelRenderer spiderBody;
    public final ModelRenderer[] spiderLegs = new ModelRenderer[8];

    public ModelSpider() {
        spiderHead = new ModelRenderer(this, 32, 4);
        spiderHead.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, 0.0F);
        spiderHead.setRotationPoint(0.0F, 15.0F, -3.0F);
        spiderNeck = new ModelRenderer(this, 0, 0);
        spiderNeck.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F);
        spiderNeck.setRotationPoint(0.0F, 15.0F, 0.0F);
        spiderBody = new ModelRenderer(this, 0, 12);
        spiderBody.addBox(-5.0F, -4.0F, -6.0F, 10, 8, 12, 0.0F);
        spiderBody.setRotationPoint(0.0F, 15.0F, 9.0F);
        for (int i = 0; i < spiderLegs.length; i++) {
            spiderLegs[i] = new ModelRenderer(this, 18, 0);
            spiderLegs[i].addBox(i % 2 == 0 ? -15.0F : -1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
            spiderLegs[i].setRotationPoint(i % 2 == 0 ? -4.0F : 4.0F, 15.0F, 2.0F - i / 2);
        }
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // This class has no setRotationAngles override, so the head never turns and the legs never
        // swing; the game's spider model poses both from these arguments.
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        for (ModelRenderer part : boxList) part.render(scale);
    }
}
