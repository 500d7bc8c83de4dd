// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.resource.ISelectiveResourceReloadListener.
package net.minecraftforge.client.resource;

import java.util.function.Predicate;
import net.minecraft.client.resources.IResourceManager;

/** A reload listener told which kinds of resources changed; a plain reload changes all kinds. */
public interface ISelectiveResourceReloadListener extends net.minecraft.client.resources.IResourceManagerReloadListener {
    @Override
    default void onResourceManagerReload(IResourceManager resourceManager) {
        onResourceManagerReload(resourceManager, type -> true);
    }

    void onResourceManagerReload(IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate);
}
