/*
 * Renders EntityLilith with one of two models and two textures, picked on every call from
 * entity.isFriendly. func_76986_a swaps the active model in field_77045_g before delegating, and
 * func_110775_a uses the same test, so model and texture always agree.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelLilith
import net.syvatro.witchery.entity.monster.EntityLilith

class RenderLilith(dispatcher: RenderManager) : RenderLiving<EntityLilith>(dispatcher, ModelLilith.Naga(), 0.5f) {
    /**
     * Keeps the Naga model passed to the constructor, because field_77045_g is overwritten on
     * every draw and that model would otherwise be lost.
     */
    private val nagaModel = field_77045_g
    private val humanModel = ModelLilith.Human()

    override fun func_76986_a(entity: EntityLilith, x: Double, y: Double, z: Double, yaw: Float, delta: Float) {
        // A friendly Lilith is drawn in human form, otherwise as a naga
        field_77045_g = if (entity.isFriendly) humanModel else nagaModel
        super.func_76986_a(entity, x, y, z, yaw, delta)
    }

    override fun func_110775_a(entity: EntityLilith) = if (entity.isFriendly) HUMAN_TEXTURE else NAGA_TEXTURE

    companion object {
        private val NAGA_TEXTURE = ResourceLocation("witchery", "textures/entity/lilith/naga.png")
        private val HUMAN_TEXTURE = ResourceLocation("witchery", "textures/entity/lilith/human.png")
    }
}
