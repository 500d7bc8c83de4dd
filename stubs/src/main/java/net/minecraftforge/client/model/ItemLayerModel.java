// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.ItemLayerModel.
package net.minecraftforge.client.model;

import com.google.common.collect.ImmutableList;
import java.util.Optional;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraftforge.common.model.TRSRTransformation;

/** Flat item models made from sprite layers. */
public final class ItemLayerModel {
    private ItemLayerModel() {}

    /** The front and back faces of one sprite layer (vertex data is a renderer's work, so it stays empty). */
    public static ImmutableList<BakedQuad> getQuadsForSprite(int tint, TextureAtlasSprite sprite, VertexFormat format, Optional<TRSRTransformation> transform) {
        return ImmutableList.of(
                new BakedQuad(new int[0], tint, net.minecraft.util.EnumFacing.NORTH, sprite),
                new BakedQuad(new int[0], tint, net.minecraft.util.EnumFacing.SOUTH, sprite));
    }
}
