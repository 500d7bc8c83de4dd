/*
 * Renders the werewolf form by driving a werewolf entity and renderer through the shared
 * alternate-form base. Each sync mirrors the player's riding state into the proxy's sitting flag.
 * The first-person arm is drawn with the werewolf model's matching biped arm.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumHandSide
import net.syvatro.witchery.client.renderer.entity.RenderWerewolf
import net.syvatro.witchery.client.renderer.entity.model.ModelWerewolf
import net.syvatro.witchery.entity.EntityWerewolf
import net.syvatro.witchery.extensions.PlayerExtendedData

class WolfmanAlternateFormRenderer : EntityAlternateFormRenderer<EntityWerewolf, RenderWerewolf>(::RenderWerewolf, EntityWerewolf::class.java) {
    override fun syncPlayer(player: EntityPlayer, gui: Boolean) {
        super.syncPlayer(player, gui)

        proxyEntity.isSitting = player.isRiding
    }

    override fun renderArm(
        renderer: RenderPlayer,
        playerEx: PlayerExtendedData,
        hand: EnumHandSide,
        equipProgress: Float,
        swingProgress: Float,
        delta: Float
    ) {
        super.renderArm(renderer, playerEx, hand, equipProgress, swingProgress, delta)

        val model = proxyRenderer.mainModel as ModelWerewolf
        // The right hand maps to the right arm, and any other hand to the left.
        val arm = if (hand == EnumHandSide.RIGHT) model.bipedRightArm else model.bipedLeftArm

        proxyRenderer.bindTexture(RenderWerewolf.TEXTURE)

        prepareArmRendering(playerEx.entity, delta)

        // Added after prepareArmRendering, so the extra 0.262 rad tilt stacks on its result.
        arm.rotateAngleX += 0.262f

        arm.render(0.0625f)
    }
}
