// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelCreeper.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A head on a body on four short legs. */
public class ModelCreeper extends ModelBase {
    public ModelRenderer head;
    public ModelRenderer body;
    public ModelRenderer leg1;
    public ModelRenderer leg2;
    public ModelRenderer leg3;
    public ModelRenderer leg4;

    public ModelCreeper() { this(0.0F); }

    public ModelCreeper(float size) {
        head = new ModelRenderer(this, 0, 0);
        head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size);
        head.setRotationPoint(0.0F, 6.0F, 0.0F);
        body = new ModelRenderer(this, 16, 16);
        body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, size);
        body.setRotationPoint(0.0F, 6.0F, 0.0F);
        leg1 = leg(size, -2.0F, 4.0F);
        leg2 = leg(size, 2.0F, 4.0F);
        leg3 = leg(size, -2.0F, -4.0F);
        leg4 = leg(size, 2.0F, -4.0F);
    }

    private ModelRenderer leg(float size, float x, float z) {
        ModelRenderer leg = new ModelRenderer(this, 0, 16);
        leg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, size);
        leg.setRotationPoint(x, 18.0F, z);
        return leg;
    }

    /**
     * Nothing here poses the parts, so head and legs keep zero angles; Minecraft's creeper turns
     * its head and swings its legs.
     */
    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        for (ModelRenderer part : boxList) part.render(scale);
    }
}
