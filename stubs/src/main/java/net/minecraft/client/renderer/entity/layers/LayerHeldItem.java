// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.layers.LayerHeldItem.
package net.minecraft.client.renderer.entity.layers;

public class LayerHeldItem implements net.minecraft.client.renderer.entity.layers.LayerRenderer<net.minecraft.entity.EntityLivingBase> {
}
