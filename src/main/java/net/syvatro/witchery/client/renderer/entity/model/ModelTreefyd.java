/*
 * Builds a tall plant-like creature from eleven boxes and animates it. Body carries neckBase, four
 * limbs and two weed sheets. neckBase carries neck, neck carries head and head carries petals, so
 * rendering body draws everything. The only fixed angle turns weeds2 a quarter turn about y so it
 * crosses weeds1. Each frame the animation method aims head from netHeadYaw and headPitch and
 * swings the limbs in a walk cycle where diagonal pairs move together.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class ModelTreefyd extends ModelBase {
    public ModelRenderer body;
    public ModelRenderer neckBase;
    public ModelRenderer armLeft;
    public ModelRenderer armRight;
    public ModelRenderer legLeft;
    public ModelRenderer legRight;
    public ModelRenderer weeds1;
    public ModelRenderer weeds2;
    public ModelRenderer neck;
    public ModelRenderer head;
    public ModelRenderer petals;

    public ModelTreefyd() {
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        this.neckBase = new ModelRenderer(this, 20, 0);
        this.neckBase.func_78793_a(0.0F, 0.0F, 0.0F);
        this.neckBase.func_78790_a(-2.0F, -4.0F, -10.0F, 4, 4, 12, 0.0F);
        this.body = new ModelRenderer(this, 0, 0);
        // Body's box spans y -4 to 16 overall; limbs pivot at y 20 relative to body, that is 16
        // overall, so they start where the body ends and their 8-unit boxes reach y 24.
        this.body.func_78793_a(0.0F, -4.0F, 0.0F);
        this.body.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 20, 4, 0.0F);
        this.head = new ModelRenderer(this, 10, 22);
        // head hangs off neck, which hangs off neckBase at body's origin, so head's offset (0, 6,
        // -10) is measured from body's pivot.
        this.head.func_78793_a(0.0F, 6.0F, -10.0F);
        this.head.func_78790_a(-2.0F, -2.0F, -6.0F, 4, 4, 6, 0.0F);
        this.legLeft = new ModelRenderer(this, 24, 16);
        this.legLeft.func_78793_a(2.0F, 20.0F, 1.0F);
        this.legLeft.func_78790_a(-2.0F, 0.0F, -0.0F, 4, 8, 4, 0.0F);
        this.neck = new ModelRenderer(this, 16, 0);
        this.neck.func_78793_a(0.0F, 0.0F, 0.0F);
        this.neck.func_78790_a(-2.0F, 0.0F, -10.0F, 4, 8, 4, 0.0F);
        this.armLeft = new ModelRenderer(this, 24, 16);
        this.armLeft.func_78793_a(2.0F, 20.0F, -1.0F);
        this.armLeft.func_78790_a(-2.0F, 0.0F, -4.0F, 4, 8, 4, 0.0F);
        this.legRight = new ModelRenderer(this, 24, 16);
        this.legRight.func_78793_a(-2.0F, 20.0F, 1.0F);
        this.legRight.func_78790_a(-2.0F, 0.0F, -0.0F, 4, 8, 4, 0.0F);
        this.weeds2 = new ModelRenderer(this, 0, 32);
        this.weeds2.func_78793_a(0.0F, 0.0F, 0.0F);
        // Zero depth makes each weeds box a flat 12 by 20 sheet; rotating weeds2 by pi/2 about y
        // sets it at right angles to weeds1.
        this.weeds2.func_78790_a(-6.0F, 0.0F, 0.0F, 12, 20, 0, 0.0F);
        this.setRotateAngle(this.weeds2, 0.0F, 1.5707964F, 0.0F);
        this.armRight = new ModelRenderer(this, 24, 16);
        this.armRight.func_78793_a(-2.0F, 20.0F, -1.0F);
        this.armRight.func_78790_a(-2.0F, 0.0F, -4.0F, 4, 8, 4, 0.0F);
        this.petals = new ModelRenderer(this, 24, 32);
        this.petals.func_78793_a(0.0F, 0.0F, 0.0F);
        // petals is a flat 20 by 20 sheet centred on head's pivot, so it turns with every head
        // rotation.
        this.petals.func_78790_a(-10.0F, -10.0F, -0.5F, 20, 20, 0, 0.0F);
        this.weeds1 = new ModelRenderer(this, 0, 32);
        this.weeds1.func_78793_a(0.0F, 0.0F, 0.0F);
        this.weeds1.func_78790_a(-6.0F, 0.0F, 0.0F, 12, 20, 0, 0.0F);
        this.body.func_78792_a(this.neckBase);
        this.neck.func_78792_a(this.head);
        this.body.func_78792_a(this.legLeft);
        this.neckBase.func_78792_a(this.neck);
        this.body.func_78792_a(this.armLeft);
        this.body.func_78792_a(this.legRight);
        this.body.func_78792_a(this.weeds2);
        this.body.func_78792_a(this.armRight);
        this.head.func_78792_a(this.petals);
        this.body.func_78792_a(this.weeds1);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.body.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        // 0.017453292 is pi/180, converting the degree inputs to radians.
        this.head.field_78795_f = headPitch * 0.017453292F;
        this.head.field_78796_g = netHeadYaw * 0.017453292F;
        // legRight and armLeft use cos(limbSwing*0.6662) while legLeft and armRight add pi, which
        // negates it; with limbSwing 0 and amount 1 the first pair is at 1.4 rad and the second at
        // -1.4 rad.
        this.legRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.legLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.armRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.armLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }

    /**
     * The constructor uses this to set weeds2's quarter turn, writing all three axes at once.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
