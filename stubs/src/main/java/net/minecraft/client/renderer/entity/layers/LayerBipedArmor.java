// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.layers.LayerBipedArmor.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;

/** Armour for bipeds: leggings at size 0.5, the rest at size 1. */
public class LayerBipedArmor extends LayerArmorBase<ModelBiped> {
    public LayerBipedArmor(RenderLivingBase<?> rendererIn) {
        super(rendererIn);
    }

    @Override
    protected void initArmor() {
        modelLeggings = new ModelBiped(0.5F);
        modelArmor = new ModelBiped(1.0F);
    }
}
