/*
 * Builds a spiked metal armour model on top of the standard biped model, adding plates, boots,
 * gauntlets, spikes, a collar and a cloak. The constructor rebuilds the parent's head, body, arm
 * and leg parts and hangs each added piece under one of them. It then hangs the legs, arms and
 * head under the body, so posing a limb carries its armour pieces with it. A single shared
 * instance backs the public set entry, so all users share the same part objects and their pose
 * state. Each pose call takes the parent's pose first, then moves the arm pivots, pins the body
 * height and hides the head overlay.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MetallicVampireArmor extends ModelBiped {
    /**
     * The only instance built here; each pose call writes into its parts, so the last call before
     * drawing decides the pose.
     */
    public static final MetallicVampireArmor INSTANCE = new MetallicVampireArmor();
    /**
     * The factory ignores its slim argument and returns the same instance, so slim and regular arm
     * variants render identically.
     */
    public static final ArmorModelSet<MetallicVampireArmor> SET = new ArmorModelSet<>("metallic", slim -> INSTANCE);

    /**
     * Added armour pieces; the constructor gives each a zero pivot under its parent part, so it
     * keeps the parent's pivot and only its box offsets place it.
     */
    public ModelRenderer chestPlateFront;

    public ModelRenderer chestPlateFront2;

    public ModelRenderer chestPlateBack;

    public ModelRenderer chestPlateBack2;

    public ModelRenderer cloak;

    public ModelRenderer bootSoleRight;

    public ModelRenderer bootPlateRight;

    public ModelRenderer bootSleeveRight;

    public ModelRenderer bootSoleLeft;

    public ModelRenderer bootPlateLeft;

    public ModelRenderer bootSleeveLeft;

    public ModelRenderer gauntletLeft;

    public ModelRenderer gaunletSpikesLeft;

    public ModelRenderer pauldronRight;

    public ModelRenderer gauntletRight;

    public ModelRenderer pauldronSpikes;

    public ModelRenderer gaunletSpikesRight;

    public ModelRenderer helmetSpikes;

    public ModelRenderer collar;

    public MetallicVampireArmor() {
        // The texture offsets below index into this 128 by 64 sheet; the cloak at 64,0, for
        // example, uses the right half that a 64-wide sheet would not have.
        field_78090_t = 128;
        field_78089_u = 64;

        field_178722_k = new ModelRenderer(this, 0, 16);
        // The mirror flag flips this part's texture horizontally, so the left side reuses the
        // right side's texture region at 0,16.
        field_178722_k.field_78809_i = true;
        field_178722_k.func_78793_a(2.0F, 12.0F, 0.0F);
        // The box spans 4 by 10 by 4 from the pivot at 2,12,0 and is grown by 0.5 on every side,
        // so in x it covers -0.5 to 4.5 instead of 0 to 4.
        field_178722_k.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 10, 4, 0.5F);

        chestPlateFront = new ModelRenderer(this, 20, 44);
        chestPlateFront.func_78793_a(0.0F, 0.0F, 0.0F);
        chestPlateFront.func_78790_a(-4.0F, 0.0F, -3.0F, 8, 5, 1, 0.5F);

        gauntletLeft = new ModelRenderer(this, 46, 43);
        gauntletLeft.field_78809_i = true;
        gauntletLeft.func_78793_a(0.0F, 0.0F, 0.0F);
        gauntletLeft.func_78790_a(1.5F, 4.0F, -2.5F, 3, 5, 5, 0.5F);

        bootSoleLeft = new ModelRenderer(this, 0, 54);
        bootSoleLeft.field_78809_i = true;
        bootSoleLeft.func_78793_a(0.0F, 0.0F, 0.0F);
        // In leg space the sole spans y 10 to 12, just below the leg box's 0 to 10, and 6 deep
        // from z -4, so it reaches past the leg's front face at z -2.
        bootSoleLeft.func_78790_a(-2.0F, 10.0F, -4.0F, 4, 2, 6, 0.5F);

        collar = new ModelRenderer(this, 64, 22);
        collar.func_78793_a(0.0F, 0.0F, 0.0F);
        collar.func_78790_a(-5.0F, -4.0F, -4.5F, 10, 4, 9, 0.5F);

        bootPlateLeft = new ModelRenderer(this, 0, 44);
        bootPlateLeft.field_78809_i = true;
        bootPlateLeft.func_78793_a(0.0F, 0.0F, 0.0F);
        // The 0.01 offsets against the leg's -2.0 edges keep the plate's faces out of the exact
        // planes of the leg and sole faces.
        bootPlateLeft.func_78790_a(-1.99F, 2.0F, -2.99F, 4, 8, 1, 0.5F);

        gaunletSpikesRight = new ModelRenderer(this, 34, 39);
        gaunletSpikesRight.func_78793_a(0.0F, 0.0F, 0.0F);
        gaunletSpikesRight.func_78790_a(-6.5F, 5.0F, 0.0F, 2, 3, 1, 0.5F);

        gauntletRight = new ModelRenderer(this, 46, 43);
        gauntletRight.func_78793_a(0.0F, 0.0F, 0.0F);
        gauntletRight.func_78790_a(-4.5F, 4.0F, -2.5F, 3, 5, 5, 0.5F);

        field_178721_j = new ModelRenderer(this, 0, 16);
        field_178721_j.func_78793_a(-2.0F, 12.0F, 0.0F);
        field_178721_j.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 10, 4, 0.5F);

        helmetSpikes = new ModelRenderer(this, 32, 0);
        helmetSpikes.func_78793_a(0.0F, 0.0F, 0.0F);
        // The spikes span y -11 to -8, directly on top of the head box, which ends at y -8.
        helmetSpikes.func_78790_a(-4.0F, -11.0F, -4.0F, 8, 3, 8, 0.5F);

        pauldronSpikes = new ModelRenderer(this, 20, 36);
        pauldronSpikes.func_78793_a(0.0F, 0.0F, 0.0F);
        pauldronSpikes.func_78790_a(-5.01F, -6.0F, 0.0F, 3, 3, 1, 0.5F);

        chestPlateBack2 = new ModelRenderer(this, 20, 50);
        chestPlateBack2.func_78793_a(0.0F, 0.0F, 0.0F);
        chestPlateBack2.func_78790_a(-3.0F, 5.0F, 1.5F, 6, 1, 1, 0.5F);

        cloak = new ModelRenderer(this, 64, 0);
        // The pivot at z 2 lines up with the rear face of the body box, which spans z -2 to 2, so
        // the 1-deep cloak hangs behind the body.
        cloak.func_78793_a(0.0F, 0.0F, 2.0F);
        cloak.func_78790_a(-7.0F, 0.0F, 0.0F, 14, 21, 1, 0.5F);

        bootSleeveLeft = new ModelRenderer(this, 0, 32);
        bootSleeveLeft.field_78809_i = true;
        bootSleeveLeft.func_78793_a(0.0F, 0.0F, 0.0F);
        bootSleeveLeft.func_78790_a(-1.99F, 3.0F, -1.99F, 4, 7, 4, 0.5F);

        chestPlateFront2 = new ModelRenderer(this, 20, 50);
        chestPlateFront2.func_78793_a(0.0F, 0.0F, 0.0F);
        chestPlateFront2.func_78790_a(-3.0F, 5.0F, -3.0F, 6, 1, 1, 0.5F);

        gaunletSpikesLeft = new ModelRenderer(this, 34, 39);
        gaunletSpikesLeft.field_78809_i = true;
        gaunletSpikesLeft.func_78793_a(0.0F, 0.0F, 0.0F);
        gaunletSpikesLeft.func_78790_a(4.5F, 5.0F, 0.0F, 2, 3, 1, 0.5F);

        bootSleeveRight = new ModelRenderer(this, 0, 32);
        bootSleeveRight.field_78809_i = true;
        bootSleeveRight.func_78793_a(0.0F, 0.0F, 0.0F);
        bootSleeveRight.func_78790_a(-2.01F, 3.0F, -1.99F, 4, 7, 4, 0.5F);

        field_178724_i = new ModelRenderer(this, 40, 16);
        field_178724_i.field_78809_i = true;
        field_178724_i.func_78793_a(4.0F, 2.0F, 0.0F);
        field_178724_i.func_78790_a(0.0F, -2.0F, -2.0F, 4, 12, 4, 0.5F);

        bootSoleRight = new ModelRenderer(this, 0, 54);
        bootSoleRight.func_78793_a(0.0F, 0.0F, 0.0F);
        bootSoleRight.func_78790_a(-2.0F, 10.0F, -4.0F, 4, 2, 6, 0.5F);

        bootPlateRight = new ModelRenderer(this, 0, 44);
        bootPlateRight.func_78793_a(0.0F, 0.0F, 0.0F);
        bootPlateRight.func_78790_a(-2.01F, 2.0F, -2.99F, 4, 8, 1, 0.5F);

        pauldronRight = new ModelRenderer(this, 44, 32);
        pauldronRight.func_78793_a(0.0F, 0.0F, 0.0F);
        pauldronRight.func_78790_a(-5.01F, -3.0F, -2.5F, 5, 6, 5, 0.5F);

        field_78115_e = new ModelRenderer(this, 16, 16);
        field_78115_e.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, 0.5F);

        field_178723_h = new ModelRenderer(this, 40, 16);
        field_178723_h.func_78793_a(-4.0F, 2.0F, 0.0F);
        field_178723_h.func_78790_a(-4.0F, -2.0F, -2.0F, 4, 12, 4, 0.5F);

        field_78116_c = new ModelRenderer(this, 0, 0);
        field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_c.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F);

        chestPlateBack = new ModelRenderer(this, 20, 44);
        chestPlateBack.func_78793_a(0.0F, 0.0F, 0.0F);
        chestPlateBack.func_78790_a(-4.0F, 0.0F, 1.5F, 8, 5, 1, 0.5F);

        // The body is the root of the hierarchy: legs, arms and head are added under it below, so
        // the pivots given to those parts above are offsets from the body's pivot.
        field_78115_e.func_78792_a(field_178722_k);
        field_78115_e.func_78792_a(chestPlateFront);
        field_178724_i.func_78792_a(gauntletLeft);
        // The left boot is a chain of parts: leg, then sole, then plate and sleeve under the sole.
        // The right boot gets the same chain below.
        field_178722_k.func_78792_a(bootSoleLeft);
        field_78116_c.func_78792_a(collar);
        bootSoleLeft.func_78792_a(bootPlateLeft);
        gauntletRight.func_78792_a(gaunletSpikesRight);
        // The right arm carries both a gauntlet with spikes and a pauldron with spikes. The left
        // arm carries only a gauntlet.
        field_178723_h.func_78792_a(gauntletRight);
        field_78115_e.func_78792_a(field_178721_j);
        field_78116_c.func_78792_a(helmetSpikes);
        pauldronRight.func_78792_a(pauldronSpikes);
        field_78115_e.func_78792_a(chestPlateBack2);

        field_78115_e.func_78792_a(cloak);
        bootSoleLeft.func_78792_a(bootSleeveLeft);
        field_78115_e.func_78792_a(chestPlateFront2);
        gauntletLeft.func_78792_a(gaunletSpikesLeft);
        bootSoleRight.func_78792_a(bootSleeveRight);
        field_78115_e.func_78792_a(field_178724_i);
        field_178721_j.func_78792_a(bootSoleRight);
        bootSoleRight.func_78792_a(bootPlateRight);
        field_178723_h.func_78792_a(pauldronRight);
        field_78115_e.func_78792_a(field_178723_h);
        field_78115_e.func_78792_a(field_78116_c);
        field_78115_e.func_78792_a(chestPlateBack);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // The parent's pose is applied first, so the adjustments below land on top of it.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        // This model never rebuilds the parent's head overlay part, so it is hidden on every pose
        // call.
        field_178720_f.field_78806_j = false;

        // These are increments, not assignments, so they rely on the parent call having set the
        // arm pivots afresh; the right arm moves toward the body on +x and the left on -x.
        this.field_178723_h.field_78800_c += 1.0F;
        this.field_178724_i.field_78800_c -= 1.0F;

        // Pins the body's vertical pivot to 0 after the parent pose, whatever value that pose set.
        // Since all other parts hang under the body, they move with it.
        field_78115_e.field_78797_d = 0.0F;
    }

    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
