/*
 * Draws hellhounds with their own model and one fixed texture, and hands the model a constant
 * rotation value.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelHellhound
import net.syvatro.witchery.entity.monster.EntityHellhound

class RenderHellhound(renderManager: RenderManager) : RenderLiving<EntityHellhound>(renderManager, ModelHellhound(), 0.5f) {
    // Fixed rotation value handed to the model instead of the entity's age
    override fun func_77044_a(entity: EntityHellhound, partialTicks: Float): Float {
        // Because this value is constant, the model gets the same input on every frame, so any
        // motion driven by it stays still.
        return 1.5393804f
    }

    override fun func_110775_a(entity: EntityHellhound) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/hellhound.png")
    }
}
