// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderSnowball.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/** Draws a thrown entity as a flat item (nothing reaches a screen). */
public class RenderSnowball<T extends Entity> extends Render<T> {
    protected final Item item;
    private final RenderItem itemRenderer;

    public RenderSnowball(RenderManager renderManagerIn, Item itemIn, RenderItem itemRendererIn) {
        super(renderManagerIn);
        this.item = itemIn;
        this.itemRenderer = itemRendererIn;
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) { return TextureMap.LOCATION_BLOCKS_TEXTURE; }
}
