/*
 * Builds the cabinet as a single part in the constructor, so one call in func_78088_a draws all of
 * its boxes at the caller's scale.
 */
package net.syvatro.witchery.client.renderer.entity.block.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A small cabinet: back, two sides, a top, a floor and one shelf across the middle.
 */
public class ModelPoppetShelf extends ModelBase {
    public ModelRenderer frame;

    public ModelPoppetShelf() {
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        frame = new ModelRenderer(this);
        // With the pivot at 24 and boxes from -16 to 0, the cabinet fills 8 to 24.
        frame.func_78793_a(0.0F, 24.0F, 0.0F);
        frame.func_78784_a(0, 0).func_178769_a(-8.0F, -16.0F, 7.0F, 16, 16, 1, false);
        // The sides cover z -8 to 7 and meet the back at 7, while the top, floor and shelf take
        // the 14 between the sides.
        frame.func_78784_a(34, 0).func_178769_a(-8.0F, -16.0F, -8.0F, 1, 16, 15, false);
        frame.func_78784_a(34, 0).func_178769_a(7.0F, -16.0F, -8.0F, 1, 16, 15, false);
        frame.func_78784_a(0, 17).func_178769_a(-7.0F, -16.0F, -8.0F, 14, 1, 15, false);
        frame.func_78784_a(0, 17).func_178769_a(-7.0F, -1.0F, -8.0F, 14, 1, 15, false);
        // The shelf spans -8.5 to -7.5, centred on -8, halfway between the top at -16 and the
        // bottom at 0.
        frame.func_78784_a(0, 33).func_178769_a(-7.0F, -8.5F, -8.0F, 14, 1, 15, false);
    }

    /**
     * Only scale is used, so the model looks the same whatever entity or animation values are
     * passed.
     */
    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        frame.func_78785_a(scale);
    }
}
