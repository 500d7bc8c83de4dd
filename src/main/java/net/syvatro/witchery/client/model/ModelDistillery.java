package net.syvatro.witchery.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The still with its column and four bottles; RenderDistillery shows as many bottles as the jar
 * slot holds jars.
 */
public class ModelDistillery extends ModelBase {
    public ModelRenderer still;
    public ModelRenderer column;
    public ModelRenderer[] bottles = new ModelRenderer[4];

    public ModelDistillery() {
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        still = new ModelRenderer(this);
        still.func_78793_a(0.0F, 24.0F, 0.0F);
        still.func_78784_a(0, 0).func_178769_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, false);

        column = new ModelRenderer(this);
        column.func_78793_a(0.0F, 16.0F, 0.0F);
        column.func_78784_a(32, 0).func_178769_a(-1.0F, -6.0F, -1.0F, 2, 6, 2, false);

        // The bottles stand in a row along the front edge, one every three pixels.
        for (int i = 0; i < bottles.length; i++) {
            bottles[i] = new ModelRenderer(this);
            bottles[i].func_78793_a(-6.0F + i * 3.0F, 24.0F, -6.0F);
            bottles[i].func_78784_a(0, 16).func_178769_a(0.0F, -4.0F, 0.0F, 2, 4, 2, false);
        }
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        still.func_78785_a(scale);
        column.func_78785_a(scale);
        for (ModelRenderer bottle : bottles) {
            if (bottle.field_78806_j) {
                bottle.func_78785_a(scale);
            }
        }
    }
}
