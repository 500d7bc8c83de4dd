/*
 * Builds the altar as two parts, plinth and wolf, in the constructor; func_78088_a draws the
 * plinth first and then the wolf at the caller's scale, with no animation.
 */
package net.syvatro.witchery.client.renderer.entity.block.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A stone plinth with a seated wolf on it: plinth, body, head and snout.
 */
public class ModelWolfAltar extends ModelBase {
    public ModelRenderer plinth;
    public ModelRenderer wolf;

    public ModelWolfAltar() {
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        plinth = new ModelRenderer(this);
        plinth.func_78793_a(0.0F, 24.0F, 0.0F);
        plinth.func_78784_a(0, 0).func_178769_a(-6.0F, -4.0F, -6.0F, 12, 4, 12, false);

        wolf = new ModelRenderer(this);
        // The wolf's pivot at 20 is the plinth's top, since the plinth spans 20 to 24, so its body
        // box from -8 to 0 sits right on it.
        wolf.func_78793_a(0.0F, 20.0F, 0.0F);
        wolf.func_78784_a(0, 16).func_178769_a(-3.0F, -8.0F, -2.0F, 6, 8, 6, false);
        // The head, -14 to -8, sits directly on the body, and the snout at z -7 to -4 juts out in
        // front of the head's -4 face.
        wolf.func_78784_a(24, 16).func_178769_a(-3.0F, -14.0F, -4.0F, 6, 6, 4, false);
        wolf.func_78784_a(24, 26).func_178769_a(-1.5F, -11.0F, -7.0F, 3, 3, 3, false);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        plinth.func_78785_a(scale);
        wolf.func_78785_a(scale);
    }
}
