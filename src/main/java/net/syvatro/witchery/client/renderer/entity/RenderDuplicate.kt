/*
 * Renders a duplicate as a player model whose skin and arm width follow its reflected id. With an
 * id, it uses that id's default skin and the slim or wide model to match. Without one, it uses the
 * wide model and the fixed default skin.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.model.ModelPlayer
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.resources.DefaultPlayerSkin
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.passive.EntityDuplicate

class RenderDuplicate(dispatcher: RenderManager) : RenderReflectiveEntity<EntityDuplicate>(dispatcher, ModelPlayer(0.0f, false)) {
    /**
     * Keeps the wide model passed to the constructor so it can be restored after the slim one has
     * been swapped in.
     */
    private val defaultModel = this.field_77045_g
    private val slimModel = ModelPlayer(0.0f, true)

    @Override
    override fun func_76986_a(entity: EntityDuplicate, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        val wth = entity.reflectedId

        // One renderer serves all duplicates, so the model is reassigned on every call. Without
        // this, a slim model set for one entity would stay in place for the next.
        this.field_77045_g = if (wth != null) {
            val isSlim = DefaultPlayerSkin.func_177332_b(wth) == "slim"

            if (isSlim) slimModel else defaultModel
        } else defaultModel

        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }

    @Override
    override fun func_110775_a(entity: EntityDuplicate): ResourceLocation {
        val profile = entity.reflectedId
        return if (profile != null) {
            DefaultPlayerSkin.func_177334_a(profile) ?: DefaultPlayerSkin.func_177335_a()
        } else DefaultPlayerSkin.func_177335_a()
    }
}
