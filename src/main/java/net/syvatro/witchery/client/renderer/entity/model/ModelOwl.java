/*
 * Builds a blocky owl from nine boxes and animates it each frame. The constructor sets each box's
 * texture offset, pivot and size. It then hangs head, legs and wings off body, and ears and beak
 * off head, so one render call on body draws the whole bird. The animation method turns the head
 * from netHeadYaw and headPitch. It then chooses an airborne pose or a still pose from the
 * entity's motion and the block just below it.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.syvatro.witchery.util.WitcheryUtils;

public class ModelOwl extends ModelBase {
    public ModelRenderer body;
    public ModelRenderer head;
    public ModelRenderer leftLeg;
    public ModelRenderer rightLeg;
    public ModelRenderer leftWing;
    public ModelRenderer rightWing;
    public ModelRenderer beak;
    public ModelRenderer leftEar;
    public ModelRenderer rightEar;

    public ModelOwl() {
        this.field_78090_t = 64;
        this.field_78089_u = 32;
        // Because head becomes a child of body, its pivot (0, -6, 0) is relative to body's pivot
        // at y 17, so the neck sits at y 11 overall.
        this.head = new ModelRenderer(this, 0, 0);
        this.head.func_78793_a(0.0F, -6.0F, 0.0F);
        this.head.func_78790_a(-3.0F, -5.0F, -3.0F, 6, 6, 6, 0.0F);
        this.rightEar = new ModelRenderer(this, 18, 0);
        // rightEar reuses texture offset (18, 0) from leftEar; field_78809_i is set only on the
        // right-hand copies of ear, leg and wing.
        this.rightEar.field_78809_i = true;
        this.rightEar.func_78793_a(-2.0F, -4.0F, -1.0F);
        this.rightEar.func_78790_a(-2.0F, -3.0F, 0.0F, 2, 3, 0, 0.0F);
        this.body = new ModelRenderer(this, 24, 0);
        this.body.func_78793_a(0.0F, 17.0F, 0.0F);
        this.body.func_78790_a(-3.5F, -6.0F, -3.5F, 7, 12, 7, 0.0F);
        this.leftEar = new ModelRenderer(this, 18, 0);
        this.leftEar.func_78793_a(2.0F, -4.0F, -1.0F);
        this.leftEar.func_78790_a(0.0F, -3.0F, 0.0F, 2, 3, 0, 0.0F);
        this.beak = new ModelRenderer(this, 0, 0);
        this.beak.func_78793_a(0.0F, -2.5F, -3.0F);
        this.beak.func_78790_a(-0.5F, 0.0F, -2.0F, 1, 2, 2, 0.0F);
        this.rightLeg = new ModelRenderer(this, 0, 12);
        this.rightLeg.field_78809_i = true;
        this.rightLeg.func_78793_a(-2.0F, 6.0F, 0.0F);
        this.rightLeg.func_78790_a(-1.5F, 0.0F, -4.0F, 3, 1, 5, 0.0F);
        this.rightWing = new ModelRenderer(this, 10, 12);
        this.rightWing.field_78809_i = true;
        this.rightWing.func_78793_a(-4.0F, -5.0F, 0.0F);
        this.rightWing.func_78790_a(-0.5F, -1.0F, -3.0F, 1, 12, 6, 0.0F);
        this.leftLeg = new ModelRenderer(this, 0, 12);
        this.leftLeg.func_78793_a(2.0F, 6.0F, 0.0F);
        this.leftLeg.func_78790_a(-1.5F, 0.0F, -4.0F, 3, 1, 5, 0.0F);
        this.leftWing = new ModelRenderer(this, 10, 12);
        this.leftWing.func_78793_a(4.0F, -5.0F, 0.0F);
        this.leftWing.func_78790_a(-0.5F, -1.0F, -3.0F, 1, 12, 6, 0.0F);
        // Ears and beak are attached to head rather than body, so rotating head in the animation
        // method carries them along.
        this.body.func_78792_a(this.head);
        this.head.func_78792_a(this.rightEar);
        this.head.func_78792_a(this.leftEar);
        this.head.func_78792_a(this.beak);
        this.body.func_78792_a(this.rightLeg);
        this.body.func_78792_a(this.rightWing);
        this.body.func_78792_a(this.leftLeg);
        this.body.func_78792_a(this.leftWing);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Only body is drawn here; every other part is reached through the child links, so a part
        // left unattached would never appear.
        this.body.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
        this.head.field_78796_g = WitcheryUtils.asRadians(netHeadYaw);
        this.head.field_78795_f = WitcheryUtils.asRadians(headPitch);
        // Sampling 0.01 below the entity's y keeps a y lying exactly on a block boundary, such as
        // 64.0, from flooring into block 64 instead of block 63 beneath it.
        BlockPos under = new BlockPos(entity.field_70165_t, entity.field_70163_u - 0.01, entity.field_70161_v);
        // Any nonzero motion component, or air at that point, selects the flying pose; only an
        // entity with zero motion and a non-air block below gets the resting pose.
        if (entity.field_70181_x != 0.0D || entity.field_70159_w != 0.0D || entity.field_70179_y != 0.0D || WitcheryUtils.isAir(entity.field_70170_p.func_180495_p(under), entity.field_70170_p, under)) {
            // Legs tuck to 0.8 rad with a slow bob of 0.15: cos(ageInTicks*0.1) repeats about
            // every 63 ticks, so the angle moves between 0.65 and 0.95.
            this.rightLeg.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.15F + 0.8F;
            this.leftLeg.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.15F + 0.8F;
            // Wings flap with cos(ageInTicks*0.8+0.4), about every 7.9 ticks, scaled by
            // 1.2*limbSwingAmount around -0.3 (left) and +0.3 (right) with opposite signs; with
            // limbSwingAmount 0 they hold at -0.3 and +0.3.
            this.leftWing.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.8F + 0.4F) * limbSwingAmount * 1.2F - 0.3F;
            this.rightWing.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.8F + 0.4F) * limbSwingAmount * -1.2F + 0.3F;
        } else {
            // The angles must be zeroed explicitly because the part fields keep the last frame's
            // values.
            this.rightLeg.field_78795_f = 0.0F;
            this.leftLeg.field_78795_f = 0.0F;
            this.leftWing.field_78808_h = 0.0F;
            this.rightWing.field_78808_h = 0.0F;
        }

    }

    /**
     * Writes all three rotation fields of one part in a single call.
     */
    public final void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
