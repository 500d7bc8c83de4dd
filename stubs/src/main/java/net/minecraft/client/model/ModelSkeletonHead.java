// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelSkeletonHead.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A mob head (8x8x8) at the given texture offset and size. */
public class ModelSkeletonHead extends ModelBase {
    public ModelRenderer skeletonHead;

    public ModelSkeletonHead() { this(0, 35, 64, 64); }

    public ModelSkeletonHead(int texOffX, int texOffY, int texWidth, int texHeight) {
        textureWidth = field_78090_t = texWidth;
        textureHeight = field_78089_u = texHeight;
        skeletonHead = new ModelRenderer(this, texOffX, texOffY);
        skeletonHead.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        skeletonHead.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        skeletonHead.render(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        skeletonHead.rotateAngleY = skeletonHead.field_78796_g = netHeadYaw * 0.017453292F;
        skeletonHead.rotateAngleX = skeletonHead.field_78795_f = headPitch * 0.017453292F;
    }
}
