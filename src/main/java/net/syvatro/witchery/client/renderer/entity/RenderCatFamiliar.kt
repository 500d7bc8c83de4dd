/*
 * Renders cat familiars with the ocelot renderer and first calls the familiar's own color method.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.entity.RenderOcelot
import net.minecraft.entity.passive.EntityOcelot
import net.syvatro.witchery.entity.passive.EntityCatFamiliar

class RenderCatFamiliar(renderManager: RenderManager) : RenderOcelot(renderManager) {
    override fun func_76986_a(entity: EntityOcelot, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        // Only familiars get the color call, with three equal 0.624 values and 0.4 last. Any other
        // ocelot passes through to the ocelot renderer unchanged.
        if (entity is EntityCatFamiliar) {
            entity.color(0.624f, 0.624f, 0.624f, 0.4f)
        }

        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }
}
