// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.IReloadableResourceManager.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void reloadResources(java.util.List<IResourcePack> packs);
    void registerReloadListener(IResourceManagerReloadListener listener);
}
