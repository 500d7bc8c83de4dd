/*
 * Base renderer for entities that can stand in for another figure. With no reflected object, it
 * renders as an ordinary biped. Otherwise it copies the entity's tick count, position, rotation
 * and animation fields, both hand contents and the active-hand state onto the reflected object,
 * then asks the render manager for that object's own renderer. These values are written straight
 * into the reflected object and nothing here resets them, so after each draw it carries this
 * entity's state. Subclasses supply only the texture for the biped path.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.Minecraft
import net.minecraft.client.model.ModelBiped
import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLiving
import net.minecraft.util.EnumHand
import net.syvatro.witchery.entity.ReflectiveEntity
import net.syvatro.witchery.resources.AlternateFormStatManager
import net.syvatro.witchery.util.extension

abstract class RenderReflectiveEntity<T>(
    renderManager: RenderManager,
    bipedModel: ModelBiped
) : RenderBiped<T>(renderManager, bipedModel, 0.5f) where T : EntityLiving, T : ReflectiveEntity {
    override fun func_76986_a(entity: T, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        val reflected = entity.reflected
        if (reflected == null) {
            super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
        } else {
            // Copy the entity's state onto the reflected player and draw the player in its place
            reflected.field_70173_aa = entity.field_70173_aa
            reflected.field_70165_t = entity.field_70165_t
            reflected.field_70163_u = entity.field_70163_u
            reflected.field_70161_v = entity.field_70161_v
            reflected.field_70169_q = entity.field_70169_q
            reflected.field_70167_r = entity.field_70167_r
            reflected.field_70166_s = entity.field_70166_s
            reflected.field_70159_w = entity.field_70159_w
            reflected.field_70181_x = entity.field_70181_x
            reflected.field_70179_y = entity.field_70179_y
            reflected.field_70177_z = entity.field_70177_z
            reflected.field_70125_A = entity.field_70125_A
            reflected.field_70759_as = entity.field_70759_as
            reflected.field_70761_aq = entity.field_70761_aq
            reflected.field_70126_B = entity.field_70126_B
            reflected.field_70127_C = entity.field_70127_C
            reflected.field_70758_at = entity.field_70758_at
            reflected.field_70760_ar = entity.field_70760_ar
            reflected.field_82175_bq = entity.field_82175_bq
            reflected.field_184622_au = entity.field_184622_au
            reflected.field_70737_aN = entity.field_70737_aN
            reflected.field_70738_aO = entity.field_70738_aO
            reflected.field_70725_aQ = entity.field_70725_aQ
            reflected.field_70732_aI = entity.field_70732_aI
            reflected.field_70733_aJ = entity.field_70733_aJ
            reflected.field_184619_aG = entity.field_184619_aG
            reflected.field_70721_aZ = entity.field_70721_aZ
            reflected.field_184618_aE = entity.field_184618_aE
            reflected.func_184611_a(EnumHand.MAIN_HAND, entity.func_184614_ca())
            reflected.func_184611_a(EnumHand.OFF_HAND, entity.func_184592_cb())
            // Both branches update the reflected object on every draw: the hand from
            // func_184600_cs is passed on when func_184587_cr is true, and func_184602_cy runs
            // otherwise.
            if (entity.func_184587_cr())
                reflected.func_184598_c(entity.func_184600_cs())
            else
                reflected.func_184602_cy()
            // Looks up the stats for the reflected object's effectiveForm. A missing entry does
            // not compare equal to true, so only a form whose canFly is true clears currentForm,
            // and this change is not undone after drawing.
            if (AlternateFormStatManager.stats[reflected.extension.effectiveForm]?.canFly == true)
                reflected.extension.currentForm = null
            val minecraft = Minecraft.func_71410_x()
            // The render manager's lookup is for the reflected object. If it returns null, nothing
            // is drawn. The entity's own x, y, z and yaw are passed along, so the figure appears
            // where this entity is.
            minecraft.func_175598_ae().func_78713_a<Entity>(reflected)?.func_76986_a(reflected, x, y, z, entityYaw, partialTicks)
        }
    }
}
