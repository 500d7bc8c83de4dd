/*
 * Renders a player in bat form through the shared entity-form renderer. It scales the model down,
 * draws no arm, and advances a tick counter only for the GUI proxy.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderBat
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.entity.passive.EntityBat
import net.minecraft.entity.player.EntityPlayer

class BatFormRenderer : EntityFormRenderer<EntityBat, RenderBat>(EntityBat::class.java) {
    override fun shouldRenderArm() = false

    override fun syncPlayer(player: EntityPlayer, gui: Boolean) {
        super.syncPlayer(player, gui)
        // Runs after super.syncPlayer, so this func_82236_f(false) is the last value set on the
        // proxy entity.
        proxyEntity.func_82236_f(false)
    }

    override fun render(player: AbstractClientPlayer, renderer: RenderPlayer, deltaTicks: Float, gui: Boolean, fakeMovement: Boolean) {
        // The push and pop around the 0.8 scale keep it limited to this draw, so later rendering
        // is not shrunk.
        GlStateManager.func_179094_E()

        GlStateManager.func_179152_a(0.8F, 0.8F, 0.8F)

        super.render(player, renderer, deltaTicks, gui, fakeMovement)

        GlStateManager.func_179121_F()
    }

    /**
     * Grows by 0.3 on each GUI render, and toInt truncates it. Calls one to four give 0.0, 0.3,
     * 0.6 and 0.9, which all become 0; the fifth call gives 1.2, which becomes 1.
     */
    private var tick = 0.0

    override fun handleGuiRendering(player: EntityPlayer) {
        super.handleGuiRendering(player)

        proxyGuiEntity.func_82236_f(false)
        proxyGuiEntity.field_70173_aa = this.tick.toInt()

        tick += 0.3
    }
}
