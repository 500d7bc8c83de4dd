// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderWolf.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

/** Draws wolves (nothing reaches a screen). */
public class RenderWolf extends RenderLiving<net.minecraft.entity.passive.EntityWolf> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wolf/wolf.png");

    public RenderWolf(RenderManager renderManagerIn) {
        super(renderManagerIn, new net.minecraft.client.model.ModelWolf(), 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(net.minecraft.entity.passive.EntityWolf entity) { return TEXTURE; }
}
