// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderBiped.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

/** Draws a biped mob with its held items; the default texture is the default player skin. */
public class RenderBiped<T extends EntityLiving> extends RenderLiving<T> {
    private static final ResourceLocation DEFAULT_RES_LOC = new ResourceLocation("textures/entity/steve.png");

    public RenderBiped(RenderManager renderManagerIn, ModelBiped modelBipedIn, float shadowSize) {
        super(renderManagerIn, modelBipedIn, shadowSize);
        addLayer(new LayerHeldItem(this));
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) { return DEFAULT_RES_LOC; }

    @Override
    public void func_82422_c() {}
}
