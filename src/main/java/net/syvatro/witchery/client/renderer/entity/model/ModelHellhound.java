/*
 * Builds a four-legged hound on a 64×32 texture as one tree rooted at chest. Chest holds the head
 * (with mouth and ears), fur1, the front legs and body, and body in turn holds the back legs, tail
 * and fur2. The chest is turned +π/2 about X, and the legs and head −π/2 under it. func_78086_a
 * poses the tail, the legs and a shake roll from an EntityHellhound's state, func_78087_a sets
 * head pitch and yaw, and func_78088_a draws the chest tree at a 10/9 scale.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.syvatro.witchery.entity.monster.EntityHellhound;
import net.syvatro.witchery.util.WitcheryUtils;

public class ModelHellhound extends ModelBase {
	public ModelRenderer chest;
	public ModelRenderer body;
	public ModelRenderer frontLeftLeg;
	public ModelRenderer frontRightLeg;
	public ModelRenderer head;
	public ModelRenderer fur1;
	public ModelRenderer backLeftLeg;
	public ModelRenderer tail;
	public ModelRenderer backRightLeg;
	public ModelRenderer fur2;
	public ModelRenderer rightEar;
	public ModelRenderer leftEar;
	public ModelRenderer mouth;

	public ModelHellhound() {
		field_78090_t = 64;
		field_78089_u = 32;

		fur2 = new ModelRenderer(this, 24, 20);
		fur2.func_78793_a(-0.8F, 0.9F, 2.4F);
		fur2.func_78790_a(0.0F, -2.0F, 0.0F, 0, 4, 4, 0.0F);
		setRotateAngle(fur2, -0.43633231299858238F, -0.27925268031909273F, -0.5235987755982988F);

		backRightLeg = new ModelRenderer(this, 54, 0);
		backRightLeg.field_78809_i = true;
		backRightLeg.func_78793_a(-0.5F, 5.5F, -2.0F);
		backRightLeg.func_78790_a(-2.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
		setRotateAngle(backRightLeg, -1.5707963267948966F, 0.0F, 0.0F);

		tail = new ModelRenderer(this, 9, 18);
		tail.func_78793_a(0.0F, 6.0F, 1.0F);
		tail.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);

		frontRightLeg = new ModelRenderer(this, 54, 0);
		frontRightLeg.field_78809_i = true;
		frontRightLeg.func_78793_a(-2.0F, -1.0F, -2.0F);
		frontRightLeg.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
		setRotateAngle(frontRightLeg, -1.5707963267948966F, 0.0F, 0.0F);

		mouth = new ModelRenderer(this, 0, 11);
		mouth.func_78793_a(0.0F, 0.0F, -1.0F);
		mouth.func_78790_a(-1.5F, 0.0F, -4.0F, 3, 3, 4, 0.0F);

		backLeftLeg = new ModelRenderer(this, 54, 0);
		backLeftLeg.func_78793_a(0.5F, 5.5F, -2.0F);
		backLeftLeg.func_78790_a(0.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
		setRotateAngle(backLeftLeg, -1.5707963267948966F, 0.0F, 0.0F);

		head = new ModelRenderer(this, 0, 0);
		head.func_78793_a(0.0F, -4.4F, 0.5F);
		head.func_78790_a(-3.0F, -3.0F, -2.0F, 6, 6, 4, 0.0F);
		setRotateAngle(head, -1.5707963267948966F, 0.0F, 0.0F);

		fur1 = new ModelRenderer(this, 24, 20);
		fur1.func_78793_a(1.6F, -0.5F, 3.0F);
		fur1.func_78790_a(0.0F, -1.5F, 0.0F, 0, 4, 4, 0.0F);
		setRotateAngle(fur1, 0.18203784098300857F, 0.7853981633974483F, 0.0F);

		leftEar = new ModelRenderer(this, 16, 14);
		leftEar.func_78793_a(0.9F, -3.0F, -1.0F);
		leftEar.func_78790_a(0.0F, -2.0F, 1.0F, 2, 2, 1, 0.0F);

		rightEar = new ModelRenderer(this, 16, 14);
		rightEar.field_78809_i = true;
		rightEar.func_78793_a(-0.9F, -3.0F, -1.0F);
		rightEar.func_78790_a(-2.0F, -2.0F, 1.0F, 2, 2, 1, 0.0F);

		chest = new ModelRenderer(this, 23, 0);
		chest.func_78793_a(0.0F, 11.5F, -5.0F);
		chest.func_78790_a(-4.0F, -3.0F, -3.0F, 8, 6, 7, 0.0F);
		// Children inherit this +π/2 turn, so the −π/2 X angle given to the head and legs cancels
		// it and leaves them with no net X turn relative to the model.
		setRotateAngle(chest, 1.5707963267948966F, 0.0F, 0.0F);

		body = new ModelRenderer(this, 40, 17);
		body.func_78793_a(0.0F, 4.5F, 0.0F);
		body.func_78790_a(-3.0F, -2.0F, -3.0F, 6, 9, 6, 0.0F);

		frontLeftLeg = new ModelRenderer(this, 54, 0);
		frontLeftLeg.func_78793_a(2.0F, -1.0F, -2.0F);
		frontLeftLeg.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
		setRotateAngle(frontLeftLeg, -1.5707963267948966F, 0.0F, 0.0F);

		body.func_78792_a(fur2);
		body.func_78792_a(backRightLeg);
		body.func_78792_a(tail);

		chest.func_78792_a(frontRightLeg);

		head.func_78792_a(mouth);

		body.func_78792_a(backLeftLeg);
		chest.func_78792_a(head);
		chest.func_78792_a(fur1);

		head.func_78792_a(leftEar);
		head.func_78792_a(rightEar);

		// body is attached to chest, so the back legs, tail and fur2 under body move with chest's
		// shake roll on top of their own.
		chest.func_78792_a(body);
		chest.func_78792_a(frontLeftLeg);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// The 1.111… factor is 10/9 and enlarges every part equally; the paired GlStateManager
		// calls around it keep the scale from reaching whatever is drawn afterwards.
		GlStateManager.func_179094_E();
		GlStateManager.func_179139_a(1.1111111111111111111111111111111, 1.1111111111111111111111111111111, 1.1111111111111111111111111111111);

		chest.func_78785_a(scale);

		GlStateManager.func_179121_F();
	}

	@Override
	public void func_78086_a(EntityLivingBase entitylivingbase, float limbSwing, float limbSwingAmount, float partialTickTime) {
		// The cast means this model expects only EntityHellhound; any other entity passed here
		// throws ClassCastException.
		EntityHellhound entityCustomHellhound = (EntityHellhound) entitylivingbase;

		// Tail pitch is reset each call from a base before the walk adds to it: 2 while
		// converting, and 0.59184116 (about 33.9°) otherwise.
		setRotateAngle(tail, entityCustomHellhound.isConverting() ? 2f : 0.59184116F, 0.0F, 0.0F);

		// Below a swing amount of 0.1 the tail keeps its base; above it, the tail gains 1.5 ×
		// amount − 0.1, so an amount of 0.5 adds 0.65.
		if (limbSwingAmount > 0.1f) {
			tail.field_78795_f += 1.5f * limbSwingAmount - 0.1f;
		}

		// Each leg swings by cos(limbSwing × 0.6662) × 1.4 × limbSwingAmount around the −π/2 rest.
		// Diagonal pairs share a phase: back right with front left, and front right with back
		// left, offset by π. At amount 0 every leg returns to −π/2, the constructor pose.
		backRightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662f) * 1.4f * limbSwingAmount + -1.5707963267948966F;
		frontRightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662f + (float) Math.PI) * 1.4f * limbSwingAmount + -1.5707963267948966F;
		backLeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662f + (float) Math.PI) * 1.4f * limbSwingAmount + -1.5707963267948966F;
		frontLeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662f) * 1.4f * limbSwingAmount + -1.5707963267948966F;

		// Each part along the spine passes its own offset to getShakeAngle (0, −0.08, −0.16, −0.2
		// from head to tail), and the head also adds getInterestedAngle. Since chest, body and
		// tail are nested, their rolls combine.
		head.field_78808_h = entityCustomHellhound.getInterestedAngle(partialTickTime) + entityCustomHellhound.getShakeAngle(partialTickTime, 0.0F);
		chest.field_78808_h = entityCustomHellhound.getShakeAngle(partialTickTime, -0.08F);
		body.field_78808_h = entityCustomHellhound.getShakeAngle(partialTickTime, -0.16F);
		tail.field_78808_h = entityCustomHellhound.getShakeAngle(partialTickTime, -0.2F);
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);

		EntityHellhound hellhound = (EntityHellhound) entity;

		// Besides the converted headPitch, the −π/2 term restores the constructor's head turn, and
		// converting adds a further 0.15 on top.
		head.field_78795_f = WitcheryUtils.asRadians(headPitch) + (hellhound.isConverting() ? 0.15F : 0F) + ((float) Math.PI / -2F);
		head.field_78796_g = WitcheryUtils.asRadians(netHeadYaw);
		tail.field_78795_f = ageInTicks;
	}

	public final void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
