/*
 * Provides the two halves of a two-block coffin as separate models that share one 128 by 128
 * texture and the fields declared here. Each subclass constructor builds base and hangs the walls
 * and lid on it. render draws only base, so base must be assigned before the first render. Head
 * extends its boxes toward +Z from a pivot at z -8, and Bottom extends toward -Z from z 8, so both
 * halves fill z -8 to 8 around the origin.
 */
package net.syvatro.witchery.client.renderer.tileentity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public abstract class ModelCoffin extends ModelBase {
    public ModelRenderer base;
    public ModelRenderer wallFront;
    public ModelRenderer wallLeft;
    public ModelRenderer wallRight;
    public ModelRenderer lid;

    public ModelCoffin() {
        // The superclass constructor runs before the subclass body, so every ModelRenderer the
        // subclasses create already sees this texture size.
        textureWidth = 128;
        textureHeight = 128;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        base.render(scale);
    }

    public static class Head extends ModelCoffin {
        public Head() {
            base = new ModelRenderer(this);
            base.setRotationPoint(0.0F, 21.0F, -8.0F);
            base.setTextureOffset(2, 22).addBox(-8.0F, 0.0F, 0.0F, 16, 3, 16, false);

            wallRight = new ModelRenderer(this);
            wallRight.setRotationPoint(0.0F, 0.0F, 0.0F);
            base.addChild(wallRight);
            // The side walls reach local z 0 but have no end wall there; the front wall closes
            // only the far end at z 14. Bottom mirrors this along Z.
            wallRight.setTextureOffset(1, 44).addBox(-7.0F, -10.0F, 0.0F, 1, 10, 14, false);

            lid = new ModelRenderer(this);
            // The lid pivots on wallRight's outer top edge at x -7, y -11, and its 16-wide box
            // spans x -8 to 8 on top of the walls. A Z rotation of lid would therefore hinge it
            // along that side.
            lid.setRotationPoint(-7.0F, -11.0F, 0.0F);
            base.addChild(lid);
            lid.setTextureOffset(4, 1).addBox(-1.0F, -1.0F, 0.0F, 16, 2, 16, false);

            wallLeft = new ModelRenderer(this);
            wallLeft.setRotationPoint(0.0F, 0.0F, 0.0F);
            base.addChild(wallLeft);
            wallLeft.setTextureOffset(62, 44).addBox(6.0F, -10.0F, 0.0F, 1, 10, 14, false);

            wallFront = new ModelRenderer(this);
            wallFront.setRotationPoint(0.0F, 0.0F, 0.0F);
            base.addChild(wallFront);
            wallFront.setTextureOffset(36, 45).addBox(-7.0F, -10.0F, 14.0F, 14, 10, 1, false);
        }
    }

    public static class Bottom extends ModelCoffin {
        public Bottom() {
            base = new ModelRenderer(this);
            base.setRotationPoint(0.0F, 21.0F, 8.0F);
            base.setTextureOffset(2, 21).addBox(-8.0F, 0.0F, -16.0F, 16, 3, 16, false);

            lid = new ModelRenderer(this);
            lid.setRotationPoint(-7.0F, -11.0F, -16.0F);
            base.addChild(lid);
            lid.setTextureOffset(4, 0).addBox(-1.0F, -1.0F, 0.0F, 16, 2, 16, false);

            wallFront = new ModelRenderer(this);
            wallFront.setRotationPoint(0.0F, 0.0F, 0.0F);
            base.addChild(wallFront);
            wallFront.setTextureOffset(39, 45).addBox(-7.0F, -10.0F, -15.0F, 14, 10, 1, false);

            wallLeft = new ModelRenderer(this);
            wallLeft.setRotationPoint(0.0F, 0.0F, 0.0F);
            base.addChild(wallLeft);
            wallLeft.setTextureOffset(62, 44).addBox(6.0F, -10.0F, -14.0F, 1, 10, 14, false);

            wallRight = new ModelRenderer(this);
            wallRight.setRotationPoint(0.0F, 0.0F, 0.0F);
            base.addChild(wallRight);
            wallRight.setTextureOffset(1, 44).addBox(-7.0F, -10.0F, -14.0F, 1, 10, 14, false);
        }
    }
}
