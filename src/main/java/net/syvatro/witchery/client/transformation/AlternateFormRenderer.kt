/*
 * Contract for drawing a player in an alternate form. render draws the body, while the defaulted
 * methods let an implementation skip rendering, hide the first-person arm, or draw its own arm,
 * which by default draws nothing.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.util.EnumHandSide
import net.syvatro.witchery.extensions.PlayerExtendedData

import org.jetbrains.annotations.Contract

interface AlternateFormRenderer {
    fun render(player: AbstractClientPlayer, renderer: RenderPlayer, deltaTicks: Float, gui: Boolean, fakeMovement: Boolean = false)

    @JvmDefault
    @Contract(pure = true)
    fun shouldRenderArm() = true

    @JvmDefault
    fun renderArm(renderer: RenderPlayer, playerEx: PlayerExtendedData, hand: EnumHandSide, equipProgress: Float, swingProgress: Float, delta: Float) {
    }

    @JvmDefault
    @Contract(pure = true)
    fun shouldRender(playerEx: PlayerExtendedData) = true
}
