// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderBoat.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.item.EntityBoat;
import net.minecraft.util.ResourceLocation;

/** Draws boats (nothing reaches a screen); the texture is the oak boat's. */
public class RenderBoat extends Render<EntityBoat> {
    private static final ResourceLocation BOAT_TEXTURE = new ResourceLocation("textures/entity/boat/boat_oak.png");

    public RenderBoat(RenderManager renderManagerIn) {
        super(renderManagerIn);
        this.shadowSize = 0.5F;
    }

    @Override
    protected ResourceLocation func_110775_a(EntityBoat entity) { return BOAT_TEXTURE; }
}
