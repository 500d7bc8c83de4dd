// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.layers.LayerBipedArmor.
package net.minecraft.client.renderer.entity.layers;

public class LayerBipedArmor extends net.minecraft.client.renderer.entity.layers.LayerArmorBase<net.minecraft.client.model.ModelBiped> {
}
