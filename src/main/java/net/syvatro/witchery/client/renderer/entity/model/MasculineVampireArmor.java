/*
 * Builds a 128 by 64 textured armor model on top of ModelBiped, replacing its arms, legs, head and
 * body with new boxes and adding a cloak, collar, two-piece scarf, arm cuffs and a hat piece. The
 * constructor fixes all geometry, choosing three- or four-unit arms and matching cuffs from its
 * boolean. It hangs the arms, legs, head, collar, cloak and scarf from the body, so they take the
 * body's pivot and rotation. On each pose update func_78087_a hides field_178720_f and adjusts the
 * arm and body pivots, and setRotateAngle writes a part's three angles.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MasculineVampireArmor extends ModelBiped {
    /**
     * A label plus the one-argument constructor as the factory that receives the slim flag.
     */
    public static final ArmorModelSet<MasculineVampireArmor> SET = new ArmorModelSet<>("masculine", MasculineVampireArmor::new);

    public ModelRenderer cloak;
    public ModelRenderer collar;
    public ModelRenderer scarf;
    public ModelRenderer cuffRight;
    public ModelRenderer cuffLeft;
    public ModelRenderer topHat;
    public ModelRenderer scarf2;

    public MasculineVampireArmor(boolean slim) {
        super();
        field_78090_t = 128;
        field_78089_u = 64;

        // Cuffs are one unit wider than the arm they wrap and start half a unit outside it. A slim
        // left arm spans x 0 to 3 and its cuff -0.5 to 3.5; a wide right arm spans -4 to 0 and its
        // cuff -4.5 to 0.5. Arms run from y -2 to 7, and the cuff covers y 6.5 to 9.5 over the
        // arm's lower end.
        if (slim) {
            field_178724_i = new ModelRenderer(this, 40, 29);
            field_178724_i.func_78793_a(4.0F, 2.0F, 0.0F);
            field_178724_i.func_78790_a(0.0F, -2.0F, -2.0F, 3, 9, 4, 0.5F);
            field_178723_h = new ModelRenderer(this, 40, 16);
            field_178723_h.func_78793_a(-4.0F, 2.0F, 0.0F);
            field_178723_h.func_78790_a(-3.0F, -2.0F, -2.0F, 3, 9, 4, 0.5F);
            cuffLeft = new ModelRenderer(this, 0, 48);
            cuffLeft.func_78793_a(0.0F, 0.0F, 0.0F);
            cuffLeft.func_78790_a(-0.5F, 6.5F, -2.5F, 4, 3, 5, 0.5F);
            cuffRight = new ModelRenderer(this, 0, 48);
            cuffRight.func_78793_a(0.0F, 0.0F, 0.0F);
            cuffRight.func_78790_a(-3.5F, 6.5F, -2.5F, 4, 3, 5, 0.5F);
        } else {
            field_178724_i = new ModelRenderer(this, 40, 29);
            field_178724_i.func_78793_a(4.0F, 2.0F, 0.0F);
            field_178724_i.func_78790_a(0.0F, -2.0F, -2.0F, 4, 9, 4, 0.5F);
            field_178723_h = new ModelRenderer(this, 40, 16);
            field_178723_h.func_78793_a(-4.0F, 2.0F, 0.0F);
            field_178723_h.func_78790_a(-4.0F, -2.0F, -2.0F, 4, 9, 4, 0.5F);
            cuffLeft = new ModelRenderer(this, 0, 48);
            cuffLeft.func_78793_a(0.0F, 0.0F, 0.0F);
            cuffLeft.func_78790_a(-0.5F, 6.5F, -2.5F, 5, 3, 5, 0.5F);
            cuffRight = new ModelRenderer(this, 0, 48);
            cuffRight.func_78793_a(0.0F, 0.0F, 0.0F);
            cuffRight.func_78790_a(-4.5F, 6.5F, -2.5F, 5, 3, 5, 0.5F);
        }

        // scarf2 hangs from scarf, so its -20 degree tilt adds to the scarf's -15, leaving it
        // about 35 degrees off the body's frame.
        scarf2 = new ModelRenderer(this, 0, 0);
        scarf2.func_78793_a(0.0F, 0.0F, 0.0F);
        scarf2.func_78790_a(-1.0F, 2.5F, -0.5F, 2, 3, 2, 0.0F);
        this.setRotateAngle(scarf2, -0.34906584F, 0.0F, 0.0F);
        field_178721_j = new ModelRenderer(this, 0, 16);
        field_178721_j.func_78793_a(-2.0F, 12.0F, 0.0F);
        field_178721_j.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, 0.5F);
        collar = new ModelRenderer(this, 0, 0);
        collar.func_78793_a(0.0F, 0.0F, 0.0F);
        collar.func_78790_a(-5.0F, -4.0F, -4.5F, 10, 4, 9, 0.5F);
        // The head is a 9 by 1 by 9 plate at y -8, and the hat piece spans y -13 to -8, so it sits
        // directly on that plate.
        field_78116_c = new ModelRenderer(this, 56, 13);
        field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_c.func_78790_a(-4.5F, -8.0F, -4.5F, 9, 1, 9, 0.5F);
        // The cloak is a 14 by 21 by 1 panel pivoted two units back, just behind the body box,
        // which spans z -2 to 2.
        cloak = new ModelRenderer(this, 20, 42);
        cloak.func_78793_a(0.0F, 0.0F, 2.0F);
        cloak.func_78790_a(-7.0F, 0.0F, 0.0F, 14, 21, 1, 0.5F);
        scarf = new ModelRenderer(this, 29, 0);
        scarf.func_78793_a(0.0F, 0.0F, 0.0F);
        scarf.func_78790_a(-1.5F, 2.0F, -1.5F, 3, 4, 2, 0.0F);
        this.setRotateAngle(scarf, -0.2617994F, 0.0F, 0.0F);
        topHat = new ModelRenderer(this, 38, 0);
        topHat.func_78793_a(0.0F, 0.0F, 0.0F);
        topHat.func_78790_a(-4.0F, -13.0F, -4.0F, 8, 5, 8, 0.5F);
        field_78115_e = new ModelRenderer(this, 16, 16);
        field_78115_e.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, 0.5F);
        field_178722_k = new ModelRenderer(this, 0, 32);
        field_178722_k.func_78793_a(2.0F, 12.0F, 0.0F);
        field_178722_k.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, 0.5F);

        // Everything except scarf2, the cuffs and the hat piece is attached to the body, so those
        // attached parts add the body's pivot and rotation to their own.
        this.field_78115_e.func_78792_a(this.field_178723_h);
        this.scarf.func_78792_a(this.scarf2);
        this.field_78115_e.func_78792_a(this.field_178721_j);
        this.field_78115_e.func_78792_a(this.collar);
        this.field_78115_e.func_78792_a(this.field_78116_c);
        this.field_178724_i.func_78792_a(this.cuffLeft);
        this.field_78115_e.func_78792_a(this.cloak);
        this.field_178723_h.func_78792_a(this.cuffRight);
        this.field_78115_e.func_78792_a(this.field_178724_i);
        this.field_78115_e.func_78792_a(this.scarf);
        this.field_78116_c.func_78792_a(this.topHat);
        this.field_78115_e.func_78792_a(this.field_178722_k);
    }

    /**
     * Runs after the superclass pose so its changes take effect. field_178720_f is hidden on every
     * call. The arm pivots are shifted one unit inward with +=, which relies on the super call
     * resetting them each time, or they would drift further each frame. The body pivot is pinned
     * to y 0.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        this.field_178720_f.field_78806_j = false;

        this.field_178723_h.field_78800_c += 1.0F;
        this.field_178724_i.field_78800_c -= 1.0F;
        this.field_78115_e.field_78797_d = 0.0F;
    }

    /**
     * Sets, rather than adds to, the three rotation angles in radians.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
