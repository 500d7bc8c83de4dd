/*
 * Builds the model of a witch riding in a mortar and holding a pestle, with a nose and hat that
 * sway. All parts form one tree rooted at the mortar: body and lower mortar tiers hang under it,
 * head and arms under the body, pestle under the right arm, and hat tiers and nose under the head.
 * Drawing therefore only has to start at the mortar. Each pose call drives a sway from the
 * entity's tick count at a rate picked from its id. It then switches the nose and left arm between
 * two fixed poses depending on whether the main hand is empty.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.syvatro.witchery.entity.EntityBabaYaga;
import net.syvatro.witchery.util.WitcheryUtils;

public class ModelBabaYaga extends ModelBase {
	
	public ModelRenderer mortar;
	public ModelRenderer mortar2;
    public ModelRenderer body;
    public ModelRenderer mortar3;

    public ModelRenderer head;
    public ModelRenderer armRight;
    public ModelRenderer armLeft;

    public ModelRenderer hat1;
    public ModelRenderer nose;
    public ModelRenderer hat2;
    public ModelRenderer hat3;
    public ModelRenderer hat4;
    public ModelRenderer hat5;
    public ModelRenderer pestle;
    public ModelRenderer pestleHandle;
    public ModelRenderer pestlePummel;

    public ModelBabaYaga()
    {
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        body = new ModelRenderer(this, 0, 18);
        // The body pivot sits 5 above the mortar's pivot, so the body's 12-tall box starts near
        // the mortar rim.
        body.func_78793_a(0.0F, -5.0F, 0.0F);
        body.func_78790_a(-4.0F, 0.0F, -3.0F, 8, 12, 6, 0.0F);
        pestleHandle = new ModelRenderer(this, 12, 91);
        pestleHandle.func_78793_a(0.0F, 0.0F, 0.0F);
        pestleHandle.func_78790_a(-0.5F, -8.0F, -0.5F, 1, 8, 1, 0.0F);
        armRight = new ModelRenderer(this, 28, 18);
        armRight.func_78793_a(-3.8F, 2.0F, 0.0F);
        armRight.func_78790_a(-4.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F);
        // About -68 degrees forward about x and 10 degrees about y, so the arm reaches ahead; the
        // left arm mirrors the y angle.
        this.setRotateAngle(armRight, -1.1868238913561442F, 0.17453292519943295F, 0.0F);
        pestlePummel = new ModelRenderer(this, 16, 91);
        pestlePummel.func_78793_a(0.0F, 0.0F, 0.0F);
        pestlePummel.func_78790_a(-1.5F, -11.0F, -1.5F, 3, 3, 3, 0.0F);
        pestle = new ModelRenderer(this, 0, 91);
        pestle.func_78793_a(-3.5F, 8.0F, 2.0F);
        pestle.func_78790_a(-1.5F, 0.0F, -1.5F, 3, 20, 3, 0.0F);
        // 1.5707963 is a quarter turn, so the 20-long pestle, hanging from the right arm, points
        // along the arm rather than straight down.
        this.setRotateAngle(pestle, 1.5707963267948966F, -0.3642502459884663F, 0.0F);
        hat2 = new ModelRenderer(this, 0, 53);
        hat2.func_78793_a(0.0F, 0.0F, 0.0F);
        hat2.func_78790_a(-3.5F, -15.0F, -3.5F, 7, 4, 7, 0.0F);
        mortar3 = new ModelRenderer(this, 64, 56);
        mortar3.func_78793_a(0.0F, 0.0F, 0.0F);
        // The stacked mortar boxes narrow downward: 16 wide from y 0 to 17, 14 wide from 17 to 26,
        // then 12 wide from 26 to 32.
        mortar3.func_78790_a(-6.0F, 26.0F, -6.0F, 12, 6, 12, 0.0F);

        hat3 = new ModelRenderer(this, 0, 64);
        hat3.func_78793_a(0.0F, 0.0F, 0.0F);
        hat3.func_78790_a(-2.0F, -19.0F, -2.0F, 4, 4, 4, 0.0F);
        head = new ModelRenderer(this, 0, 0);
        head.func_78793_a(0.0F, 0.0F, 0.0F);
        head.func_78790_a(-4.0F, -10.0F, -4.0F, 8, 10, 8, 0.0F);
        mortar2 = new ModelRenderer(this, 64, 33);
        mortar2.func_78793_a(0.0F, 0.0F, 0.0F);
        mortar2.func_78790_a(-7.0F, 17.0F, -7.0F, 14, 9, 14, 0.0F);

        hat1 = new ModelRenderer(this, 0, 36);
        hat1.func_78793_a(0.0F, 0.0F, 0.0F);
        hat1.func_78790_a(-7.0F, -11.0F, -7.0F, 14, 2, 14, 0.0F);
        hat5 = new ModelRenderer(this, 0, 36);
        hat5.func_78793_a(0.0F, 0.0F, 0.0F);
        hat5.func_78790_a(-0.5F, -21.0F, -0.5F, 1, 2, 1, 0.0F);
        mortar = new ModelRenderer(this, 64, 0);
        mortar.func_78793_a(0.0F, -8.0F, 0.0F);
        mortar.func_78790_a(-8.0F, 0.0F, -8.0F, 16, 17, 16, 0.0F);
        hat4 = new ModelRenderer(this, 0, 72);
        hat4.func_78793_a(0.0F, 0.0F, 0.0F);
        hat4.func_78790_a(-8.0F, -9.0F, -8.0F, 16, 3, 16, 0.0F);
        armLeft = new ModelRenderer(this, 28, 18);
        armLeft.func_78793_a(3.8F, 2.0F, 0.0F);
        armLeft.func_78790_a(0.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F);
        this.setRotateAngle(armLeft, -1.1868238913561442F, -0.17453292519943295F, 0.0F);

        nose = new ModelRenderer(this, 26, 0);
        nose.func_78793_a(0.0F, 0.0F, 0.0F);
        nose.func_78790_a(-1.0F, -3.0F, -6.0F, 2, 4, 2, 0.0F);
        // Linking order does not matter here, since each part is only drawn through its parent
        // once drawing starts.
        mortar.func_78792_a(body);
        pestle.func_78792_a(pestleHandle);
        body.func_78792_a(armRight);
        pestle.func_78792_a(pestlePummel);
        armRight.func_78792_a(pestle);
        hat1.func_78792_a(hat2);
        mortar2.func_78792_a(mortar3);

        hat1.func_78792_a(hat3);
        body.func_78792_a(head);
        mortar.func_78792_a(mortar2);

        head.func_78792_a(hat1);
        hat1.func_78792_a(hat5);
        hat1.func_78792_a(hat4);
        body.func_78792_a(armLeft);
        head.func_78792_a(nose);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Only the root is drawn; the body, head, arms, pestle, hat and lower mortar tiers follow
        // through the part tree.
        mortar.func_78785_a(scale);
    }
    
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        // sway speed varies per entity so that several instances don't move in sync
        float partialTicks = (entity.func_145782_y() % 10) * 0.01F;
        nose.field_78795_f = WitcheryUtils.asRadians(MathHelper.func_76126_a(((float) entity.field_70173_aa * partialTicks)) * 4.5F);
		// Side-to-side sway of the nose, driven by the same argument through cosine with a smaller
		// 2.5 multiplier.
		nose.field_78808_h = WitcheryUtils.asRadians(MathHelper.func_76134_b(((float) entity.field_70173_aa * partialTicks))* 2.5F);
        // The cast requires this model to be used only with EntityBabaYaga; any other entity type
        // throws here.
        if(((EntityBabaYaga) entity).func_184614_ca().func_190926_b()) {
        	// With an empty main hand the nose returns to its pivot at the head origin, and the
        	// left arm gets back the y angle set in the constructor.
        	nose.field_78795_f = 0.0F;
        	nose.field_78797_d = 0.0F;
        	nose.field_78798_e = 0.0F;
        	
        	this.armLeft.field_78796_g = -0.17453292519943295F;
        	
        }else {
        	// Holding an item tilts the nose and shifts its pivot down and forward, and turns the
        	// left arm the other way about y.
        	nose.field_78795_f = -0.9F;
        	nose.field_78797_d = 2.2F;
        	nose.field_78798_e = -1.8F;
        	
        	this.armLeft.field_78796_g = 0.2F;
        }
        // The sway is added to the quarter turn from the constructor, so the pestle rocks about
        // its resting pose. Its y angle is never touched here and keeps the constructor's value.
        pestle.field_78795_f = WitcheryUtils.asRadians(MathHelper.func_76126_a(((float) entity.field_70173_aa * partialTicks)) * 4.5F) + 1.5707964F;
        pestle.field_78808_h = WitcheryUtils.asRadians(MathHelper.func_76134_b(((float) entity.field_70173_aa * partialTicks)) * 2.5F);
    }

    

    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
