/*
 * Contract for drawing a player in a creature form. Only render must be implemented. Arm drawing,
 * the visibility check and the optional post shader have defaults that implementations override.
 */
package net.syvatro.witchery.client.transformation

import kotlin.jvm.JvmDefault

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.util.EnumHandSide
import net.syvatro.witchery.client.shaders.WitcheryPostShader
import net.syvatro.witchery.extensions.PlayerExtendedData

import org.jetbrains.annotations.Contract

interface CreatureFormRenderer {
    /**
     * Callers that leave out fakeMovement pass false; overriding methods take this default without
     * restating it.
     */
    fun render(player: AbstractClientPlayer, renderer: RenderPlayer, deltaTicks: Float, gui: Boolean, fakeMovement: Boolean = false)

    @JvmDefault
    @Contract(pure = true)
    fun shouldRenderArm() = true

    @JvmDefault
    fun renderArm(
            renderer: RenderPlayer,
            playerEx: PlayerExtendedData,
            hand: EnumHandSide,
            equipProgress: Float,
            swingProgress: Float,
            delta: Float) {
        // No arm is rendered by default
    }

    @JvmDefault
    @Contract(pure = true)
    fun shouldRender(playerEx: PlayerExtendedData) = true

    /**
     * Null by default, meaning the form applies no post shader.
     */
    val shader: WitcheryPostShader?
        get() = null
}
