// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelWolf.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A wolf: head, body, mane, four legs and a tail. */
public class ModelWolf extends ModelBase {
    public ModelRenderer wolfHeadMain;
    public ModelRenderer wolfBody;
    public ModelRenderer wolfLeg1;
    public ModelRenderer wolfLeg2;
    public ModelRenderer wolfLeg3;
    public ModelRenderer wolfLeg4;
    public ModelRenderer wolfTail;
    public ModelRenderer wolfMane;

    public ModelWolf() {
        wolfHeadMain = new ModelRenderer(this, 0, 0);
        // Only the skull box is added here; the game's wolf head renderer also holds two ear boxes
        // and a snout box.
        wolfHeadMain.addBox(-2.0F, -3.0F, -2.0F, 6, 6, 4, 0.0F);
        wolfHeadMain.setRotationPoint(-1.0F, 13.5F, -7.0F);
        wolfBody = new ModelRenderer(this, 18, 14);
        wolfBody.addBox(-3.0F, -2.0F, -3.0F, 6, 9, 6, 0.0F);
        wolfBody.setRotationPoint(0.0F, 14.0F, 2.0F);
        wolfMane = new ModelRenderer(this, 21, 0);
        wolfMane.addBox(-3.0F, -3.0F, -3.0F, 8, 6, 7, 0.0F);
        wolfMane.setRotationPoint(-1.0F, 14.0F, 2.0F);
        wolfLeg1 = leg(-2.5F, 7.0F);
        wolfLeg2 = leg(0.5F, 7.0F);
        wolfLeg3 = leg(-2.5F, -4.0F);
        wolfLeg4 = leg(0.5F, -4.0F);
        wolfTail = new ModelRenderer(this, 9, 18);
        wolfTail.addBox(0.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
        wolfTail.setRotationPoint(-1.0F, 12.0F, 8.0F);
    }

    private ModelRenderer leg(float x, float z) {
        ModelRenderer leg = new ModelRenderer(this, 0, 18);
        leg.addBox(0.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
        leg.setRotationPoint(x, 16.0F, z);
        return leg;
    }

    public ModelRenderer getField_78185_a() { return wolfHeadMain; }
    public ModelRenderer getField_78182_e() { return wolfLeg3; }
    public ModelRenderer getField_78179_f() { return wolfLeg4; }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Every part is drawn at full size; the game's wolf draws a puppy's body at half size.
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        for (ModelRenderer part : boxList) part.render(scale);
    }
}
