// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.resource.ISelectiveResourceReloadListener.
package net.minecraftforge.client.resource;

public interface ISelectiveResourceReloadListener extends net.minecraft.client.resources.IResourceManagerReloadListener {
}
