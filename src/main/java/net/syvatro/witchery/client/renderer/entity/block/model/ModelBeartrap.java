/*
 * Builds the box geometry of a bear trap model on a 32×32 texture. A central body holds the base
 * boxes, and two side pieces hang from it, each with a flat plane, a bar and two short rotated
 * cubes as children. Rendering the body draws this whole tree, and nothing in the class changes
 * any part after construction.
 */
package net.syvatro.witchery.client.renderer.entity.block.model;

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
        super();
        // The texture width and height, 32 × 32, set how the texture offsets below map to the
        // image.
        field_78090_t = 32;
        field_78089_u = 32;

        this.body = new ModelRenderer(this);
        // A pivot at Y 24 is floor level under the usual flipped block transform, so boxes from -2
        // to 0 stand on the floor.
        this.body.func_78793_a(0F, 24F, 0F);
        this.body.func_78784_a(11, 4).func_178769_a(3F, -2F, -1F, 2, 2, 2, false);
        this.body.func_78784_a(11, 4).func_178769_a(-5F, -2F, -1F, 2, 2, 2, false);
        // A 4×1×4 plate at the center of the body.
        this.body.func_78784_a(1, 19).func_178769_a(-2F, -2F, -2F, 4, 1, 4, false);
        this.body.func_78784_a(4, 5).func_178769_a(-3F, -1F, -0.5F, 6, 1, 1, false);

        northSide = new ModelRenderer(this);
        // Each side is a child of the body, so it is drawn with it, and its pivot sits one unit
        // above the body's.
        northSide.func_78793_a(0F, -1F, 0F);
        this.body.func_78792_a(northSide);
        // A box with zero depth is a flat 9×1 plane, here at z -7; the south side repeats it at z
        // 7.
        northSide.func_78784_a(4, 13).func_178769_a(-4.5F, -1F, -7F, 9, 1, 0, false);
        northSide.func_78784_a(1, 6).func_178769_a(-4.5F, 0F, -7F, 9, 1, 1, false);

        northCube1 = new ModelRenderer(this);
        northCube1.func_78793_a(-4F, 0.5F, -5.5F);
        this.northSide.func_78792_a(this.northCube1);
        // An angle of -1.5708 ≈ -π/2 about Y turns a 5-long box laid along X so that its length
        // runs along Z.
        this.setRotationAngle(this.northCube1, 0F, -1.5708F, 0F);
        this.northCube1.func_78784_a(1, 6).func_178769_a(-0.5F, -0.5F, -0.5F, 5, 1, 1, false);

        northCube2 = new ModelRenderer(this);
        northCube2.func_78793_a(4F, 0.5F, -5.5F);
        this.northSide.func_78792_a(this.northCube2);
        this.setRotationAngle(this.northCube2, 0F, -1.5708F, 0F);
        this.northCube2.func_78784_a(1, 6).func_178769_a(-0.5F, -0.5F, -0.5F, 5, 1, 1, false);

        southSide = new ModelRenderer(this);
        southSide.func_78793_a(0F, -1F, 0F);
        this.body.func_78792_a(southSide);
        southSide.func_78784_a(4, 13).func_178769_a(-4.5F, -1F, 7F, 9, 1, 0, false);
        southSide.func_78784_a(1, 6).func_178769_a(-4.5F, 0F, 6F, 9, 1, 1, false);

        southCube1 = new ModelRenderer(this);
        southCube1.func_78793_a(-4F, 0.5F, 0.5F);
        this.southSide.func_78792_a(this.southCube1);
        this.setRotationAngle(this.southCube1, 0F, -1.5708F, 0F);
        this.southCube1.func_78784_a(3, 6).func_178769_a(0.5F, -0.5F, -0.5F, 5, 1, 1, false);

        southCube2 = new ModelRenderer(this);
        southCube2.func_78793_a(4F, 0.5F, -0.5F);
        this.southSide.func_78792_a(this.southCube2);
        this.setRotationAngle(this.southCube2, 0F, -1.5708F, 0F);
        this.southCube2.func_78784_a(4, 6).func_178769_a(1.5F, -0.5F, -0.5F, 5, 1, 1, false);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Only the body is rendered, because every other part is reached through it as a child.
        this.body.func_78785_a(scale);
    }

    /**
     * Takes angles in radians and replaces all three previous values.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
