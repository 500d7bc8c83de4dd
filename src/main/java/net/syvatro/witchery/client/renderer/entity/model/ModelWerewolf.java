/*
 * Builds and poses a hunched, wolf-headed biped model on top of the game's biped model. The
 * constructor lays out boxes on a 64×64 texture and wires them into one tree rooted at the body.
 * The neck carries the head with its ears, nose, mane and fluff, and the hip carries the tail and
 * both legs, each of which carries a foot. The pose method lets the biped base set its angles,
 * then re-tilts and offsets them for this tree. The draw method renders the body and, through it,
 * every attached part.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class ModelWerewolf extends ModelBiped {
    public ModelRenderer hip;
    public ModelRenderer neck;
    public ModelRenderer back;
    public ModelRenderer tail;
    public ModelRenderer rightFoot;
    public ModelRenderer leftFoot;
    public ModelRenderer rightEar;
    public ModelRenderer leftEar;
    public ModelRenderer nose;
    public ModelRenderer rightFluff;
    public ModelRenderer leftFluff;
    public ModelRenderer mane;
    public ModelRenderer jawFluff;

    /**
     * Parts whose pivot is at the origin end up at their parent's pivot once attached, so their
     * box offsets alone place them.
     */
    public ModelWerewolf() {
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        this.rightFoot = new ModelRenderer(this, 16, 46);
        this.rightFoot.func_78793_a(0.0F, 0.0F, 0.0F);
        this.rightFoot.func_78790_a(-2.0F, 5.0F, 2.0F, 4, 9, 4, 0.0F);
        this.back = new ModelRenderer(this, 0, 37);
        this.back.func_78793_a(0.0F, 0.0F, 0.0F);
        this.back.func_78790_a(-5.0F, 7.0F, -2.0F, 10, 3, 6, 0.0F);
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78793_a(0.0F, 0.0F, -1.0F);
        this.field_78116_c.func_78790_a(-3.5F, -4.0F, -4.5F, 7, 6, 6, 0.0F);
        this.field_178724_i = new ModelRenderer(this, 32, 12);
        // Mirroring flips the texture, so the left arm reuses the right arm's UV at (32, 12); the
        // left foot, left leg and left fluff do the same.
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_78793_a(5.0F, 2.0F, 1.0F);
        this.field_178724_i.func_78790_a(-1.0F, -1.0F, -2.0F, 4, 14, 4, 0.0F);
        // 0.34906584 rad is 20 degrees.
        this.setRotateAngle(field_178724_i, -0.34906584F, 0.0F, 0.0F);
        this.rightFluff = new ModelRenderer(this, 36, 0);
        this.rightFluff.func_78793_a(0.0F, 0.0F, 0.0F);
        // A depth of 0 makes each fluff a flat plane beside the head.
        this.rightFluff.func_78790_a(-6.5F, -2.0F, -3.0F, 3, 4, 0, 0.0F);
        this.field_78115_e = new ModelRenderer(this, 0, 12);
        this.field_78115_e.func_78793_a(0.0F, -2.0F, -4.0F);
        this.field_78115_e.func_78790_a(-5.0F, 0.0F, -2.0F, 10, 7, 6, 0.0F);
        this.setRotateAngle(field_78115_e, 0.34906584F, 0.0F, 0.0F);
        this.field_178723_h = new ModelRenderer(this, 32, 12);
        this.field_178723_h.func_78793_a(-5.0F, 2.0F, 1.0F);
        this.field_178723_h.func_78790_a(-3.0F, -1.0F, -2.0F, 4, 14, 4, 0.0F);
        this.setRotateAngle(field_178723_h, -0.34906584F, 0.0F, 0.0F);
        this.nose = new ModelRenderer(this, 20, 0);
        this.nose.func_78793_a(0.0F, 0.0F, 0.0F);
        this.nose.func_78790_a(-1.5F, -1.0F, -7.5F, 3, 3, 3, 0.0F);
        this.tail = new ModelRenderer(this, 48, 8);
        this.tail.func_78793_a(0.0F, 5.5F, 2.0F);
        this.tail.func_78790_a(-1.5F, 0.0F, -1.5F, 3, 8, 3, 0.0F);
        this.leftEar = new ModelRenderer(this, 30, 0);
        this.leftEar.func_78793_a(0.0F, 0.0F, 0.0F);
        this.leftEar.func_78790_a(1.0F, -6.0F, -1.5F, 2, 2, 1, 0.0F);
        this.leftFoot = new ModelRenderer(this, 16, 46);
        this.leftFoot.field_78809_i = true;
        this.leftFoot.func_78793_a(0.0F, 0.0F, 0.0F);
        this.leftFoot.func_78790_a(-2.0F, 5.0F, 2.0F, 4, 9, 4, 0.0F);
        this.field_178721_j = new ModelRenderer(this, 0, 46);
        this.field_178721_j.func_78793_a(-2.5F, 6.0F, 0.0F);
        this.field_178721_j.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 9, 4, 0.0F);
        // 0.68294734 rad is about 39 degrees, so the legs bend back further than the arms.
        this.setRotateAngle(field_178721_j, -0.68294734F, 0.0F, 0.0F);
        this.rightEar = new ModelRenderer(this, 30, 0);
        this.rightEar.func_78793_a(0.0F, 0.0F, 0.0F);
        this.rightEar.func_78790_a(-3.0F, -6.0F, -1.5F, 2, 2, 1, 0.0F);
        this.mane = new ModelRenderer(this, 26, 30);
        this.mane.func_78793_a(0.0F, 0.0F, 0.0F);
        this.mane.func_78790_a(-3.5F, -4.0F, 1.5F, 7, 6, 3, 0.0F);
        this.field_178722_k = new ModelRenderer(this, 0, 46);
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_78793_a(2.5F, 0.0F, 0.0F);
        this.field_178722_k.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 9, 4, 0.0F);
        this.setRotateAngle(field_178722_k, -0.68294734F, 0.0F, 0.0F);
        this.hip = new ModelRenderer(this, 0, 25);
        this.hip.func_78793_a(0.0F, 7.0F, 0.0F);
        this.hip.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 7, 5, 0.0F);
        this.leftFluff = new ModelRenderer(this, 36, 0);
        this.leftFluff.field_78809_i = true;
        this.leftFluff.func_78793_a(0.0F, 0.0F, 0.0F);
        this.leftFluff.func_78790_a(3.5F, -2.0F, -3.0F, 3, 4, 0, 0.0F);
        this.jawFluff = new ModelRenderer(this, 36, 0);
        this.jawFluff.func_78793_a(0.0F, 0.0F, 0.0F);
        this.jawFluff.func_78790_a(-3.5F, 2.0F, -4.5F, 7, 2, 6, 0.0F);
        this.neck = new ModelRenderer(this, 0, 0);
        this.neck.func_78793_a(0.0F, 0.0F, 0.0F);
        // This is a 1×1×1 box at the head's texture origin, so the neck serves mostly as the joint
        // between the body and the head.
        this.neck.func_78790_a(0.0F, 0.0F, 0.0F, 1, 1, 1, 0.0F);
        // The neck's -20° cancels the body's +20° tilt, so the head, a child of the neck, starts
        // level.
        this.setRotateAngle(neck, -0.34906584F, 0.0F, 0.0F);
        // After attaching, each child's pivot and angles are read in its parent's rotated space.
        this.field_178721_j.func_78792_a(this.rightFoot);
        this.field_78115_e.func_78792_a(this.back);
        this.neck.func_78792_a(this.field_78116_c);
        this.field_78115_e.func_78792_a(this.field_178724_i);
        this.field_78116_c.func_78792_a(this.rightFluff);
        this.field_78115_e.func_78792_a(this.field_178723_h);
        this.field_78116_c.func_78792_a(this.nose);
        this.hip.func_78792_a(this.tail);
        this.field_78116_c.func_78792_a(this.leftEar);
        this.field_178722_k.func_78792_a(this.leftFoot);
        this.hip.func_78792_a(this.field_178721_j);
        this.field_78116_c.func_78792_a(this.rightEar);
        this.field_78116_c.func_78792_a(this.mane);
        this.hip.func_78792_a(this.field_178722_k);
        this.field_78115_e.func_78792_a(this.hip);
        this.field_78116_c.func_78792_a(this.leftFluff);
        this.field_78116_c.func_78792_a(this.jawFluff);
        // The body is given no parent, so it is the single root that the draw method renders.
        this.field_78115_e.func_78792_a(this.neck);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Rendering the root draws every part through the child links; the entity and pose
        // arguments go unused here.
        this.field_78115_e.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // The base call sets the head, arm and leg angles from movement and look, and every line
        // below adjusts those values, so it must run first.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        // Sneaking drops the body pivot to 1; otherwise it stays at -2 as built. The tilt is reset
        // to 20° each call, whatever the base set.
        this.field_78115_e.field_78797_d = this.field_78117_n ? 1.0F : -2.0F;
        this.field_78115_e.field_78795_f = 0.34906584F;
        // The legs hang from the hip, so their pivots move 6 up from the base's value, and both
        // get the 39° backward bend added to their swing.
        this.field_178722_k.field_78797_d -= 6.0F;
        this.field_178721_j.field_78797_d -= 6.0F;
        this.field_178722_k.field_78795_f -= 0.68294734F;
        this.field_178721_j.field_78795_f -= 0.68294734F;
        // The arms are children of the body, whose 20° tilt compounds onto them; subtracting it
        // leaves each arm's net angle equal to the biped swing.
        this.field_178724_i.field_78795_f -= this.field_78115_e.field_78795_f;
        this.field_178723_h.field_78795_f -= this.field_78115_e.field_78795_f;
        // The tail lifts by limbSwingAmount radians, so it hangs straight down when the amount is
        // 0.
        this.tail.field_78795_f = limbSwingAmount;
        // The sway phase follows limbSwing above an amount of 0.1, and otherwise the age in ticks
        // divided by 3. The amplitude is amount*0.5-0.15: at rest, cos times -0.15 plus 0.05 spans
        // -0.1 to 0.2 rad; at 0.3 the amplitude is 0 and the tail sits at 0.05; at 1 it swings
        // from -0.3 to 0.4.
        this.tail.field_78808_h = MathHelper.func_76134_b((limbSwingAmount > 0.1F ? limbSwing : entityIn.field_70173_aa / 3.0F) * 0.3F) * (limbSwingAmount * 0.5F - 0.15F) + 0.05F;
    }

    /**
     * Overwrites all three angles, in radians, including the ones passed as 0.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
