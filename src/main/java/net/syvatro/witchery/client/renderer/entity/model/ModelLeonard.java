package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;

/**
 * Leonard: a biped on a 64x64 texture with a pair of horns on his head, which turn with it.
 */
public class ModelLeonard extends ModelBiped {
    public ModelRenderer horns;

    public ModelLeonard() {
        super(0.0F, 0.0F, 64, 64);

        horns = new ModelRenderer(this, 32, 32);
        horns.func_178769_a(-5F, -10F, -1F, 2, 3, 2, false);
        horns.func_178769_a(3F, -10F, -1F, 2, 3, 2, false);
        field_78116_c.func_78792_a(horns);
    }
}
