// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.layers.LayerArmorBase.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

/** Draws worn armour with its own leggings and armour models (nothing reaches a screen). */
public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
    protected T modelLeggings;
    protected T modelArmor;
    private final RenderLivingBase<?> renderer;

    public LayerArmorBase(RenderLivingBase<?> rendererIn) {
        this.renderer = rendererIn;
        initArmor();
    }

    protected abstract void initArmor();

    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (T model : java.util.Arrays.asList(modelLeggings, modelArmor)) {
            model.setModelAttributes(renderer.getMainModel());
            model.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
        }
    }

    @Override
    public boolean func_177142_b() { return false; }
}
