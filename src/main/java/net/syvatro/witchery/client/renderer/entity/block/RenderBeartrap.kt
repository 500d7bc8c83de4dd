/*
 * Draws a beartrap's model centred in its block and flipped upside down. Metadata bit 2 swings the
 * two jaw sides out in opposite directions, and bit 1 turns the trap a quarter turn. When the trap
 * is invisible to the local player, the model is tinted with the configured alpha, and blending is
 * turned on so that alpha shows.
 */
package net.syvatro.witchery.client.renderer.entity.block

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntityBeartrap
import net.syvatro.witchery.client.renderer.entity.block.model.ModelBeartrap
import net.syvatro.witchery.config.WitcheryConfigOptions

class RenderBeartrap : TileEntitySpecialRenderer<TileEntityBeartrap>() {
    private val model = ModelBeartrap()
    
    override fun func_192841_a(entity: TileEntityBeartrap, x: Double, y: Double, z: Double, delta: Float, destroyStage: Int, alpha: Float) {
        GlStateManager.func_179094_E()
        GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5)
        GlStateManager.func_179114_b(180f, 0f, 0f, 1f)
        GlStateManager.func_179109_b(0f, -1f, 0f)
        
        // Both branches write the jaw angles because this model instance is shared by every trap
        // drawn, so a pose left over from the previous trap would otherwise carry over.
        if (entity.func_145830_o() && entity.func_145832_p() and 2 > 0) {
            model.northSide.field_78795_f = -1.309f
            model.southSide.field_78795_f = 1.309f
        } else {
            model.northSide.field_78795_f = 0f
            model.southSide.field_78795_f = 0f
        }
        
        if (entity.func_145830_o()) {
            if (entity.func_145832_p() and 1 > 0)
                GlStateManager.func_179114_b(90f, 0f, 1f, 0f)
            if (entity.invisibleTo(Minecraft.func_71410_x().field_71439_g))
                // The config value is a percentage, so 40 gives an alpha of 0.4.
                GlStateManager.func_179131_c(1f, 1f, 1f, WitcheryConfigOptions.mantrapAlpha.toFloat() / 100)
        }
        
        GlStateManager.func_179147_l()
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA)
        GlStateManager.func_179141_d()
        func_147499_a(TEXTURE)
        model.func_78088_a(null, 0f, 0f, 0f, 0f, 0f, 0.0625f)
        // The colour goes back to opaque white after drawing so the tint does not reach anything
        // drawn later.
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
        GlStateManager.func_179084_k()
        GlStateManager.func_179121_F()
    }
    
    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/block/beartrap.png")
    }
}
