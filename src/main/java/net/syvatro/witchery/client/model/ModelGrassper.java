/*
 * Builds a model of ten ModelRenderer parts on a 64 by 64 texture, then draws them all at the
 * scale it is given. The constructor creates, places and rotates every part once. The render
 * override draws each part in turn. Nothing in this class changes an angle after construction, so
 * the pose is the same on every frame unless other code edits the public parts.
 */
package net.syvatro.witchery.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelGrassper extends ModelBase
{
    /**
     * The parts are public, and render draws them in the same order as they are declared here.
     */
    public ModelRenderer topStalk;
    public ModelRenderer rightLeaf;
    public ModelRenderer fontLeaf;
    public ModelRenderer backLeaf;
    public ModelRenderer leftLeaf;
    public ModelRenderer backRightPetal;
    public ModelRenderer bottomStalk;
    public ModelRenderer frontRightPetal;
    public ModelRenderer backLeftPetal;
    public ModelRenderer frontLeftPetal;

    public ModelGrassper()
    {
        // The same 64, 64 pair is passed to every part below, so a change in texture size has to
        // be made in both places.
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        // Several parts share texture offsets: fontLeaf, backLeaf and all four petals use 0, 0,
        // and both side leaves use 0, 8, so they sample the same texture region.
        this.topStalk = new ModelRenderer(this, 0, 4);
        this.topStalk.func_78789_a(-1.0F, -4.0F, -1.0F, 2, 4, 2);
        this.topStalk.func_78793_a(2.0F, 21.0F, 0.0F);
        this.topStalk.func_78787_b(64, 64);
        this.topStalk.field_78809_i = true;
        // -0.5235988 is -π/6, which tilts topStalk the opposite way to bottomStalk's +π/6.
        this.setRotateAngle(topStalk, 0.0F, 0.0F, -0.5235988F);
        this.rightLeaf = new ModelRenderer(this, 0, 8);
        this.rightLeaf.func_78789_a(0.0F, 0.0F, -4.0F, 8, 0, 8);
        this.rightLeaf.func_78793_a(0.0F, 24.0F, 0.0F);
        this.rightLeaf.func_78787_b(64, 64);
        this.rightLeaf.field_78809_i = true;
        this.fontLeaf = new ModelRenderer(this, 0, 0);
        // fontLeaf and backLeaf get identical boxes and pivots; only their rotations set at the
        // end of the constructor tell them apart.
        this.fontLeaf.func_78789_a(-4.0F, 0.0F, -8.0F, 8, 0, 8);
        this.fontLeaf.func_78793_a(0.0F, 24.0F, 0.0F);
        this.fontLeaf.func_78787_b(64, 64);
        this.fontLeaf.field_78809_i = true;
        this.backLeaf = new ModelRenderer(this, 0, 0);
        this.backLeaf.func_78789_a(-4.0F, 0.0F, -8.0F, 8, 0, 8);
        this.backLeaf.func_78793_a(0.0F, 24.0F, 0.0F);
        this.backLeaf.func_78787_b(64, 64);
        this.backLeaf.field_78809_i = true;
        this.leftLeaf = new ModelRenderer(this, 0, 8);
        this.leftLeaf.func_78789_a(0.0F, 0.0F, -4.0F, 8, 0, 8);
        this.leftLeaf.func_78793_a(0.0F, 24.0F, 0.0F);
        this.leftLeaf.func_78787_b(64, 64);
        this.leftLeaf.field_78809_i = true;
        this.backRightPetal = new ModelRenderer(this, 0, 0);
        this.backRightPetal.func_78789_a(-1.0F, -2.0F, 0.0F, 1, 2, 1);
        // All four petals pivot at y = 18, six units above the y = 24 pivot of the leaves and
        // bottomStalk.
        this.backRightPetal.func_78793_a(0.0F, 18.0F, 0.0F);
        this.backRightPetal.func_78787_b(64, 64);
        this.backRightPetal.field_78809_i = true;
        // -0.7853982 is -π/4. The two right petals differ only in the sign of their x angle, ±π/6.
        // The left petals use ±0.3490659 (π/9) on x and 0.2617994 (π/12) on z.
        this.setRotateAngle(backRightPetal, -0.5235988F, 0.0F, -0.7853982F);
        this.bottomStalk = new ModelRenderer(this, 0, 10);
        this.bottomStalk.func_78789_a(-1.0F, -4.0F, -1.0F, 2, 4, 2);
        this.bottomStalk.func_78793_a(0.0F, 24.0F, 0.0F);
        this.bottomStalk.func_78787_b(64, 64);
        this.bottomStalk.field_78809_i = true;
        this.setRotateAngle(bottomStalk, 0.0F, 0.0F, 0.5235988F);
        this.frontRightPetal = new ModelRenderer(this, 0, 0);
        this.frontRightPetal.func_78789_a(-1.0F, -2.0F, -1.0F, 1, 2, 1);
        this.frontRightPetal.func_78793_a(0.0F, 18.0F, 0.0F);
        this.frontRightPetal.func_78787_b(64, 64);
        this.frontRightPetal.field_78809_i = true;
        this.setRotateAngle(frontRightPetal, 0.5235988F, 0.0F, -0.7853982F);
        this.backLeftPetal = new ModelRenderer(this, 0, 0);
        this.backLeftPetal.func_78789_a(0.0F, -2.0F, 0.0F, 1, 2, 1);
        this.backLeftPetal.func_78793_a(0.0F, 18.0F, 0.0F);
        this.backLeftPetal.func_78787_b(64, 64);
        this.backLeftPetal.field_78809_i = true;
        this.setRotateAngle(backLeftPetal, -0.3490659F, 0.0F, 0.2617994F);
        this.frontLeftPetal = new ModelRenderer(this, 0, 0);
        this.frontLeftPetal.func_78789_a(0.0F, -2.0F, -1.0F, 1, 2, 1);
        this.frontLeftPetal.func_78793_a(0.0F, 18.0F, 0.0F);
        this.frontLeftPetal.func_78787_b(64, 64);
        this.frontLeftPetal.field_78809_i = true;
        this.setRotateAngle(frontLeftPetal, 0.3490659F, 0.0F, 0.2617994F);

        // The pi turn about y points rightLeaf the opposite way to leftLeaf, whose box is
        // identical. Each then gets a π/6 z tilt. backLeaf is likewise turned by -π from fontLeaf,
        // and both are tipped -π/6 on x.
        setRotateAngle(rightLeaf, 0, 3.141593F, 0.5235988F);
        setRotateAngle(leftLeaf, 0, 0, -0.5235988F);
        setRotateAngle(fontLeaf, -0.5235988F, 0, 0);
        setRotateAngle(backLeaf, -0.5235988F, -3.141593F, 0);


    }

    @Override
	public void func_78088_a(Entity entity,float limb,float limbAmount,float ticks,float rotationYaw,float rotationPitch,float scale){
        // The base class render runs first, and then every part is drawn with the same scale.
        super.func_78088_a(entity, limb, limbAmount, ticks, rotationYaw, rotationPitch, scale);

        topStalk.func_78785_a(scale);
        rightLeaf.func_78785_a(scale);
        fontLeaf.func_78785_a(scale);
        backLeaf.func_78785_a(scale);
        leftLeaf.func_78785_a(scale);
        backRightPetal.func_78785_a(scale);
        bottomStalk.func_78785_a(scale);
        frontRightPetal.func_78785_a(scale);
        backLeftPetal.func_78785_a(scale);
        frontLeftPetal.func_78785_a(scale);

    }

    /**
     * Sets all three axes on every call, so an axis passed as 0 is reset to 0 rather than left
     * unchanged.
     */
    private void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z)
    {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
