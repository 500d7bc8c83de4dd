package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.model.ModelBase
import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.EntityIllusion

/**
 * An illusion looks like the mob it imitates: that mob's model and texture, handed in.
 */
class RenderIllusion(renderManager: RenderManager, model: ModelBase, private val texture: ResourceLocation) : RenderLiving<EntityIllusion>(renderManager, model, 0.5f) {
    override fun func_110775_a(entity: EntityIllusion) = texture
}
