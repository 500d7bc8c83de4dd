// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.ICustomModelLoader.
package net.minecraftforge.client.model;

import java.util.function.Predicate;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.client.resource.VanillaResourceType;

/** Loads the models whose locations it accepts. */
public interface ICustomModelLoader extends net.minecraftforge.client.resource.ISelectiveResourceReloadListener {
    @Override
    void onResourceManagerReload(IResourceManager resourceManager);

    @Override
    default void onResourceManagerReload(IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate) {
        if (resourcePredicate.test(VanillaResourceType.MODELS)) onResourceManagerReload(resourceManager);
    }

    boolean accepts(ResourceLocation modelLocation);

    IModel loadModel(ResourceLocation modelLocation) throws Exception;
}
