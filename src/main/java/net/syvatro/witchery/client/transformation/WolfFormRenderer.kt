/*
 * Renders the wolf form through an EntityWolf proxy and applies the WOLF_VISION shader. It draws
 * one wolf leg in place of the first-person arm. syncPlayer copies the player's func_184218_aH
 * onto the proxy. renderArm positions, textures and poses the leg before drawing it.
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
import net.syvatro.witchery.client.shaders.WitcheryPostShader
import net.syvatro.witchery.client.shaders.WitcheryPostShaders
import net.syvatro.witchery.extensions.PlayerExtendedData

class WolfFormRenderer : EntityFormRenderer<EntityWolf, RenderWolf>(EntityWolf::class.java) {
    override val shader: WitcheryPostShader
        get() = WitcheryPostShaders.WOLF_VISION

    override fun syncPlayer(player: EntityPlayer, gui: Boolean) {
        super.syncPlayer(player, gui)
        // Runs after super.syncPlayer, so the player's func_184218_aH value is the last thing
        // written to the proxy's func_70904_g.
        proxyEntity.func_70904_g(player.func_184218_aH())
    }

    override fun renderArm(renderer: RenderPlayer, playerEx: PlayerExtendedData, hand: EnumHandSide, equipProgress: Float, swingProgress: Float, delta: Float) {
        super.renderArm(renderer, playerEx, hand, equipProgress, swingProgress, delta)

        val model = proxyRenderer.func_177087_b() as ModelWolf

        // The right side uses field_78182_e of the wolf model, and the left side uses
        // field_78179_f.
        val leg = if (hand == EnumHandSide.RIGHT) model.field_78182_e else model.field_78179_f

        // Rotates -20 about X, moves by 0 / -0.95 / 0.5, then scales by 1.2 / 1.3 / 1.2. Each step
        // acts in the frame left by the one before it, so reordering them moves the leg.
        GlStateManager.func_179114_b(-20F, 1F, 0F, 0F)
        GlStateManager.func_179109_b(0.0F, -0.95F, 0.5F)
        GlStateManager.func_179152_a(1.2F, 1.3F, 1.2F)

        proxyRenderer.func_110776_a(wolfTexture)

        prepareArmRendering((playerEx.entity as EntityPlayer), delta)

        // Added after prepareArmRendering, so this 0.262 offset applies on top of that call's
        // work; the leg is then drawn with 0.0625 passed to func_78785_a.
        leg.field_78795_f += 0.262F
        leg.func_78785_a(0.0625F)
    }

    /**
     * A property initialiser, so it is set when the object is built and is ready before any
     * renderArm call.
     */
    private val wolfTexture = ResourceLocation("textures/entity/wolf/wolf.png")
}
