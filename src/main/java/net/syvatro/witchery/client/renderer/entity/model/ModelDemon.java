/*
 * Builds a horned biped with wings, teeth and an under-bite on a 128×64 texture, in one of two
 * forms picked by the constructor flag. With head set, only the head tree is built, slightly
 * inflated, and drawn. Otherwise a full body tree is built with the head linked under
 * field_78115_e, which becomes the single root that is drawn. func_78086_a swings field_178723_h
 * while the entity's attack timer runs. func_78087_a sets the head angles and, in the full form,
 * shifts legs and arms and flaps the wings with walking.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.syvatro.witchery.entity.EntityDemon;
import net.syvatro.witchery.util.WitcheryUtils;

public class ModelDemon extends ModelBiped {
	/**
	 * True builds and draws only the head; the value is fixed for the object's life, so one
	 * instance cannot switch forms.
	 */
	private final boolean head;
	public ModelRenderer wingLeft;
	public ModelRenderer wingRight;
	public ModelRenderer hornLeft;
	public ModelRenderer hornRight;
	public ModelRenderer underBite;
	public ModelRenderer toothLeft;
	public ModelRenderer toothRight;
	public ModelRenderer hornLeft2;
	public ModelRenderer hornRight2;

	public ModelDemon(boolean head) {
		this.head = head;
		field_78090_t = 128;
		field_78089_u = 64;
		underBite = new ModelRenderer(this, 12, 36);
		underBite.func_78793_a(0.0F, 0.0F, 0.0F);
		underBite.func_78790_a(-2.0F, -1.0F, -5.0F, 4, 1, 1, 0.0F);
		toothLeft = new ModelRenderer(this, 0, 0);
		toothLeft.func_78793_a(0.0F, 0.0F, 0.0F);
		toothLeft.func_78790_a(1.0F, -2.0F, -5.0F, 1, 1, 1, 0.0F);
		hornRight2 = new ModelRenderer(this, 24, 0);
		hornRight2.func_78793_a(0.0F, 0.0F, 0.0F);
		hornRight2.func_78790_a(-10.0F, -12.0F, -1.5F, 3, 4, 3, 0.0F);
		toothRight = new ModelRenderer(this, 0, 0);
		toothRight.func_78793_a(0.0F, 0.0F, 0.0F);
		toothRight.func_78790_a(-2.0F, -2.0F, -5.0F, 1, 1, 1, 0.0F);
		hornLeft = new ModelRenderer(this, 70, 0);
		hornLeft.field_78809_i = true;
		hornLeft.func_78793_a(0.0F, 0.0F, 0.0F);
		hornLeft.func_78790_a(4.0F, -8.0F, -1.5F, 6, 3, 3, 0.0F);
		hornLeft2 = new ModelRenderer(this, 24, 0);
		hornLeft2.field_78809_i = true;
		hornLeft2.func_78793_a(0.0F, 0.0F, 0.0F);
		hornLeft2.func_78790_a(7.0F, -12.0F, -1.5F, 3, 4, 3, 0.0F);
		hornRight = new ModelRenderer(this, 70, 0);
		hornRight.func_78793_a(0.0F, 0.0F, 0.0F);
		hornRight.func_78790_a(-10.0F, -8.0F, -1.5F, 6, 3, 3, 0.0F);
		field_78116_c = new ModelRenderer(this, 0, 0);
		field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);
		// A head-only instance grows the head box by 0.5 on each side, while the horns, teeth and
		// under-bite keep their size.
		field_78116_c.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, head ? 0.5F : 0.0F);
		field_78116_c.func_78792_a(underBite);
		field_78116_c.func_78792_a(toothLeft);
		hornRight.func_78792_a(hornRight2);
		field_78116_c.func_78792_a(toothRight);
		field_78116_c.func_78792_a(hornLeft);
		hornLeft.func_78792_a(hornLeft2);
		field_78116_c.func_78792_a(hornRight);
		// Head-only models skip the body, limbs and wings
		if (!head) {
			field_178722_k = new ModelRenderer(this, 0, 36);
			field_178722_k.field_78809_i = true;
			field_178722_k.func_78793_a(2.0F, 16.0F, 0.0F);
			field_178722_k.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 16, 4, 0.0F);
			wingLeft = new ModelRenderer(this, 40, 0);
			wingLeft.field_78809_i = true;
			wingLeft.func_78793_a(2.0F, 4.0F, 2.0F);
			wingLeft.func_78790_a(0.0F, -10.0F, 0.0F, 14, 30, 1, 0.0F);
			// The ±0.4098033 (about 23.5°) yaw is only the starting pose; in the full form
			// func_78087_a replaces it each frame with ±0.8 plus a swing.
			setRotateAngle(wingLeft, 0.0F, -0.4098033F, 0.0F);
			wingRight = new ModelRenderer(this, 40, 0);
			wingRight.func_78793_a(-2.0F, 4.0F, 2.0F);
			wingRight.func_78790_a(-14.0F, -10.0F, 0.0F, 14, 30, 1, 0.0F);
			setRotateAngle(wingRight, 0.0F, 0.4098033F, 0.0F);
			field_178723_h = new ModelRenderer(this, 24, 16);
			field_178723_h.func_78793_a(-4.0F, 2.0F, 0.0F);
			field_178723_h.func_78790_a(-4.0F, -2.0F, -2.0F, 4, 16, 4, 0.0F);
			field_178721_j = new ModelRenderer(this, 0, 36);
			field_178721_j.func_78793_a(-2.0F, 16.0F, 0.0F);
			field_178721_j.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 16, 4, 0.0F);
			field_78115_e = new ModelRenderer(this, 0, 16);
			field_78115_e.func_78793_a(0.0F, -8.0F, 0.0F);
			field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 16, 4, 0.0F);
			field_178724_i = new ModelRenderer(this, 24, 16);
			field_178724_i.field_78809_i = true;
			field_178724_i.func_78793_a(4.0F, 2.0F, 0.0F);
			field_178724_i.func_78790_a(0.0F, -2.0F, -2.0F, 4, 16, 4, 0.0F);
			field_78115_e.func_78792_a(field_178722_k);
			field_78115_e.func_78792_a(wingLeft);
			field_78115_e.func_78792_a(wingRight);
			field_78115_e.func_78792_a(field_178723_h);
			field_78115_e.func_78792_a(field_178721_j);
			// The head becomes a child of field_78115_e here, which is why func_78088_a draws only
			// field_78115_e in the full form.
			field_78115_e.func_78792_a(field_78116_c);
			field_78115_e.func_78792_a(field_178724_i);
		}
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		if (head)
			field_78116_c.func_78785_a(scale);
		else
			field_78115_e.func_78785_a(scale);
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
		// super runs first because the lines below change its results relatively (*= 3, += 4, ++,
		// --). They rely on super having set these values this frame, or the offsets would pile up
		// on every call.
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

		field_78116_c.field_78796_g = WitcheryUtils.asRadians(netHeadYaw);
		field_78116_c.field_78795_f = WitcheryUtils.asRadians(headPitch);

		// Tripling leaves 0 at 0, so this only moves the head when super left field_78797_d
		// non-zero.
		if (field_78117_n) {
			field_78116_c.field_78797_d *= 3;
		}

		// wingLeft and wingRight are only assigned when head is false, so this guard also keeps
		// these lines off unassigned fields.
		if (!head) {
			field_178722_k.field_78797_d += 4;
			field_178721_j.field_78797_d += 4;

			field_178724_i.field_78800_c--;
			field_178723_h.field_78800_c++;

			// The wings swing in opposite phase (the π offset) around rest yaws of +0.8 and −0.8.
			// For example, limbSwing 0 and limbSwingAmount 1 give wingRight 1.8 and wingLeft −1.8,
			// and at amount 0 they rest at ±0.8.
			wingRight.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6f) * limbSwingAmount + 0.8f;
			wingLeft.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6f + (float) Math.PI) * limbSwingAmount - 0.8f;
		}
	}

	@Override
	public void func_78086_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
		super.func_78086_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTickTime);
		// Only EntityDemon supplies an attack timer; for any other entity the arm keeps the pose
		// super gave it.
		if (entitylivingbaseIn instanceof EntityDemon) {
			int attackTimer = ((EntityDemon) entitylivingbaseIn).getAttackTimer();
			// A timer of 0 or less leaves field_178723_h as super posed it; while the timer is
			// positive, the arm's X angle stays between −3.5 and −0.5.
			if (attackTimer > 0) {
				// Subtracting partialTickTime smooths the value between ticks. Since the timer is
				// at least 1 and partialTickTime is below 1, the argument stays positive. Timer 10
				// with partial 0 gives wave 1 and angle −0.5; timer 5 gives wave −1 and angle
				// −3.5.
				field_178723_h.field_78795_f = -2.0f + 1.5f * triangleWave(attackTimer - partialTickTime);
			}
		}
	}

	/**
	 * Maps a positive input to a triangle wave of period 10 in [−1, 1]: 1 at multiples of 10, −1
	 * at 5 past them, and linear in between. For example, 7.5 gives |2.5|/2.5 − 1 = 0.
	 */
	private float triangleWave(float angle) {
		return Math.abs(angle % 10.0F - 5.0F) / 2.5F - 1.0F;
	}

	public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
