// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderVillager.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

/** Draws villagers (nothing reaches a screen). */
public class RenderVillager extends RenderLiving<net.minecraft.entity.passive.EntityVillager> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/villager/villager.png");

    public RenderVillager(RenderManager renderManagerIn) {
        super(renderManagerIn, new net.minecraft.client.model.ModelBase() { }, 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(net.minecraft.entity.passive.EntityVillager entity) { return TEXTURE; }
}
