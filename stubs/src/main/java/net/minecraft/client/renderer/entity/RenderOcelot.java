// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderOcelot.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

/** Draws ocelots (nothing reaches a screen). */
public class RenderOcelot extends RenderLiving<net.minecraft.entity.passive.EntityOcelot> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cat/ocelot.png");

    public RenderOcelot(RenderManager renderManagerIn) {
        super(renderManagerIn, new net.minecraft.client.model.ModelBase() { }, 0.4F);
    }

    @Override
    protected ResourceLocation func_110775_a(net.minecraft.entity.passive.EntityOcelot entity) { return TEXTURE; }
}
