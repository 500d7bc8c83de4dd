/*
 * On activation, summons a strengthened EntityBlaze near the target. It places the blaze, plays a
 * sound, raises two attributes to 50.0 and 7.0, adds the blaze to the world and emits 20 flame
 * particles.
 */
package net.syvatro.witchery.item.contracts

import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.EntityBlaze
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumParticleTypes
import net.syvatro.witchery.util.addNewParticles

class ItemBlazeContract : ItemActivatableContract() {
    override fun activate(targetEntity: EntityLivingBase): Boolean {
        // Only runs while the world's field_72995_K is false; otherwise nothing spawns and false
        // is returned.
        if (!targetEntity.field_70170_p.field_72995_K) {
            val rand = targetEntity.func_70681_au()
            val blaze = EntityBlaze(targetEntity.field_70170_p)
            // nextInt(4) yields 0 to 3, so the x and z offsets range from -2 to +1. For example, a
            // roll of 3 gives +1.
            val xx = targetEntity.field_70165_t + rand.nextInt(4) - 2
            val yy = targetEntity.field_70163_u + 1
            val zz = targetEntity.field_70161_v + rand.nextInt(4) - 2
            blaze.func_70012_b(xx, yy, zz, 0f, 0f)
            // The pitch divides 0.4 by a value in [0.8, 1.2), giving roughly 0.33 to 0.5.
            blaze.func_184185_a(SoundEvents.field_187646_bt, 0.5f, 0.4f / (rand.nextFloat() * 0.4f + 0.8f))
            var attr = blaze.func_110148_a(SharedMonsterAttributes.field_111267_a)
            attr.func_111128_a(50.0)
            attr = blaze.func_110148_a(SharedMonsterAttributes.field_111264_e)
            attr.func_111128_a(7.0)
            targetEntity.field_70170_p.func_72838_d(blaze)
            targetEntity.field_70170_p.addNewParticles(EnumParticleTypes.FLAME, xx, yy, zz, 0.0, 20)
            return true
        }
        return false
    }
}
