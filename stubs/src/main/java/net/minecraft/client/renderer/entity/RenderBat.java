// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderBat.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

/** Draws bats (nothing reaches a screen). */
public class RenderBat extends RenderLiving<net.minecraft.entity.passive.EntityBat> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/bat.png");

    public RenderBat(RenderManager renderManagerIn) {
        super(renderManagerIn, new net.minecraft.client.model.ModelBase() { }, 0.25F);
    }

    @Override
    protected ResourceLocation func_110775_a(net.minecraft.entity.passive.EntityBat entity) { return TEXTURE; }
}
