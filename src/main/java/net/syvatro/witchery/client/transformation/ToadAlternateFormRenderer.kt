/*
 * Supplies the toad form's renderer through the shared alternate-form base, with first-person arm
 * rendering turned off.
 */
package net.syvatro.witchery.client.transformation

import net.syvatro.witchery.client.renderer.entity.RenderToad
import net.syvatro.witchery.entity.passive.EntityToad

class ToadAlternateFormRenderer : EntityAlternateFormRenderer<EntityToad, RenderToad>(::RenderToad, EntityToad::class.java) {
    override fun shouldRenderArm() = false
}
