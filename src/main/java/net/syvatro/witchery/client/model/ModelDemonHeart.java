/*
 * Builds the demon heart's model as three boxes on one renderer and draws that renderer whole.
 */
package net.syvatro.witchery.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A heart of three boxes: the body, and the two vessels on its top.
 */
public class ModelDemonHeart extends ModelBase {
    /**
     * The only part of the model; all three boxes belong to it.
     */
    public ModelRenderer heart;

    public ModelDemonHeart() {
        // The 32 by 32 texture holds the UV offsets used below: 0,0, then 0,12 and 8,12.
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        heart = new ModelRenderer(this);
        // The boxes have negative y offsets, so they rise above the point set at y 24; the vessels
        // start at -9 and -10, above the body's top at -7.
        heart.func_78793_a(0.0F, 24.0F, 0.0F);
        heart.func_78784_a(0, 0).func_178769_a(-3.0F, -7.0F, -2.5F, 6, 7, 5, false);
        heart.func_78784_a(0, 12).func_178769_a(-2.0F, -9.0F, -1.0F, 2, 2, 2, false);
        heart.func_78784_a(8, 12).func_178769_a(0.5F, -10.0F, -1.0F, 2, 3, 2, false);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Drawing the one renderer draws every box together.
        heart.func_78785_a(scale);
    }
}
