/*
 * Builds and animates a biped-based figure whose parts all hang, directly or through other parts,
 * under bipedBody, so rendering that one root draws the whole model. The constructor gives each
 * part its box, texture offset and rest angle, then links the tree. Each frame,
 * setLivingAnimations poses the arms from the entity's attack state, and setRotationAngles turns
 * the head and swings the legs. Both use the private triangle wave for walking. postRenderArm
 * moves the render state into an arm's frame and shifts it by that arm's current pitch.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.syvatro.witchery.entity.monster.EntityHornedHuntsman;
import net.syvatro.witchery.util.WitcheryUtils;

public class ModelHornedHuntsman extends ModelBiped {

	//fields
	public ModelRenderer neck;
	public ModelRenderer moss;
	public ModelRenderer antlerLeft;
	public ModelRenderer antlerRight;
	public ModelRenderer clawsLeft;
	public ModelRenderer clawsRight;
	/**
	 * Lower leg segments parented to the upper legs in the constructor, so they inherit each leg's
	 * swing.
	 */
	public ModelRenderer legLeft2;
	public ModelRenderer legRight2;

	public ModelHornedHuntsman() {
		// The texture offsets passed to each ModelRenderer below index into a sheet of this 128 by
		// 64 size.
		textureWidth = 128;
		textureHeight = 64;

		clawsLeft = new ModelRenderer(this, 54, 22);
		clawsLeft.mirror = true;
		clawsLeft.setRotationPoint(0F, 0F, 0F);
		clawsLeft.addBox(0F, 17F, -2.5F, 5, 4, 5, 0F);
		neck = new ModelRenderer(this, 0, 0);
		neck.setRotationPoint(0F, 0F, 0F);
		neck.addBox(0F, 0F, 0F, 1, 1, 1, 0F);
		// Rest tilt of about -15 degrees; setRotationAngles writes the same value back every
		// frame.
		setRotateAngle(neck, -0.2617994F, 0F, 0F);
		bipedLeftLeg = new ModelRenderer(this, 34, 46);
		bipedLeftLeg.setRotationPoint(3F, 16F, 0F);
		bipedLeftLeg.addBox(-2.5F, 0F, -2.5F, 5, 10, 5, 0F);
		// About -20 degrees; setRotationAngles subtracts this same value so the legs swing around
		// this rest pose.
		setRotateAngle(bipedLeftLeg, -0.34906584F, 0F, 0F);
		bipedHead = new ModelRenderer(this, 0, 0);
		bipedHead.setRotationPoint(0F, 0F, 0F);
		bipedHead.addBox(-4F, -7F, -10F, 8, 8, 14, 0F);
		// About 50 degrees here, but setRotationAngles replaces it each frame with the look pitch
		// plus 0.4365.
		setRotateAngle(bipedHead, 0.87266463F, 0F, 0F);
		bipedRightLeg = new ModelRenderer(this, 34, 46);
		bipedRightLeg.mirror = true;
		bipedRightLeg.setRotationPoint(-3F, 16F, 0F);
		bipedRightLeg.addBox(-2.5F, 0F, -2.5F, 5, 10, 5, 0F);
		setRotateAngle(bipedRightLeg, -0.34906584F, 0F, 0F);
		antlerRight = new ModelRenderer(this, 45, 0);
		antlerRight.setRotationPoint(0F, 0F, 0F);
		antlerRight.addBox(-12F, -18F, 0F, 11, 13, 1, 0F);
		setRotateAngle(antlerRight, -0.5009095F, 0F, 0F);
		legRight2 = new ModelRenderer(this, 54, 41);
		legRight2.mirror = true;
		legRight2.setRotationPoint(0F, 0F, 0F);
		legRight2.addBox(-2.5F, 7F, 2.5F, 5, 12, 5, 0F);
		antlerLeft = new ModelRenderer(this, 45, 0);
		antlerLeft.mirror = true;
		antlerLeft.setRotationPoint(0F, 0F, 0F);
		antlerLeft.addBox(1F, -18F, 0F, 11, 13, 1, 0F);
		setRotateAngle(antlerLeft, -0.5009095F, 0F, 0F);
		legLeft2 = new ModelRenderer(this, 54, 41);
		legLeft2.setRotationPoint(0F, 0F, 0F);
		legLeft2.addBox(-2.5F, 7F, 2.5F, 5, 12, 5, 0F);
		moss = new ModelRenderer(this, 0, 43);
		moss.setRotationPoint(0F, 0F, 0F);
		moss.addBox(-6F, 16F, -2.5F, 12, 5, 5, 0F);
		bipedLeftArm = new ModelRenderer(this, 34, 22);
		bipedLeftArm.mirror = true;
		bipedLeftArm.setRotationPoint(6F, 2F, 0F);
		bipedLeftArm.addBox(0F, -2F, -2.5F, 5, 19, 5, 0F);
		clawsRight = new ModelRenderer(this, 54, 22);
		clawsRight.setRotationPoint(0F, 0F, 0F);
		clawsRight.addBox(-5F, 17F, -2.5F, 5, 4, 5, 0F);
		bipedBody = new ModelRenderer(this, 0, 22);
		// Body is the root of the tree, so its pivot at y -11 moves every other part, whose pivots
		// are relative to their parent.
		bipedBody.setRotationPoint(0F, -11F, 0F);
		bipedBody.addBox(-6F, 0F, -2.5F, 12, 16, 5, 0F);
		bipedRightArm = new ModelRenderer(this, 34, 22);
		bipedRightArm.setRotationPoint(-6F, 2F, 0F);
		bipedRightArm.addBox(-5F, -2F, -2.5F, 5, 19, 5, 0F);

		// Children with pivot 0,0,0 rotate about their parent's pivot and follow its rotation;
		// every link must exist here because render draws only bipedBody.
		bipedLeftArm.addChild(this.clawsLeft);
		bipedBody.addChild(this.neck);
		bipedBody.addChild(this.bipedLeftLeg);
		this.neck.addChild(this.bipedHead);
		bipedBody.addChild(this.bipedRightLeg);
		this.bipedHead.addChild(this.antlerRight);
		this.bipedRightLeg.addChild(this.legRight2);
		this.bipedHead.addChild(this.antlerLeft);
		this.bipedLeftLeg.addChild(this.legLeft2);
		this.bipedBody.addChild(this.moss);
		this.bipedBody.addChild(this.bipedLeftArm);
		this.bipedRightArm.addChild(this.clawsRight);
		this.bipedBody.addChild(this.bipedRightArm);
	}

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Children draw recursively from the root, so a biped part not linked into this tree, such
        // as bipedHeadwear, is not drawn.
        bipedBody.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        // The look angles are converted and 0.4365 rad (about 25 degrees) is added, so the head
        // keeps a fixed tilt on top of the pitch.
        bipedHead.rotateAngleX = WitcheryUtils.toRadians(headPitch) + 0.4365F;
        bipedHead.rotateAngleY = WitcheryUtils.toRadians(netHeadYaw);
        neck.rotateAngleX = -0.2617994F;
		neck.rotateAngleY = 0;

        // Opposite signs on one wave make the legs alternate; with limbSwingAmount 0 both stay at
        // -0.349, and at wave 1 with amount 1 the left goes to about -1.65 and the right to about
        // 0.95.
        bipedLeftLeg.rotateAngleX = triangleWave(limbSwing, 13.0F) * limbSwingAmount * -1.3F - 0.34906584F;
        bipedRightLeg.rotateAngleX = triangleWave(limbSwing, 13.0F) * limbSwingAmount * 1.3F - 0.34906584F;
    }

    @Override
    public void setLivingAnimations(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float delta) {
        // Precondition: the entity must be an EntityHornedHuntsman, or the cast throws
        // ClassCastException.
        EntityHornedHuntsman huntsman = (EntityHornedHuntsman) entity;
        // Much smaller factor than the legs, so the arm swings at most 0.3 rad at full
        // limbSwingAmount.
        bipedLeftArm.rotateAngleX = triangleWave(limbSwing, 13.0F) * limbSwingAmount * -0.3F;

        if (huntsman.isSwingingArms()) {
            int attackTimer = huntsman.getAttackTimer();
            // A positive timer gives timer / -10 times pi, e.g. 5 gives -pi/2; zero or negative
            // falls back to 10, giving -pi.
            this.bipedRightArm.rotateAngleX = (float) ((attackTimer > 0 ? attackTimer : 10) / -10.0 * Math.PI);
        } else {
            // Outside an attack the right arm mirrors the left, so the arms alternate.
            bipedRightArm.rotateAngleX = -bipedLeftArm.rotateAngleX;
        }
    }

    @Override
    public void postRenderArm(float scale, EnumHandSide side) {
        ModelRenderer arm = this.getArmForSide(side);
        arm.postRender(scale);
        // The pitch is wrapped to degrees in -180..180 and divided by 128.571428571, so an arm at
        // -pi/2 (-90 degrees) shifts by -0.7 on y.
        GlStateManager.translate(0.0, MathHelper.wrapDegrees(Math.toDegrees(arm.rotateAngleX)) / 128.571428571, 0.0);
    }

    private float triangleWave(float limbSwing, float wave) {
        // Period is wave; for non-negative limbSwing with wave 13, input 0 gives 1, 3.25 gives 0,
        // 6.5 gives -1, and it climbs back to 1 at 13.
        return (Math.abs(limbSwing % wave - wave * 0.5F) - wave * 0.25F) / (wave * 0.25F);
    }

    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.rotateAngleX = x;
        modelRenderer.rotateAngleY = y;
        modelRenderer.rotateAngleZ = z;
    }

}
