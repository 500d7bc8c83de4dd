package net.syvatro.witchery.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A squat bowl: a base, four walls and a rim, all on one pivot at the block's floor.
 */
public class ModelBloodCrucible extends ModelBase {
    public ModelRenderer base;

    public ModelBloodCrucible() {
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        base = new ModelRenderer(this);
        base.func_78793_a(0.0F, 24.0F, 0.0F);
        base.func_78784_a(0, 0).func_178769_a(-5.0F, -1.0F, -5.0F, 10, 1, 10, false);
        // The walls stand on the base and leave the inside open for the blood.
        base.func_78784_a(0, 11).func_178769_a(-5.0F, -6.0F, -5.0F, 10, 5, 1, false);
        base.func_78784_a(0, 11).func_178769_a(-5.0F, -6.0F, 4.0F, 10, 5, 1, false);
        base.func_78784_a(22, 11).func_178769_a(-5.0F, -6.0F, -4.0F, 1, 5, 8, false);
        base.func_78784_a(22, 11).func_178769_a(4.0F, -6.0F, -4.0F, 1, 5, 8, false);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        base.func_78785_a(scale);
    }
}
