/*
 * Builds a fixed pose on a 64×64 texture as a tree of boxes rooted at body: a head, two arms each
 * with an inner box, and a long handle in the right arm that carries the blade. Nothing is
 * animated, so the only pose comes from the angles set in the constructor. func_78088_a draws just
 * body, so every other part reaches the screen through the func_78792_a links made at the end of
 * the constructor.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelDeath extends ModelBase {
	public ModelRenderer body;
	public ModelRenderer head;
	public ModelRenderer armRight;
	public ModelRenderer armLeft;
	public ModelRenderer handle;
	public ModelRenderer skeletonArmRight;
	public ModelRenderer blade;
	public ModelRenderer skeletonArmLeft;

	public ModelDeath() {
		field_78090_t = 64;
		field_78089_u = 64;

		head = new ModelRenderer(this, 0, 0);
		head.func_78793_a(0.0F, 0.0F, 0.0F);
		head.func_78790_a(-4.0F, -9.0F, -4.0F, 8, 9, 8, 0.0F);

		skeletonArmRight = new ModelRenderer(this, 32, 0);
		skeletonArmRight.func_78793_a(0.0F, 0.0F, 0.0F);
		skeletonArmRight.func_78790_a(-2.0F, -2.0F, -1.0F, 2, 12, 2, 0.0F);

		skeletonArmLeft = new ModelRenderer(this, 32, 0);
		skeletonArmLeft.func_78793_a(0.0F, 0.0F, 0.0F);
		skeletonArmLeft.func_78790_a(0.0F, -2.0F, -1.0F, 2, 12, 2, 0.0F);

		body = new ModelRenderer(this, 0, 17);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 24, 4, 0.0F);

		handle = new ModelRenderer(this, 40, 0);
		handle.func_78793_a(-1.0F, 8.0F, 0.0F);
		handle.func_78790_a(-0.5F, -14.0F, -0.5F, 1, 32, 1, 0.0F);
		// 1.5707963267948966 is π/2, a quarter turn about X for the 32-long handle box; as a child
		// of armRight it also picks up that arm's tilt.
		setRotateAngle(handle, 1.5707963267948966F, 0.0F, 0.0F);

		armRight = new ModelRenderer(this, 24, 17);
		armRight.func_78793_a(-4.0F, 2.0F, 0.0F);
		armRight.func_78790_a(-3.0F, -2.5F, -2.0F, 4, 14, 4, 0.0F);
		// Tilts the right arm about −75.6° about X, far more than the left arm's −0.137 rad (about
		// −7.8°).
		setRotateAngle(armRight, -1.3203416267741118F, 0.0F, 0.0F);

		armLeft = new ModelRenderer(this, 24, 17);
		armLeft.func_78793_a(4.0F, 2.0F, 0.0F);
		armLeft.func_78790_a(-1.0F, -2.5F, -2.0F, 4, 14, 4, 0.0F);
		setRotateAngle(armLeft, -0.1366592792542184F, 0.0F, 0.0F);

		blade = new ModelRenderer(this, 0, 45);
		blade.func_78793_a(0.0F, 0.0F, 0.0F);
		// The blade box starts at y −14, the same end where the handle box begins, and since it is
		// linked under handle it follows the handle's turn.
		blade.func_78790_a(0.5F, -14.0F, 0.0F, 12, 7, 1, 0.0F);

		// skeletonArmRight and handle both hang under armRight, so any change to armRight's angles
		// carries the shaft and blade with it.
		body.func_78792_a(head);
		armRight.func_78792_a(skeletonArmRight);
		armLeft.func_78792_a(skeletonArmLeft);
		armRight.func_78792_a(handle);
		body.func_78792_a(armRight);
		body.func_78792_a(armLeft);
		handle.func_78792_a(blade);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		body.func_78785_a(scale);
	}

	/**
	 * Writes all three angles at once and overwrites any earlier values, so it suits only the
	 * fixed pose set here.
	 */
	public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
