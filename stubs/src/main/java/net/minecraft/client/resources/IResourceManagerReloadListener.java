// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.IResourceManagerReloadListener.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
    void onResourceManagerReload(IResourceManager resourceManager);
}
