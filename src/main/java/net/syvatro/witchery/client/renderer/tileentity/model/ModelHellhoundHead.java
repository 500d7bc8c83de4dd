/*
 * Models a hellhound head as one head part that carries the mouth and both ears as children, so a
 * single head.render draws all four. Before each draw, render calls setRotationAngles, which turns
 * head by the given yaw and pitch, and the children move with it.
 */
package net.syvatro.witchery.client.renderer.tileentity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.syvatro.witchery.util.WitcheryUtils;

public class ModelHellhoundHead extends ModelBase {
    public ModelRenderer head;
    public ModelRenderer rightEar;
    public ModelRenderer leftEar;
    public ModelRenderer mouth;

    public ModelHellhoundHead() {
        textureWidth = 64;
        textureHeight = 32;

        head = new ModelRenderer(this, 0, 0);
        head.addBox(-3.0F, -6.0F, -0.5F, 6, 6, 4, 0.0F);
        // This angle holds only until the first render, because setRotationAngles replaces
        // rotateAngleX with the pitch on every call.
        head.rotateAngleX = -(float) Math.PI / 2.0F;

        rightEar = new ModelRenderer(this, 16, 14);
        // Set before addBox because the box reads the mirror flag when it is added. This flips its
        // texture relative to leftEar, which uses the same offset.
        rightEar.mirror = true;
        rightEar.setRotationPoint(-0.9F, -3.0F, -1.0F);
        rightEar.addBox(-2.0F, -5.0F, 2.5F, 2, 2, 1, 0.0F);

        leftEar = new ModelRenderer(this, 16, 14);
        leftEar.setRotationPoint(0.9F, -3.0F, -1.0F);
        leftEar.addBox(0.0F, -5.0F, 2.5F, 2, 2, 1, 0.0F);

        mouth = new ModelRenderer(this, 0, 11);
        mouth.setRotationPoint(0.0F, 0.0F, -1.0F);
        mouth.addBox(-1.5F, -3.0F, -2.5F, 3, 3, 4, 0.0F);

        head.addChild(mouth);
        head.addChild(leftEar);
        head.addChild(rightEar);
    }

    @Override
    public void render(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        head.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // Yaw turns head about Y and pitch about X, each passed through WitcheryUtils.toRadians
        // first.
        head.rotateAngleY = WitcheryUtils.toRadians(netHeadYaw);
        head.rotateAngleX = WitcheryUtils.toRadians(headPitch);
    }
}
