/*
 * Builds a bear trap model in which body holds the base boxes and two jaws, northSide and
 * southSide, and each jaw carries two side bars. One body.render call draws every part, with each
 * child placed relative to its parent's pivot. The pose is fixed in the constructor. render passes
 * its arguments to ModelBase.render and then draws body.
 */
package net.syvatro.witchery.client.renderer.tileentity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelBeartrap extends ModelBase {
    public ModelRenderer body;
    public ModelRenderer northSide;
    public ModelRenderer northCube1;
    public ModelRenderer northCube2;
    public ModelRenderer southSide;
    public ModelRenderer southCube1;
    public ModelRenderer southCube2;

    public ModelBeartrap() {
        textureWidth = 32;
        textureHeight = 32;

        body = new ModelRenderer(this);
        // Model Y grows downward, so this pivot puts body at the model's floor, and boxes with Y
        // from -2 to 0 sit just on it.
        body.setRotationPoint(0.0F, 24.0F, 0.0F);
        body.setTextureOffset(11, 4).addBox(3.0F, -2.0F, -1.0F, 2, 2, 2, false);
        body.setTextureOffset(11, 4).addBox(-5.0F, -2.0F, -1.0F, 2, 2, 2, false);
        body.setTextureOffset(1, 19).addBox(-2.0F, -2.0F, -2.0F, 4, 1, 4, false);
        body.setTextureOffset(4, 5).addBox(-3.0F, -1.0F, -0.5F, 6, 1, 1, false);

        northSide = new ModelRenderer(this);
        // Both jaws share this pivot at the trap's centre. An X rotation set on either jaw swings
        // it, together with its cubes, around the middle.
        northSide.setRotationPoint(0.0F, -1.0F, 0.0F);
        body.addChild(northSide);
        // A zero-depth 9-wide plane at z -7 sits on top of a 9 by 1 by 1 bar. southSide repeats
        // the pair at z 7.
        northSide.setTextureOffset(4, 13).addBox(-4.5F, -1.0F, -7.0F, 9, 1, 0, false);
        northSide.setTextureOffset(1, 6).addBox(-4.5F, 0.0F, -7.0F, 9, 1, 1, false);

        northCube1 = new ModelRenderer(this);
        northCube1.setRotationPoint(-4.0F, 0.5F, -5.5F);
        northSide.addChild(northCube1);
        // A -90 degree Y turn makes the 5-long bar run along Z instead of X; all four cubes use
        // the same turn.
        setRotationAngle(northCube1, 0.0F, -1.5708F, 0.0F);
        northCube1.setTextureOffset(1, 6).addBox(-0.5F, -0.5F, -0.5F, 5, 1, 1, false);

        northCube2 = new ModelRenderer(this);
        northCube2.setRotationPoint(4.0F, 0.5F, -5.5F);
        northSide.addChild(northCube2);
        setRotationAngle(northCube2, 0.0F, -1.5708F, 0.0F);
        northCube2.setTextureOffset(1, 6).addBox(-0.5F, -0.5F, -0.5F, 5, 1, 1, false);

        southSide = new ModelRenderer(this);
        southSide.setRotationPoint(0.0F, -1.0F, 0.0F);
        body.addChild(southSide);
        southSide.setTextureOffset(4, 13).addBox(-4.5F, -1.0F, 7.0F, 9, 1, 0, false);
        southSide.setTextureOffset(1, 6).addBox(-4.5F, 0.0F, 6.0F, 9, 1, 1, false);

        southCube1 = new ModelRenderer(this);
        southCube1.setRotationPoint(-4.0F, 0.5F, 0.5F);
        southSide.addChild(southCube1);
        setRotationAngle(southCube1, 0.0F, -1.5708F, 0.0F);
        southCube1.setTextureOffset(3, 6).addBox(0.5F, -0.5F, -0.5F, 5, 1, 1, false);

        southCube2 = new ModelRenderer(this);
        southCube2.setRotationPoint(4.0F, 0.5F, -0.5F);
        southSide.addChild(southCube2);
        setRotationAngle(southCube2, 0.0F, -1.5708F, 0.0F);
        southCube2.setTextureOffset(4, 6).addBox(1.5F, -0.5F, -0.5F, 5, 1, 1, false);
    }

    @Override
    public void render(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.render(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        body.render(scale);
    }

    /**
     * Sets all three angles in radians; the constructor uses it only for the cubes' Y turn.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.rotateAngleX = x;
        modelRenderer.rotateAngleY = y;
        modelRenderer.rotateAngleZ = z;
    }
}
