/*
 * Draws a player in bat form through a proxy bat entity at 0.8 scale. The bat is kept unhung in
 * both the world and GUI copies, and the first-person arm is hidden.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderBat
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.entity.passive.EntityBat
import net.minecraft.entity.player.EntityPlayer

class BatAlternateFormRenderer : EntityAlternateFormRenderer<EntityBat, RenderBat>(::RenderBat, EntityBat::class.java) {
    /**
     * Advances by 0.3 each GUI render and is truncated into ticksExisted, so the GUI bat's age
     * rises by one about every three or four renders.
     */
    private var tick = 0.0

    override fun syncPlayer(player: EntityPlayer, gui: Boolean) {
        super.syncPlayer(player, gui)
        proxyEntity.isBatHanging = false
    }

    override fun render(player: AbstractClientPlayer, renderer: RenderPlayer, deltaTicks: Float, gui: Boolean, fakeMovement: Boolean) {
        GlStateManager.pushMatrix()
        GlStateManager.scale(0.8f, 0.8f, 0.8f)
        super.render(player, renderer, deltaTicks, gui, fakeMovement)
        GlStateManager.popMatrix()
    }

    override fun handleGuiRendering(player: EntityPlayer) {
        super.handleGuiRendering(player)

        proxyGuiEntity.isBatHanging = false
        proxyGuiEntity.ticksExisted = tick.toInt()

        tick += 0.3
    }

    override fun shouldRenderArm() = false
}
