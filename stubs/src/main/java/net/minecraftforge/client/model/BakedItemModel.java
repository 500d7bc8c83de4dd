// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.BakedItemModel.
package net.minecraftforge.client.model;

public class BakedItemModel implements net.minecraft.client.renderer.block.model.IBakedModel {
}
