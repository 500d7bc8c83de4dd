// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.PerspectiveMapWrapper.
package net.minecraftforge.client.model;

public class PerspectiveMapWrapper implements net.minecraft.client.renderer.block.model.IBakedModel {
}
