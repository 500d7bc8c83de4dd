/*
 * Draws EntitySleepingBody as its owner lying down. The owner takes this body's tick count and
 * position, several of its fields are set equal to its own partner fields, and the remaining
 * animation fields are cleared. The owner's own renderer then draws it inside a pushed matrix that
 * carries this class's lying-down rotations. With no owner, it falls back to a plain biped. A
 * shared flag is raised while the owner is being drawn this way.
 */
package net.syvatro.witchery.client.renderer.entity

import java.util.concurrent.atomic.AtomicBoolean

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.model.ModelBiped
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.entity.Entity
import net.minecraft.util.math.MathHelper
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.entity.EntitySleepingBody

class RenderSleepingBody(renderManager: RenderManager) : RenderBiped<EntitySleepingBody>(renderManager, ModelBiped(0.0f), 0.5f) {
    override fun func_76986_a(entity: EntitySleepingBody, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        val reflected = entity.owner ?: return super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
        reflected.field_70173_aa = entity.field_70173_aa
        reflected.field_70165_t = entity.field_70165_t
        reflected.field_70163_u = entity.field_70163_u
        reflected.field_70161_v = entity.field_70161_v
        // Each of these copies one of the owner's own fields into another; the first three take
        // the position values just copied from the body. The fields after them are reset to false,
        // null or zero.
        reflected.field_70169_q = reflected.field_70165_t
        reflected.field_70167_r = reflected.field_70163_u
        reflected.field_70166_s = reflected.field_70161_v
        reflected.field_70126_B = reflected.field_70177_z
        reflected.field_70127_C = reflected.field_70125_A
        reflected.field_70758_at = reflected.field_70759_as
        reflected.field_70760_ar = reflected.field_70761_aq
        reflected.field_82175_bq = false
        reflected.field_184622_au = null
        reflected.field_70737_aN = 0
        reflected.field_70738_aO = 0
        reflected.field_70725_aQ = 0
        reflected.field_70732_aI = 0.0f
        reflected.field_70733_aJ = 0.0f
        reflected.field_184619_aG = 0.0f
        reflected.field_70721_aZ = 0.0f
        reflected.field_184618_aE = 0.0f
        // The push/pop pair keeps the rotations from func_77043_a to this draw alone. Translating
        // to x, y, z before them and back afterwards makes the body turn about its own render
        // position rather than the origin.
        GlStateManager.func_179094_E()
        GlStateManager.func_179137_b(x, y, z)
        func_77043_a(entity, 0.0f, entityYaw, partialTicks)
        GlStateManager.func_179137_b(-x, -y, -z)
        // Flag that the owner is currently being drawn as a sleeping body
        isRendering.set(true)
        // isRendering() exposes this flag to other code; it is true only while the owner's
        // renderer runs between these two lines.
        field_76990_c.func_78713_a<Entity>(reflected)?.func_76986_a(reflected, x, y, z, entityYaw, partialTicks)
        isRendering.set(false)
        GlStateManager.func_179121_F()
    }

    override fun func_77043_a(entityLiving: EntitySleepingBody, ageInTicks: Float, rotationYaw: Float, delta: Float) {
        // Lay the body down on its back
        GlStateManager.func_179109_b(0.9f, 0.25f, 0.0f)
        // These rotations use the body entity, not the owner, so the owner fields reset above do
        // not affect them.
        GlStateManager.func_179114_b(func_77037_a(entityLiving), 0.0f, 0.0f, 1.0f)
        GlStateManager.func_179114_b(func_77037_a(entityLiving), 0.0f, 1.0f, 0.0f)
        GlStateManager.func_179114_b(142.0f, -1.0f, 0.0f, 0.0f)
        GlStateManager.func_179114_b(180.0f - rotationYaw, 0.0f, 1.0f, 0.0f)
        GlStateManager.func_179114_b(180.0f, 1.0f, 1.0f, 0.0f)
        if (entityLiving.field_70725_aQ > 0) {
            // The extra turn grows with the square root and is capped at 1. field_70725_aQ = 10
            // with delta 0.5 gives 9.5 / 20 * 1.6 = 0.76, and the square root is about 0.87. At 14
            // with delta 0 the value is 1.04, whose root exceeds 1, so it is clamped to 1.
            var f3 = (entityLiving.field_70725_aQ + delta - 1.0f) / 20.0f * 1.6f
            f3 = MathHelper.func_76129_c(f3)
            if (f3 > 1.0f)
                f3 = 1.0f
            GlStateManager.func_179114_b(f3 * func_77037_a(entityLiving), 0.0f, 1.0f, 0.0f)
        } else {
            // The name goes through TextFormatting.func_110646_a before an exact match. A match
            // raises the body by field_70131_O + 0.1 and flips it 180 degrees about z.
            val s = TextFormatting.func_110646_a(entityLiving.func_70005_c_())
            if ("Dinnerbone" == s || "Grumm" == s) {
                GlStateManager.func_179109_b(0.0f, entityLiving.field_70131_O + 0.1f, 0.0f)
                GlStateManager.func_179114_b(180.0f, 0.0f, 0.0f, 1.0f)
            }
        }
    }

    /**
     * Returns the owner's func_110306_p only when the owner is an AbstractClientPlayer, and null
     * otherwise.
     */
    override fun func_110775_a(entity: EntitySleepingBody) = (entity.owner as? AbstractClientPlayer)?.func_110306_p()

    companion object {
        // Kept in the companion, so every RenderSleepingBody instance shares one flag.
        private val isRendering = AtomicBoolean()

        fun isRendering() = isRendering
    }
}
