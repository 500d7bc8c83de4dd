/*
 * Draws a player in werewolf form by syncing and rendering a proxy EntityWerewolf with
 * RenderWerewolf, and supplies the wolfman post-processing shader for that form. syncPlayer runs
 * the base sync first and then copies the riding state. renderArm runs the base arm setup first
 * and then draws one werewolf arm in first person.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumHandSide
import net.syvatro.witchery.client.renderer.entity.RenderWerewolf
import net.syvatro.witchery.client.renderer.entity.model.ModelWerewolf
import net.syvatro.witchery.client.shaders.WitcheryPostShader
import net.syvatro.witchery.client.shaders.WitcheryPostShaders
import net.syvatro.witchery.entity.EntityWerewolf
import net.syvatro.witchery.extensions.PlayerExtendedData

class WolfmanFormRenderer :
    EntityFormRenderer<EntityWerewolf, RenderWerewolf>(EntityWerewolf::class.java) {
    override val shader: WitcheryPostShader get() {
        return WitcheryPostShaders.WOLFMAN_VISION
    }

    override fun syncPlayer(player: EntityPlayer, gui: Boolean) {
        super.syncPlayer(player, gui)

        // The proxy sits whenever the player rides, so the model takes its riding pose.
        proxyEntity.isSitting = player.isRiding
    }

    override fun renderArm(
        renderer: RenderPlayer,
        playerEx: PlayerExtendedData,
        hand: EnumHandSide,
        equipProgress: Float,
        swingProgress: Float,
        delta: Float,
    ) {
        super.renderArm(renderer, playerEx, hand, equipProgress, swingProgress, delta)

        val bipedRightArm = proxyRenderer.mainModel as ModelWerewolf

        //Resets the arms render state so it doesn't change the player
        bipedRightArm.isSneak = false
        bipedRightArm.isRiding = false

        // The arm matches the hand side being drawn, so the left hand gets the model's left arm.
        val arm = (if (hand == EnumHandSide.RIGHT) bipedRightArm.bipedRightArm else bipedRightArm.bipedLeftArm)

        proxyRenderer.bindTexture(RenderWerewolf.TEXTURE)
        // The texture is bound before the arm pose is prepared, so the arm draws with the werewolf
        // skin.
        prepareArmRendering(playerEx.entity as EntityPlayer, delta)

        // Tilts the arm forward by 0.262 radians, about 15 degrees, then draws it at 0.0625, which
        // is one sixteenth of a block per model unit.
        arm.rotateAngleX += 0.262f
        arm.render(0.0625f)
    }

}
