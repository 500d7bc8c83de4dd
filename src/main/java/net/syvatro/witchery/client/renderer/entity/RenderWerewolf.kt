/*
 * Draws werewolves as bipeds. Before each render, the entity's sneaking state is copied into the
 * model that the renderer shares across all werewolves.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelWerewolf
import net.syvatro.witchery.entity.EntityWerewolf

class RenderWerewolf(manager: RenderManager) : RenderBiped<EntityWerewolf>(manager, ModelWerewolf(), 0.5f) {
    /**
     * The flag is set on every call because the model instance is reused. Without it, one
     * werewolf's pose would carry over to the next.
     */
    override fun doRender(entity: EntityWerewolf, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        (mainModel as ModelWerewolf).isSneak = entity.isSneaking
        super.doRender(entity, x, y, z, entityYaw, partialTicks)
    }

    override fun getEntityTexture(entity: EntityWerewolf): ResourceLocation {
        return TEXTURE
    }

    companion object {
        /**
         * This makes TEXTURE a plain static field for Java callers.
         */
        @JvmField
        val TEXTURE = ResourceLocation("witchery", "textures/entity/werewolf.png")
    }
}
