/*
 * Provides two ModelBase figures, Human and Naga, that share one set of part fields and one arm
 * animation. Each subclass constructor creates its boxes at its own scale and texture size, then
 * links them under body, the only part render draws. The shared setRotationAngles swings the arms
 * against limbSwing and adds a slow idle sway from ageInTicks. Each subclass calls it first, then
 * swings its legs around the rest angle its constructor set. Parts a subclass never creates stay
 * null, so code touching them must know which form it holds.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public abstract class ModelLilith extends ModelBase {
	/**
	 * Root of the part tree; render draws only this, so every part must be linked beneath it to
	 * appear.
	 */
	public ModelRenderer body;

	public ModelRenderer hip;
	public ModelRenderer chest;
	public ModelRenderer armRight;
	public ModelRenderer armLeft;

	public ModelRenderer head;
	public ModelRenderer legLeft;
	public ModelRenderer legRight;
	public ModelRenderer skirt;
	public ModelRenderer legLeft2;
	public ModelRenderer legRight2;
	/**
	 * armBladeRight, armBladeLeft, mouthclaws and hornRight are assigned only by Naga, while
	 * wingLeft, wingRight and horns exist only on Human.
	 */
	public ModelRenderer armBladeRight;
	public ModelRenderer armBladeLeft;
	public ModelRenderer mouthclaws;
	public ModelRenderer hair;
	public ModelRenderer hornRight;

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		this.body.render(scale);
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

		// Adding pi puts the arms in opposite phase, and 2.0 times 0.5 makes the amplitude equal
		// limbSwingAmount: limbSwing 0 with amount 1 gives -1 rad right and 1 rad left.
		this.armRight.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		this.armLeft.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		// The Z sway runs from 0 to 0.1 rad on the right and from -0.1 to 0 on the left, mirroring
		// the arms over about 70 ticks (2 pi / 0.09).
		this.armRight.rotateAngleZ = MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.armLeft.rotateAngleZ = MathHelper.cos(ageInTicks * 0.09F) * -0.05F - 0.05F;
		// This sway is added to the walking swing assigned above, so it must stay after those
		// assignments; its period is about 94 ticks (2 pi / 0.067).
		this.armRight.rotateAngleX += MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
		this.armLeft.rotateAngleX -= MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
	}

	/**
	 * Overwrites all three axes at once, so any earlier Y or Z angle on the part is lost.
	 */
	public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.rotateAngleX = x;
		modelRenderer.rotateAngleY = y;
		modelRenderer.rotateAngleZ = z;
	}

	public static class Human extends ModelLilith {
		public ModelRenderer wingLeft;
		public ModelRenderer wingRight;
		public ModelRenderer horns;

		public Human() {
			// Texture offsets below index into a 96 by 64 sheet.
			this.textureWidth = 96;
			this.textureHeight = 64;

			this.chest = new ModelRenderer(this, 0, 51);
			this.chest.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.chest.addBox(-3.5F, -1.5F, -5.5F, 7, 4, 4, 0.0F);
			// A fixed 60-degree pitch; no animation code touches the chest, so it keeps this
			// angle.
			this.setRotateAngle(this.chest, 1.0471976F, 0.0F, 0.0F);

			this.hair = new ModelRenderer(this, 22, 42);
			this.hair.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.hair.addBox(-4.5F, -8.5F, -4.5F, 9, 13, 9, 0.0F);
			this.wingLeft = new ModelRenderer(this, 54, 0);
			this.wingLeft.mirror = true;
			// Pivot z 2 sits on the back face of the body box, which spans z -2 to 2; the wing is
			// a zero-depth plane turned about 18 degrees on Y, and wingRight uses the opposite
			// angle.
			this.wingLeft.setRotationPoint(0.0F, 0.0F, 2.0F);
			this.wingLeft.addBox(0.0F, -7.7F, 0.0F, 20, 30, 0, 0.0F);
			this.setRotateAngle(this.wingLeft, 0.0F, -0.31869712F, 0.0F);
			this.hip = new ModelRenderer(this, 16, 26);
			// Hip pivot at y 6 is the bottom of the 6-high body box, and the legs pivot at y 6 of
			// the 6-high hip, so each part hangs from the one above.
			this.hip.setRotationPoint(0.0F, 6.0F, 0.0F);
			this.hip.addBox(-3.5F, 0.0F, -2.0F, 7, 6, 4, 0.0F);
			this.armRight = new ModelRenderer(this, 40, 16);
			this.armRight.setRotationPoint(-5.0F, 2.5F, 0.0F);
			this.armRight.addBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, 0.0F);
			this.wingRight = new ModelRenderer(this, 54, 0);
			this.wingRight.setRotationPoint(0.0F, 0.0F, 2.0F);
			this.wingRight.addBox(-20.0F, -7.7F, 0.0F, 20, 30, 0, 0.0F);
			this.setRotateAngle(this.wingRight, 0.0F, 0.31869712F, 0.0F);
			this.body = new ModelRenderer(this, 16, 16);
			this.body.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.body.addBox(-4.0F, 0.0F, -2.0F, 8, 6, 4, 0.0F);
			this.legLeft = new ModelRenderer(this, 0, 16);
			this.legLeft.setRotationPoint(2.0F, 6.0F, 0.0F);
			this.legLeft.addBox(-2.0F, 0.0F, -2.0F, 4, 8, 4, 0.0F);
			// Rest angle of about -25 degrees, the same offset Human.setRotationAngles subtracts
			// each frame.
			this.setRotateAngle(this.legLeft, -0.43633232F, 0.0F, 0.0F);
			this.head = new ModelRenderer(this, 0, 0);
			this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
			this.skirt = new ModelRenderer(this, 0, 40);
			this.skirt.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.skirt.addBox(-4.5F, 4.2F, -1.0F, 9, 6, 5, 0.0F);
			this.setRotateAngle(this.skirt, -0.31869712F, 0.0F, 0.0F);
			this.legRight = new ModelRenderer(this, 0, 16);
			this.legRight.setRotationPoint(-2.0F, 6.0F, 0.0F);
			this.legRight.addBox(-2.0F, 0.0F, -2.0F, 4, 8, 4, 0.0F);
			this.setRotateAngle(this.legRight, -0.43633232F, 0.0F, 0.0F);
			this.armLeft = new ModelRenderer(this, 40, 16);
			this.armLeft.mirror = true;
			this.armLeft.setRotationPoint(5.0F, 2.5F, 0.0F);
			this.armLeft.addBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, 0.0F);
			this.horns = new ModelRenderer(this, 54, 30);
			this.horns.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.horns.addBox(-6.0F, -13.0F, 0.0F, 12, 10, 0, 0.0F);
			this.legLeft2 = new ModelRenderer(this, 0, 28);
			this.legLeft2.setRotationPoint(0.0F, 0.0F, 0.0F);
			// Offset from the leg's pivot and parented to the leg, so this segment turns with it.
			this.legLeft2.addBox(-2.0F, 3.9F, 2.0F, 4, 8, 4, 0.0F);
			this.legRight2 = new ModelRenderer(this, 0, 28);
			this.legRight2.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.legRight2.addBox(-2.0F, 3.9F, 2.0F, 4, 8, 4, 0.0F);

			// All links are made here because only body is rendered: chest, wings, hip, arms and
			// head hang from body, while legs and skirt hang from hip.
			this.body.addChild(this.chest);
			this.head.addChild(this.hair);
			this.body.addChild(this.wingLeft);
			this.body.addChild(this.hip);
			this.body.addChild(this.armRight);
			this.body.addChild(this.wingRight);
			this.hip.addChild(this.legLeft);
			this.body.addChild(this.head);
			this.hip.addChild(this.skirt);
			this.hip.addChild(this.legRight);
			this.body.addChild(this.armLeft);
			this.head.addChild(this.horns);
			this.legLeft.addChild(this.legLeft2);
			this.legRight.addChild(this.legRight2);
		}

		@Override
		public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
			super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

			// The right leg uses cos without pi while the right arm adds pi, so each leg swings
			// against the arm on its side; limbSwing 0 with amount 1 puts the right leg at about
			// 0.96 and the left at about -1.84.
			this.legRight.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.43633232F;
			this.legLeft.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount - 0.43633232F;
		}
	}

	public static class Naga extends ModelLilith {
		public Naga() {
			// A 512 by 256 sheet for this form's much larger boxes.
			this.textureWidth = 512;
			this.textureHeight = 256;

			this.armRight = new ModelRenderer(this, 228, 80);
			this.armRight.setRotationPoint(-18.0F, 11.0F, -1.0F);
			this.armRight.addBox(-12.0F, -9.0F, -8.0F, 12, 68, 18, 0.0F);
			this.hip = new ModelRenderer(this, 0, 102);
			// Hip pivot at y 30 is the bottom of the 30-high body box; the legs then pivot at y 25
			// inside the 30-high hip.
			this.hip.setRotationPoint(0.0F, 30.0F, 0.0F);
			this.hip.addBox(-15.0F, 0.0F, -10.0F, 30, 30, 18, 0.0F);
			this.body = new ModelRenderer(this, 0, 52);
			// Body pivot at y -90 raises the whole tree, since every other part is placed relative
			// to body or its descendants.
			this.body.setRotationPoint(0.0F, -90.0F, 0.0F);
			this.body.addBox(-18.0F, 0.0F, -10.0F, 36, 30, 20, 0.0F);
			this.armLeft = new ModelRenderer(this, 228, 80);
			this.armLeft.mirror = true;
			this.armLeft.setRotationPoint(18.0F, 11.0F, -1.0F);
			this.armLeft.addBox(0.0F, -9.0F, -8.0F, 12, 68, 18, 0.0F);
			this.skirt = new ModelRenderer(this, 101, 102);
			this.skirt.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.skirt.addBox(-19.0F, 22.0F, -5.5F, 38, 26, 22, 0.0F);
			this.setRotateAngle(this.skirt, -0.2617994F, 0.0F, 0.0F);
			this.legRight2 = new ModelRenderer(this, 72, 154);
			this.legRight2.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.legRight2.addBox(-9.0F, 22.0F, 9.0F, 18, 36, 18, 0.0F);
			this.legRight = new ModelRenderer(this, 0, 154);
			this.legRight.setRotationPoint(-9.0F, 25.0F, 1.0F);
			this.legRight.addBox(-9.0F, 0.0F, -9.0F, 18, 36, 18, 0.0F);
			// Rest angle of about -20 degrees, matched by the offset in Naga.setRotationAngles.
			this.setRotateAngle(this.legRight, -0.34906584F, 0.0F, 0.0F);
			this.head = new ModelRenderer(this, 0, 0);
			this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.head.addBox(-13.0F, -26.0F, -13.0F, 26, 26, 26, 0.0F);
			this.mouthclaws = new ModelRenderer(this, 84, 0);
			this.mouthclaws.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.mouthclaws.addBox(-9.0F, -12.0F, -21.0F, 18, 12, 8, 0.0F);
			this.hornRight = new ModelRenderer(this, 330, 0);
			this.hornRight.setRotationPoint(0.0F, 0.0F, 0.0F);
			// A single flat 46 by 40 plane centred on the head's x axis, with zero depth.
			this.hornRight.addBox(-23.0F, -46.0F, -4.0F, 46, 40, 0, 0.0F);
			this.armBladeRight = new ModelRenderer(this, 220, 122);
			this.armBladeRight.setRotationPoint(0.0F, 0.0F, 0.0F);
			// A plane of zero width on x, parented to the arm so it follows its swing.
			this.armBladeRight.addBox(-6.0F, -9.0F, 10.0F, 0, 68, 56, 0.0F);
			this.legLeft = new ModelRenderer(this, 0, 154);
			this.legLeft.mirror = true;
			this.legLeft.setRotationPoint(9.0F, 25.0F, 1.0F);
			this.legLeft.addBox(-9.0F, 0.0F, -9.0F, 18, 36, 18, 0.0F);
			this.setRotateAngle(this.legLeft, -0.34906584F, 0.0F, 0.0F);
			this.legLeft2 = new ModelRenderer(this, 72, 154);
			this.legLeft2.mirror = true;
			this.legLeft2.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.legLeft2.addBox(-9.0F, 22.0F, 9.0F, 18, 36, 18, 0.0F);
			this.chest = new ModelRenderer(this, 114, 50);
			this.chest.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.chest.addBox(-15.0F, -7.0F, -25.0F, 30, 16, 18, 0.0F);
			this.setRotateAngle(this.chest, 1.0471976F, 0.0F, 0.0F);
			this.armBladeLeft = new ModelRenderer(this, 220, 122);
			this.armBladeLeft.mirror = true;
			this.armBladeLeft.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.armBladeLeft.addBox(6.0F, -9.0F, 10.0F, 0, 68, 56, 0.0F);
			this.hair = new ModelRenderer(this, 212, 0);
			this.hair.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.hair.addBox(-14.0F, -28.0F, -14.0F, 28, 50, 28, 0.0F);

			// As in Human, every link is made here because render draws only body.
			this.body.addChild(this.armRight);
			this.body.addChild(this.hip);
			this.body.addChild(this.armLeft);
			this.hip.addChild(this.skirt);
			this.legRight.addChild(this.legRight2);
			this.hip.addChild(this.legRight);
			this.body.addChild(this.head);
			this.head.addChild(this.mouthclaws);
			this.head.addChild(this.hornRight);
			this.armRight.addChild(this.armBladeRight);
			this.hip.addChild(this.legLeft);
			this.legLeft.addChild(this.legLeft2);
			this.body.addChild(this.chest);
			this.armLeft.addChild(this.armBladeLeft);
			this.head.addChild(this.hair);
		}

        @Override
        public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
            super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

            // Same walk as Human but around this form's -0.349 rest; limbSwing 0 with amount 1
            // puts the right leg at about 1.05 and the left at about -1.75.
            this.legRight.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount - 0.34906584F;
            this.legLeft.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount - 0.34906584F;
        }
    }
}
