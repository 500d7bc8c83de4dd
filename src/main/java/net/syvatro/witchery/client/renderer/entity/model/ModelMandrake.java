/*
 * Builds a small biped plant creature from textured boxes and swings its arms while it walks. The
 * constructor creates every part, sets pivots and resting angles, then attaches each part under
 * the torso, directly or through the head. Drawing the torso therefore draws the whole figure.
 * Each frame, the arms' forward swing is recomputed from the walk cycle.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class ModelMandrake extends ModelBase {
	// fields
	public ModelRenderer torso;
	public ModelRenderer head;
	public ModelRenderer armL;
	public ModelRenderer armR;
	public ModelRenderer legR;
	public ModelRenderer legL;
	public ModelRenderer leaves2;
	public ModelRenderer leaves4;
	public ModelRenderer leaves3;
	public ModelRenderer leaves1;

	/**
	 * Child rotation points are offsets from the parent's pivot. The head's pivot at -3.5
	 * therefore lands on the torso box's top face.
	 */
	public ModelMandrake() {
		textureWidth = 64;
		textureHeight = 32;

		legR = new ModelRenderer(this, 0, 10);
		legR.setRotationPoint(0.4F, 2.5F, 0.0F);
		legR.addBox(0.0F, 0.0F, -1.0F, 2, 4, 2, 0.0F);
		armR = new ModelRenderer(this, 14, 0);
		armR.mirror = true;
		armR.setRotationPoint(1.0F, -2.0F, 0.0F);
		armR.addBox(0.0F, 0.0F, -1.0F, 2, 5, 2, 0.0F);
		// Tilts the arm outward by π/6 about Z. armL uses the opposite sign.
		setRotateAngle(armR, 0.0F, 0.0F, -0.5235988F);

		leaves1 = new ModelRenderer(this, 10, 20);
		leaves1.setRotationPoint(-1.5F, -5.0F, 0.0F);
		// Zero width in X makes each leaf a flat plane. leaves3 and leaves4 are turned π/2 about
		// Y, so the four leaves form a cross.
		leaves1.addBox(0.0F, -2.0F, -2.5F, 0, 3, 5, 0.0F);

		leaves4 = new ModelRenderer(this, 0, 20);
		leaves4.setRotationPoint(0.0F, -4.0F, -1.5F);
		leaves4.addBox(0.0F, -3.0F, -2.5F, 0, 3, 5, 0.0F);
		setRotateAngle(leaves4, 0.0F, 1.5707963267948966F, 0.0F);

		legL = new ModelRenderer(this, 0, 10);
		legL.mirror = true;
		legL.setRotationPoint(-0.4F, 2.5F, 0.0F);
		legL.addBox(-2.0F, 0.0F, -1.0F, 2, 4, 2, 0.0F);

		leaves2 = new ModelRenderer(this, 10, 20);
		leaves2.setRotationPoint(1.5F, -5.0F, 0.0F);
		leaves2.addBox(0.0F, -2.0F, -2.5F, 0, 3, 5, 0.0F);

		torso = new ModelRenderer(this, 44, 14);
		torso.setRotationPoint(0.0F, 17.5F, 0.0F);
		torso.addBox(-2.5F, -3.5F, -2.5F, 5, 6, 5, 0.0F);

		armL = new ModelRenderer(this, 14, 0);
		armL.setRotationPoint(-1.0F, -2.0F, 0.0F);
		armL.addBox(-2.0F, 0.0F, -1.0F, 2, 5, 2, 0.0F);
		setRotateAngle(armL, 0.0F, 0.0F, 0.5235988F);

		leaves3 = new ModelRenderer(this, 0, 20);
		leaves3.setRotationPoint(0.0F, -4.0F, 1.5F);
		leaves3.addBox(0.0F, -3.0F, -2.5F, 0, 3, 5, 0.0F);
		setRotateAngle(leaves3, 0.0F, 1.5707963267948966F, 0.0F);

		head = new ModelRenderer(this, 48, 0);
		head.setRotationPoint(0.0F, -3.5F, 0.0F);
		head.addBox(-2.0F, -4.0F, -2.0F, 4, 4, 4, 0.0F);

		// The hierarchy must be complete before rendering, because only the torso is rendered
		// directly.
		torso.addChild(legR);
		torso.addChild(armR);
		head.addChild(leaves1);
		head.addChild(leaves4);
		torso.addChild(legL);
		head.addChild(leaves2);
		torso.addChild(armL);
		head.addChild(leaves3);
		torso.addChild(head);

	}

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		torso.render(scale);
	}

	@Override
	public void setLivingAnimations(EntityLivingBase entity,
			float limbSwing, float limbSwingAmount, float partialTickTime) {
		// Only X is written, so the constructor's Z splay stays. With a wave of 1 and an amount of
		// 1, armR gets 1.3 and armL gets -1.7, so the arms swing in opposite directions.
		armR.rotateAngleX = (-0.2F + 1.5F * triangleWave(limbSwing)) * limbSwingAmount;
		armL.rotateAngleX = (-0.2F - 1.5F * triangleWave(limbSwing)) * limbSwingAmount;
	}

	/**
	 * For non-negative input this is a period-13 wave in [-1, 1]. At 0 it gives (6.5-3.25)/3.25 =
	 * 1, and at 6.5 it gives -1.
	 */
	private float triangleWave(float limbSwing) {
		return (Math.abs((limbSwing % 13) - 6.5F) - 3.25F) / 3.25F;
	}

	public final void setRotateAngle(ModelRenderer modelRenderer, float x, float y,
			float z) {
		modelRenderer.rotateAngleX = x;
		modelRenderer.rotateAngleY = y;
		modelRenderer.rotateAngleZ = z;
	}
}
