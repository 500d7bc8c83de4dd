// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.IModel.
package net.minecraftforge.client.model;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

/** An unbaked model: names its textures and bakes into an IBakedModel. */
public interface IModel {
    default Collection<ResourceLocation> getDependencies() { return Collections.emptyList(); }
    default Collection<ResourceLocation> getTextures() { return Collections.emptyList(); }
    IBakedModel bake(IModelState state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter);
    default IModelState getDefaultState() { return net.minecraftforge.common.model.TRSRTransformation.identity(); }
}
