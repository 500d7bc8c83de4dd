/*
 * Builds a broom model from two root parts drawn side by side: a handle with an end cap, and a
 * brush made of four flat bristle planes. Each plane sets its texture offset just before its box,
 * and all four share one texture region. Three planes are turned about the shared centre line to
 * 45, -45 and 90 degrees around z, forming a star of bristles behind the handle.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelBroom extends ModelBase {
    public ModelRenderer body;
    public ModelRenderer brushwood4;
    public ModelRenderer brushwood3;
    public ModelRenderer brushwood2;
    public ModelRenderer brushwood1;
    public ModelRenderer brushwood;

    public ModelBroom()
    {
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, 24.0F, -6.0F);
        // The handle is 23 long from z -8, so with the pivot at z -6 it ends at z 9, where the
        // bristles begin.
        body.func_78784_a(1, 1).func_178769_a(-1.0F, -6.0F, -8.0F, 2, 2, 23, false);

        // The cap spans z 13.9 to 15.9 in handle space, 7.9 to 9.9 overall, so it covers the joint
        // between handle and bristles.
        body.func_78784_a(28, 19).func_178769_a(-1.5F, -6.5F, 13.9F, 3, 3, 2, false);

        brushwood = new ModelRenderer(this);
        brushwood.func_78793_a(0.0F, 24.0F, 0.0F);


        brushwood1 = new ModelRenderer(this);
        brushwood1.func_78793_a(0.0F, 0.0F, -6.0F);
        brushwood.func_78792_a(brushwood1);
        // This plane is 0 wide, so it is a flat 11 by 14 sheet. With its own pivot at z -6 and the
        // box from 15, it covers z 9 to 23, centred at y -5 like the rotated planes.
        brushwood1.func_78784_a(12, 26).func_178769_a(0.0F, -10.5F, 15.0F, 0, 11, 14, false);

        brushwood2 = new ModelRenderer(this);
        brushwood2.func_78793_a(0.0F, -5.0F, 15.0F);
        brushwood.func_78792_a(brushwood2);
        // The rotated planes pivot at y -5, z 15 and span y -5.5 to 5.5 about it. That is y -10.5
        // to 0.5, the same band as the first plane, so all four cross on one line.
        setRotationAngle(brushwood2, 0.0F, 0.0F, -0.7854F);
        brushwood2.func_78784_a(12, 26).func_178769_a(0.0F, -5.5F, -6.0F, 0, 11, 14, false);

        brushwood3 = new ModelRenderer(this);
        brushwood3.func_78793_a(0.0F, -5.0F, 15.0F);
        brushwood.func_78792_a(brushwood3);
        setRotationAngle(brushwood3, 0.0F, 0.0F, 0.7854F);
        brushwood3.func_78784_a(12, 26).func_178769_a(0.0F, -5.5F, -6.0F, 0, 11, 14, false);

        brushwood4 = new ModelRenderer(this);
        brushwood4.func_78793_a(0.0F, -5.0F, 15.0F);
        brushwood.func_78792_a(brushwood4);
        setRotationAngle(brushwood4, 0.0F, 0.0F, 1.5708F);
        brushwood4.func_78784_a(12, 26).func_178769_a(0.0F, -5.5F, -6.0F, 0, 11, 14, false);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The two roots are not linked, so each must be drawn here for the whole broom to appear.
        body.func_78785_a(scale);
        brushwood.func_78785_a(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
