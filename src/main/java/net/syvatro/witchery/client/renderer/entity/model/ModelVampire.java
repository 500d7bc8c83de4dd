/*
 * Builds a humanoid from the inherited biped fields, replacing field_78116_c, field_78115_e and
 * the four limb fields with new boxes and adding a nose under field_78116_c. Because nose is a
 * child of that head part, it follows every rotation the inherited animation gives the head. The
 * render method hides field_178720_f and then hands drawing to the inherited biped render.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelVampire extends ModelBiped {
    public ModelRenderer nose;

    public ModelVampire() {
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        // Both arm fields use texture offset (40, 46), mirrored only on field_178724_i; the box x
        // starts of -3 and -1 push each arm outward from pivots 5 units either side of centre.
        this.field_178723_h = new ModelRenderer(this, 40, 46);
        this.field_178723_h.func_78793_a(-5.0F, 2.0F, 0.0F);
        this.field_178723_h.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F);
        this.nose = new ModelRenderer(this, 24, 0);
        this.nose.func_78793_a(0.0F, -2.0F, 0.0F);
        this.nose.func_78790_a(-1.0F, -1.0F, -6.0F, 2, 4, 2, 0.0F);
        this.field_178721_j = new ModelRenderer(this, 0, 22);
        this.field_178721_j.func_78793_a(-2.0F, 12.0F, 0.0F);
        this.field_178721_j.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F);
        this.field_178722_k = new ModelRenderer(this, 0, 22);
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_78793_a(2.0F, 12.0F, 0.0F);
        this.field_178722_k.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F);
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);
        // The head box runs from y -10 to 0 and z -4 to 4, so the nose, pivoted at y -2, sticks
        // out from the face at z -4 to -6.
        this.field_78116_c.func_78790_a(-4.0F, -10.0F, -4.0F, 8, 10, 8, 0.0F);
        this.field_178724_i = new ModelRenderer(this, 40, 46);
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_78793_a(5.0F, 2.0F, 0.0F);
        this.field_178724_i.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F);
        this.field_78115_e = new ModelRenderer(this, 16, 20);
        this.field_78115_e.func_78793_a(0.0F, 0.0F, 0.0F);
        this.field_78115_e.func_78790_a(-4.0F, 0.0F, -3.0F, 8, 12, 6, 0.0F);
        this.field_78116_c.func_78792_a(this.nose);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // field_178720_f is not rebuilt by this constructor, so it is hidden before the inherited
        // render; setting it on every call keeps it hidden whatever its earlier value.
        this.field_178720_f.field_78806_j = false;
        super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    /**
     * Writes all three rotation fields of one part at once.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
