/*
 * Builds a small toad from eight boxes hung off body and animates its limbs from the entity's
 * sitting state and limb swing. The constructor tilts body by -0.419 rad (24 degrees) and gives
 * head, arms and legs +0.419, so those parts come out level overall while body stays inclined.
 * When field_78091_s is set, the render method draws the model at half size inside its own matrix
 * push and pop. func_78086_a casts the entity to EntityToad and sets leg and arm angles,
 * overwriting the constructor's leg tilt.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.syvatro.witchery.entity.passive.EntityToad;

public class ModelToad extends ModelBase {
    public ModelRenderer body;
    public ModelRenderer head;
    public ModelRenderer leftLeg;
    public ModelRenderer leftArm;
    public ModelRenderer rightLeg;
    public ModelRenderer rightArm;
    public ModelRenderer leftEye;
    public ModelRenderer rightEye;

    public ModelToad() {
        this.field_78090_t = 24;
        this.field_78089_u = 16;
        // 0.41887903 rad is 24 degrees; a child's angle adds to body's -24 on the same axis, so
        // +24 cancels to level.
        this.leftLeg = new ModelRenderer(this, 0, 5);
        this.leftLeg.func_78793_a(1.5F, 0.7F, 2.0F);
        this.leftLeg.func_78790_a(-1.0F, 0.0F, -2.0F, 2, 1, 2, 0.0F);
        this.setRotateAngle(this.leftLeg, 0.41887903F, 0.0F, 0.0F);
        this.leftEye = new ModelRenderer(this, 9, 0);
        this.leftEye.func_78793_a(0.5F, -1.5F, -1.5F);
        this.leftEye.func_78790_a(0.0F, -1.0F, -0.5F, 1, 1, 1, 0.0F);
        this.head = new ModelRenderer(this, 0, 0);
        this.head.func_78793_a(0.0F, -0.5F, -2.0F);
        this.head.func_78790_a(-1.5F, -1.5F, -3.0F, 3, 2, 3, 0.0F);
        this.setRotateAngle(this.head, 0.41887903F, 0.0F, 0.0F);
        this.body = new ModelRenderer(this, 4, 5);
        this.body.func_78793_a(0.0F, 21.5F, 0.0F);
        this.body.func_78790_a(-2.0F, -1.0F, -2.5F, 4, 2, 5, 0.0F);
        this.setRotateAngle(this.body, -0.41887903F, 0.0F, 0.0F);
        this.rightArm = new ModelRenderer(this, 0, 8);
        this.rightArm.field_78809_i = true;
        this.rightArm.func_78793_a(-1.4F, 0.3F, -2.0F);
        this.rightArm.func_78790_a(-0.5F, 0.0F, -0.5F, 1, 3, 1, 0.0F);
        this.setRotateAngle(this.rightArm, 0.41887903F, 0.0F, 0.0F);
        this.leftArm = new ModelRenderer(this, 0, 8);
        this.leftArm.func_78793_a(1.4F, 0.3F, -2.0F);
        this.leftArm.func_78790_a(-0.5F, 0.0F, -0.5F, 1, 3, 1, 0.0F);
        this.setRotateAngle(this.leftArm, 0.41887903F, 0.0F, 0.0F);
        this.rightLeg = new ModelRenderer(this, 0, 5);
        this.rightLeg.field_78809_i = true;
        this.rightLeg.func_78793_a(-1.5F, 0.7F, 2.0F);
        this.rightLeg.func_78790_a(-1.0F, 0.0F, -2.0F, 2, 1, 2, 0.0F);
        this.setRotateAngle(this.rightLeg, 0.41887903F, 0.0F, 0.0F);
        this.rightEye = new ModelRenderer(this, 9, 0);
        this.rightEye.field_78809_i = true;
        this.rightEye.func_78793_a(-0.5F, -1.5F, -1.5F);
        this.rightEye.func_78790_a(-1.0F, -1.0F, -0.5F, 1, 1, 1, 0.0F);
        this.body.func_78792_a(this.leftLeg);
        this.head.func_78792_a(this.leftEye);
        this.body.func_78792_a(this.head);
        this.body.func_78792_a(this.rightArm);
        this.body.func_78792_a(this.leftArm);
        this.body.func_78792_a(this.rightLeg);
        this.head.func_78792_a(this.rightEye);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The push, translate, scale, translate and pop sequence confines the half-size transform
        // to this one draw.
        if (this.field_78091_s) {
            float zOffset = 2.0F;
            GlStateManager.func_179094_E();
            // With the second translate applied after halving, a model point at y lands at 5 +
            // 0.5*(24 + y) and at z at 2 + 0.5*z, so body's pivot at y 21.5 ends at 27.75.
            GlStateManager.func_179109_b(0.0F, 5.0F * scale, zOffset * scale);
            GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
            GlStateManager.func_179109_b(0.0F, 24.0F * scale, 0.0F);
            this.body.func_78785_a(scale);
            GlStateManager.func_179121_F();
        } else {
            this.body.func_78785_a(scale);
        }
    }

    @Override
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTickTime) {
        // Precondition: this model must only be given EntityToad instances, since the cast throws
        // ClassCastException for any other living entity.
        EntityToad toad = (EntityToad) entity;
        if (toad.func_70906_o()) {
            // Sitting folds both legs to -0.3927 rad (-22.5 degrees); the arms keep whatever angle
            // they last had.
            this.leftLeg.field_78795_f = -0.3926991F;
            this.rightLeg.field_78795_f = this.leftLeg.field_78795_f;
        } else {
            // Both legs share one angle: cos(limbSwing*0.6662)*1.4*limbSwingAmount, plus a 0.5 rad
            // lift when limbSwingAmount is outside -0.1 to 0.1. Example: limbSwing 0 and amount
            // 0.5 give 0.7 + 0.5 = 1.2 rad; amount 0.05 gives 0.07 rad with no lift.
            this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount + (limbSwingAmount <= 0.1D && limbSwingAmount >= -0.1D ? 0.0F : 0.5F);
            this.rightLeg.field_78795_f = this.leftLeg.field_78795_f;
            // Adding pi to the cosine argument negates it, so rightArm is always the opposite of
            // leftArm.
            this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
            this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }

    }

    /**
     * The constructor uses this for the initial tilts, and it writes y and z as well, setting them
     * to 0 there.
     */
    public final void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
