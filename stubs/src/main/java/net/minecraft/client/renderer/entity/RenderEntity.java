// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderEntity.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

/** Draws any entity as a plain box: the renderer of entities whose classes have none nearer (nothing reaches a screen). */
public class RenderEntity extends Render<Entity> {
    public RenderEntity(RenderManager renderManagerIn) {
        super(renderManagerIn);
    }
}
