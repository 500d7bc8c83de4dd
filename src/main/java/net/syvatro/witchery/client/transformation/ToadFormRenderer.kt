/*
 * Renders the toad form through the shared entity-form renderer with an EntityToad proxy and draws
 * no first-person arm.
 */
package net.syvatro.witchery.client.transformation

import net.syvatro.witchery.client.renderer.entity.RenderToad
import net.syvatro.witchery.entity.passive.EntityToad

class ToadFormRenderer : EntityFormRenderer<EntityToad, RenderToad>(EntityToad::class.java) {
    override fun shouldRenderArm() = false
}
