// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.block.model.IBakedModel.
package net.minecraft.client.renderer.block.model;

import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/** A model ready to draw: its quads, particle sprite and item overrides. */
public interface IBakedModel {
    List<BakedQuad> getQuads(IBlockState state, EnumFacing side, long rand);
    boolean isAmbientOcclusion();
    boolean isGui3d();
    boolean isBuiltInRenderer();
    TextureAtlasSprite getParticleTexture();
    ItemOverrideList getOverrides();
    default ItemCameraTransforms getItemCameraTransforms() { return ItemCameraTransforms.DEFAULT; }
}
