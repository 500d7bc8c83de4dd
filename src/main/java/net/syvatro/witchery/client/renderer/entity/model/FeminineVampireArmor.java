/*
 * Builds a 128 by 64 textured armor model on top of ModelBiped, replacing the standard arms, body,
 * head and legs with new boxes and hanging extra parts from them as children. The extras are a
 * front and back skirt with side strips and a chest piece under the body, heel and toe pieces
 * under each leg, and a veil, feather and hat piece above the head. All geometry is fixed in the
 * constructor, where the boolean picks three- or four-unit-wide arms. On each pose update
 * func_78087_a lets the superclass animate the parts and then adjusts the arm and body pivots, and
 * setRotateAngle is the helper that writes a part's three rotation angles.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class FeminineVampireArmor extends ModelBiped {
    /**
     * The set gets a label and the one-argument constructor as its factory, so whatever builds
     * models through it decides the slim flag.
     */
    public static final ArmorModelSet<FeminineVampireArmor> SET = new ArmorModelSet<>("feminine", FeminineVampireArmor::new);

    public ModelRenderer skirtFront;
    public ModelRenderer skirtBack;
    public ModelRenderer chest;
    public ModelRenderer heels;
    public ModelRenderer toes;
    public ModelRenderer heels1;
    public ModelRenderer toes1;
    public ModelRenderer topHat;
    public ModelRenderer veil;
    public ModelRenderer feather;
    public ModelRenderer skirtFMiddle1;
    public ModelRenderer skirtFMiddle2;
    public ModelRenderer skirtFMiddle3;
    public ModelRenderer skirtFMiddleLeft1;
    public ModelRenderer skirtFMiddleLeft2;
    public ModelRenderer skirtFMiddleLeft3;
    public ModelRenderer skirtBMiddle1;
    public ModelRenderer skirtBMiddle2;
    public ModelRenderer skirtBMiddle3;
    public ModelRenderer skirtBMiddleLeft1;
    public ModelRenderer skirtBMiddleLeft2;
    public ModelRenderer skirtBMiddleLeft3;

    /**
     * Each part is made with new ModelRenderer(this, u, v), where u and v are its texture offset.
     * It then gets a pivot from func_78793_a and a box from func_78790_a(x, y, z, width, height,
     * depth, inflate). An inflate of 0.5 grows every face by half a unit, so a 4 by 12 by 4 arm
     * covers 5 by 13 by 5. Parts are all created first and linked with func_78792_a only at the
     * end, so every child field is already set when it is attached.
     */
    public FeminineVampireArmor(boolean slim) {
        super();
        field_78090_t = 128;
        field_78089_u = 64;

        // Slim arms are three units wide instead of four. The right arm's box starts at -3 rather
        // than -4, so in both layouts it ends at x 0 against its pivot, while the left arm always
        // starts at 0. Both arms get a small z tilt of about 2.6 degrees, opposite in sign.
        if (slim) {
            field_178724_i = new ModelRenderer(this, 48, 32);
            field_178724_i.func_78793_a(4.0F, 2.0F, 0.0F);
            field_178724_i.func_78790_a(0.0F, -2.0F, -2.0F, 3, 12, 4, 0.5F);
            this.setRotateAngle(field_178724_i, 0.0F, 0.0F, -0.045553092F);
            field_178723_h = new ModelRenderer(this, 40, 16);
            field_178723_h.func_78793_a(-4.0F, 2.0F, 0.0F);
            field_178723_h.func_78790_a(-3.0F, -2.0F, -2.0F, 3, 12, 4, 0.5F);
            this.setRotateAngle(field_178723_h, 0.0F, 0.0F, 0.045553092F);
        } else {
            field_178724_i = new ModelRenderer(this, 48, 32);
            field_178724_i.func_78793_a(4.0F, 2.0F, 0.0F);
            field_178724_i.func_78790_a(0.0F, -2.0F, -2.0F, 4, 12, 4, 0.5F);
            this.setRotateAngle(field_178724_i, 0.0F, 0.0F, -0.045553092F);
            field_178723_h = new ModelRenderer(this, 40, 16);
            field_178723_h.func_78793_a(-4.0F, 2.0F, 0.0F);
            field_178723_h.func_78790_a(-4.0F, -2.0F, -2.0F, 4, 12, 4, 0.5F);
            this.setRotateAngle(field_178723_h, 0.0F, 0.0F, 0.045553092F);
        }

        // The body pivot is set to y -2 here, but func_78087_a resets it to 0 on every pose
        // update.
        field_78115_e = new ModelRenderer(this, 16, 16);
        field_78115_e.func_78793_a(0.0F, -2.0F, 0.0F);
        field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, 0.5F);
        // The side strips of each skirt come in trios whose x starts differ by 0.01 (3.9, 3.91 and
        // 3.92 on one side, -4.9, -4.91 and -4.92 on the other), so their faces never lie exactly
        // on top of each other. Strips with field_78809_i set draw their texture mirrored, which
        // lets both sides share the strip texture at 14, 45.
        skirtFMiddleLeft1 = new ModelRenderer(this, 14, 45);
        skirtFMiddleLeft1.field_78809_i = true;
        skirtFMiddleLeft1.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtFMiddleLeft1.func_78790_a(3.92F, 0.0F, 0.0F, 1, 11, 2, 0.5F);
        // The back skirt hangs from the body at y 12, two units back, tilted about 7 degrees
        // (0.122 radians) about x; the front skirt mirrors it with the opposite angle.
        skirtBack = new ModelRenderer(this, 0, 32);
        skirtBack.func_78793_a(0.0F, 12.0F, 2.0F);
        skirtBack.func_78790_a(-5.0F, 0.0F, -2.0F, 10, 11, 2, 0.5F);
        this.setRotateAngle(skirtBack, 0.12217305F, 0.0F, 0.0F);
        heels1 = new ModelRenderer(this, 13, 16);
        heels1.func_78793_a(0.0F, 0.0F, 0.0F);
        heels1.func_78790_a(-1.0F, 12.0F, 1.0F, 2, 2, 1, 0.0F);
        skirtFMiddleLeft2 = new ModelRenderer(this, 14, 45);
        skirtFMiddleLeft2.field_78809_i = true;
        skirtFMiddleLeft2.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtFMiddleLeft2.func_78790_a(3.91F, 0.0F, 0.0F, 1, 11, 2, 0.5F);
        toes1 = new ModelRenderer(this, 0, 26);
        toes1.func_78793_a(0.0F, 0.0F, 0.0F);
        toes1.func_78790_a(-2.0F, 12.0F, -3.0F, 4, 2, 3, 0.0F);
        veil = new ModelRenderer(this, 0, 0);
        veil.func_78793_a(0.0F, 0.0F, 0.0F);
        veil.func_78790_a(-2.5F, -8.0F, -4.5F, 7, 8, 6, 0.0F);
        skirtBMiddleLeft1 = new ModelRenderer(this, 14, 45);
        skirtBMiddleLeft1.field_78809_i = true;
        skirtBMiddleLeft1.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtBMiddleLeft1.func_78790_a(3.92F, 0.0F, -2.0F, 1, 11, 2, 0.5F);
        // Each leg keeps only its bottom two units, y 10 to 12 below the pivot, and carries heel
        // and toe pieces as children.
        field_178722_k = new ModelRenderer(this, 0, 20);
        field_178722_k.func_78793_a(2.0F, 12.0F, 0.0F);
        field_178722_k.func_78790_a(-2.0F, 10.0F, -2.0F, 4, 2, 4, 0.5F);
        feather = new ModelRenderer(this, 20, 0);
        feather.func_78793_a(0.0F, 0.0F, 0.0F);
        feather.func_78790_a(3.0F, -12.0F, 0.0F, 3, 3, 1, 0.0F);
        this.setRotateAngle(feather, 0.0F, -0.13665928F, 0.0F);
        // Only the third strip of each trio is rotated, and always against its skirt. Here +0.122
        // sits under a front skirt at -0.122, so once the child's angle composes with its parent's
        // the strip hangs about straight, while strips 1 and 2 follow the skirt's tilt.
        skirtFMiddle3 = new ModelRenderer(this, 14, 45);
        skirtFMiddle3.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtFMiddle3.func_78790_a(-4.9F, 0.0F, 0.0F, 1, 11, 2, 0.5F);
        this.setRotateAngle(skirtFMiddle3, 0.12217305F, 0.0F, 0.0F);
        skirtBMiddleLeft2 = new ModelRenderer(this, 14, 45);
        skirtBMiddleLeft2.field_78809_i = true;
        skirtBMiddleLeft2.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtBMiddleLeft2.func_78790_a(3.91F, 0.0F, -2.0F, 1, 11, 2, 0.5F);
        skirtFront = new ModelRenderer(this, 24, 32);
        skirtFront.func_78793_a(0.0F, 12.0F, -2.0F);
        skirtFront.func_78790_a(-5.0F, 0.0F, 0.0F, 10, 11, 2, 0.5F);
        this.setRotateAngle(skirtFront, -0.12217305F, 0.0F, 0.0F);
        skirtFMiddle2 = new ModelRenderer(this, 14, 45);
        skirtFMiddle2.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtFMiddle2.func_78790_a(-4.91F, 0.0F, 0.0F, 1, 11, 2, 0.5F);
        skirtBMiddle1 = new ModelRenderer(this, 14, 45);
        skirtBMiddle1.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtBMiddle1.func_78790_a(-4.92F, 0.0F, -2.0F, 1, 11, 2, 0.5F);
        skirtFMiddle1 = new ModelRenderer(this, 14, 45);
        skirtFMiddle1.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtFMiddle1.func_78790_a(-4.92F, 0.0F, 0.0F, 1, 11, 2, 0.5F);
        field_178721_j = new ModelRenderer(this, 0, 20);
        field_178721_j.func_78793_a(-2.0F, 12.0F, 0.0F);
        field_178721_j.func_78790_a(-2.0F, 10.0F, -2.0F, 4, 2, 4, 0.5F);
        skirtFMiddleLeft3 = new ModelRenderer(this, 14, 45);
        skirtFMiddleLeft3.field_78809_i = true;
        skirtFMiddleLeft3.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtFMiddleLeft3.func_78790_a(3.9F, 0.0F, 0.0F, 1, 11, 2, 0.5F);
        this.setRotateAngle(skirtFMiddleLeft3, 0.12217305F, 0.0F, 0.0F);
        skirtBMiddle2 = new ModelRenderer(this, 14, 45);
        skirtBMiddle2.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtBMiddle2.func_78790_a(-4.91F, 0.0F, -2.0F, 1, 11, 2, 0.5F);
        // The head becomes a flat 6 by 1 by 6 plate at y -9, spanning x -2 to 4, which carries the
        // veil, feather and hat piece as children.
        field_78116_c = new ModelRenderer(this, 32, 6);
        field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_c.func_78790_a(-2.0F, -9.0F, -3.0F, 6, 1, 6, 0.5F);
        skirtBMiddle3 = new ModelRenderer(this, 14, 45);
        skirtBMiddle3.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtBMiddle3.func_78790_a(-4.9F, 0.0F, -2.0F, 1, 11, 2, 0.5F);
        this.setRotateAngle(skirtBMiddle3, -0.12217305F, 0.0F, 0.0F);
        heels = new ModelRenderer(this, 13, 16);
        heels.func_78793_a(0.0F, 0.0F, 0.0F);
        heels.func_78790_a(-1.0F, 12.0F, 1.0F, 2, 2, 1, 0.5F);
        topHat = new ModelRenderer(this, 38, 0);
        topHat.func_78793_a(0.0F, 0.0F, 0.0F);
        topHat.func_78790_a(-1.0F, -11.0F, -2.0F, 4, 2, 4, 0.5F);
        skirtBMiddleLeft3 = new ModelRenderer(this, 14, 45);
        skirtBMiddleLeft3.field_78809_i = true;
        skirtBMiddleLeft3.func_78793_a(0.0F, 0.0F, 0.0F);
        skirtBMiddleLeft3.func_78790_a(3.9F, 0.0F, -2.0F, 1, 11, 2, 0.5F);
        this.setRotateAngle(skirtBMiddleLeft3, -0.12217305F, 0.0F, 0.0F);
        toes = new ModelRenderer(this, 0, 26);
        toes.func_78793_a(0.0F, 0.0F, 0.0F);
        toes.func_78790_a(-2.0F, 12.0F, -3.0F, 4, 2, 3, 0.5F);
        // The chest piece is rotated 1.047 radians, 60 degrees, about x and hangs from the body's
        // pivot.
        chest = new ModelRenderer(this, 20, 45);
        chest.func_78793_a(0.0F, 0.0F, 0.0F);
        chest.func_78790_a(-3.5F, -0.8F, -6.5F, 7, 4, 4, 0.5F);
        this.setRotateAngle(chest, 1.0471976F, 0.0F, 0.0F);
        // Children render with their parent's pivot and rotation, so the skirts and chest move
        // with the body, heels and toes with their leg, and veil, feather and hat with the head.
        // The heel and toe boxes at y 12 to 14 sit directly under the leg box, which ends at 12.
        skirtFront.func_78792_a(skirtFMiddleLeft1);
        field_78115_e.func_78792_a(skirtBack);
        field_178722_k.func_78792_a(heels1);
        skirtFront.func_78792_a(skirtFMiddleLeft2);
        field_178722_k.func_78792_a(toes1);
        field_78116_c.func_78792_a(veil);
        skirtBack.func_78792_a(skirtBMiddleLeft1);
        field_78116_c.func_78792_a(feather);
        skirtFront.func_78792_a(skirtFMiddle3);
        skirtBack.func_78792_a(skirtBMiddleLeft2);
        field_78115_e.func_78792_a(skirtFront);
        skirtFront.func_78792_a(skirtFMiddle2);
        skirtBack.func_78792_a(skirtBMiddle1);
        skirtFront.func_78792_a(skirtFMiddle1);
        skirtFront.func_78792_a(skirtFMiddleLeft3);
        skirtBack.func_78792_a(skirtBMiddle2);
        skirtBack.func_78792_a(skirtBMiddle3);
        field_178721_j.func_78792_a(heels);
        field_78116_c.func_78792_a(topHat);
        skirtBack.func_78792_a(skirtBMiddleLeft3);
        field_178721_j.func_78792_a(toes);
        field_78115_e.func_78792_a(chest);
    }

    /**
     * Runs after the superclass has posed every part. It moves each arm pivot one unit toward the
     * body, so a right arm at x -5 ends at -4, and pins the body pivot to y 0. Because += is
     * applied on every call, it relies on the super call rewriting the arm pivots first; otherwise
     * the arms would drift one more unit each frame.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        this.field_178723_h.field_78800_c += 1.0F;
        this.field_178724_i.field_78800_c -= 1.0F;
        this.field_78115_e.field_78797_d = 0.0F;
    }

    /**
     * Writes absolute angles in radians about x, y and z, replacing any earlier rotation rather
     * than adding to it.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
