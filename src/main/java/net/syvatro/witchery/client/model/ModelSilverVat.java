/*
 * Holds the vat's shape as two parts, body and legs, built once in the constructor with their own
 * pivots; render draws the body first and then the legs at the caller's scale.
 */
package net.syvatro.witchery.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.syvatro.witchery.block.entity.TileEntitySilverVat;

/**
 * An open vat on four short legs; RenderSilverVat lays the liquid across its top.
 */
public class ModelSilverVat extends ModelBase {
    public ModelRenderer vat;
    public ModelRenderer legs;

    public ModelSilverVat() {
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        vat = new ModelRenderer(this);
        // The body pivots at 22 and the legs at 24, so the floor box spans 21 to 22 and the 2-high
        // legs 22 to 24, meeting at 22.
        vat.func_78793_a(0.0F, 22.0F, 0.0F);
        vat.func_78784_a(0, 0).func_178769_a(-7.0F, -1.0F, -7.0F, 14, 1, 14, false);
        // The walls rise from -8 to -1 above the floor, and the side walls take only the 12
        // between z -6 and 6, so no corner is doubled.
        vat.func_78784_a(0, 15).func_178769_a(-7.0F, -8.0F, -7.0F, 14, 7, 1, false);
        vat.func_78784_a(0, 15).func_178769_a(-7.0F, -8.0F, 6.0F, 14, 7, 1, false);
        vat.func_78784_a(30, 15).func_178769_a(-7.0F, -8.0F, -6.0F, 1, 7, 12, false);
        vat.func_78784_a(30, 15).func_178769_a(6.0F, -8.0F, -6.0F, 1, 7, 12, false);

        legs = new ModelRenderer(this);
        legs.func_78793_a(0.0F, 24.0F, 0.0F);
        legs.func_78784_a(56, 0).func_178769_a(-7.0F, -2.0F, -7.0F, 2, 2, 2, false);
        legs.func_78784_a(56, 0).func_178769_a(5.0F, -2.0F, -7.0F, 2, 2, 2, false);
        legs.func_78784_a(56, 0).func_178769_a(-7.0F, -2.0F, 5.0F, 2, 2, 2, false);
        legs.func_78784_a(56, 0).func_178769_a(5.0F, -2.0F, 5.0F, 2, 2, 2, false);
    }

    public void render(float scale, TileEntitySilverVat silverVat) {
        vat.func_78785_a(scale);
        legs.func_78785_a(scale);
    }
}
