// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderEntityItem.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.ResourceLocation;

/** Draws dropped items with the item renderer (nothing reaches a screen). */
public class RenderEntityItem extends Render<EntityItem> {
    private final RenderItem itemRenderer;

    public RenderEntityItem(RenderManager renderManagerIn, RenderItem itemRendererIn) {
        super(renderManagerIn);
        this.itemRenderer = itemRendererIn;
        this.shadowSize = 0.15F;
        this.shadowOpaque = 0.75F;
    }

    @Override
    protected ResourceLocation func_110775_a(EntityItem entity) { return TextureMap.LOCATION_BLOCKS_TEXTURE; }
}
