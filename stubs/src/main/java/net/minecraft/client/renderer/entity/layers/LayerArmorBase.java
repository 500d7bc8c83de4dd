// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.layers.LayerArmorBase.
package net.minecraft.client.renderer.entity.layers;

public abstract class LayerArmorBase<T extends net.minecraft.client.model.ModelBase> implements net.minecraft.client.renderer.entity.layers.LayerRenderer<net.minecraft.entity.EntityLivingBase> {
}
