// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.ICustomModelLoader.
package net.minecraftforge.client.model;

public interface ICustomModelLoader extends net.minecraft.client.resources.IResourceManagerReloadListener {
}
