/*
 * Renders the wolf form by driving a vanilla wolf entity and renderer through the shared
 * alternate-form base. Each sync copies the player's riding state onto the proxy wolf's sitting
 * flag. The first-person arm is drawn as one of the wolf model's legs, after the base arm setup
 * and extra GL transforms.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.model.ModelWolf
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.client.renderer.entity.RenderWolf
import net.minecraft.entity.passive.EntityWolf
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumHandSide
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.extensions.PlayerExtendedData

class WolfAlternateFormRenderer : EntityAlternateFormRenderer<EntityWolf, RenderWolf>(::RenderWolf, EntityWolf::class.java) {
    private val wolfTexture = ResourceLocation("textures/entity/wolf/wolf.png")

    override fun syncPlayer(player: EntityPlayer, gui: Boolean) {
        super.syncPlayer(player, gui)

        // A riding player shows the wolf's sitting pose.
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

        val model = proxyRenderer.mainModel as ModelWolf
        val leg = if (hand == EnumHandSide.RIGHT) model.wolfLeg3 else model.wolfLeg4

        // Rotates 20 degrees about X, then moves and stretches the leg to fit first-person view.
        GlStateManager.rotate(-20f, 1F, 0F, 0F)
        GlStateManager.translate(0F, -0.95F, 0.5f)
        GlStateManager.scale(1.2f, 1.3f, 1.2f)

        proxyRenderer.bindTexture(wolfTexture)

        prepareArmRendering(playerEx.entity, delta)

        // Adding about 15 degrees after prepareArmRendering stacks the tilt on whatever angle that
        // call leaves.
        leg.rotateAngleX += 0.262f

        // 0.0625 is 1/16, the usual model scale.
        leg.render(0.0625f)
    }
}
