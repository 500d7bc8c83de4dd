/*
 * Puts a villager to sleep in its home bed and keeps it there during the night half of the day.
 * func_75250_a needs a home in the current dimension, func_184218_aH false, no wake-up 1–99 ago, a
 * distance under 4 to the home, and a Blocks.field_150324_C block whose field_176471_b is false.
 * func_75249_e sets isSleeping, func_75253_b holds while it is night and the villager lies on the
 * bed, and func_75251_c clears isSleeping and blocks a new sleep for 40.
 */
package net.syvatro.witchery.entity.villager

import net.minecraft.block.BlockBed
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.syvatro.witchery.init.WitcheryDataExtensions

class EntityAIVillagerSleep(villager: EntityVillager) :
    EntityAIVillagerBehavior(villager, true) {

    private var nextOkStartTime: Long = 0

    init {
        func_75248_a(3)
    }

    override fun func_75250_a(): Boolean {
        val home = villagerEx.home

        if (super.func_75250_a() && home != null) {
            this.setReady()

            return if (villager.func_184218_aH()) {
                false
            } else {
                val villagerEx = WitcheryDataExtensions.VILLAGER[villager]
                if (world.field_73011_w.dimension != home.dimension) {
                    false
                } else {
                    val lastWoken = villagerEx.lastWoken

                    if (lastWoken != null) {
                        val time = world.func_82737_E() - lastWoken

                        // An elapsed time of 0 or less, or of 100 or more, does not block sleep.
                        if (time in 1..99) return false
                    }

                    val blockState = world.func_180495_p(home.pos)
                    if (home.pos.func_177954_c(villager.field_70165_t, villager.field_70163_u, villager.field_70161_v) < 4F) {
                        if (blockState.func_177230_c() === Blocks.field_150324_C) {
                            if (!blockState.func_177229_b(BlockBed.field_176471_b)) {
                                return true
                            }
                        }
                    }
                    false
                }
            }
        } else {
            return false
        }
    }

    override fun func_75253_b(): Boolean {
        val home = villagerEx.home

        if (home != null) {
            // Keep sleeping only during the night half of the day cycle while lying on the bed
            if (world.func_72820_D() % 24000 >= 12000) {
                val diff = (villager.field_70163_u - (home.pos.func_177956_o() + 0.4))
                val difff = home.pos.func_177951_i(villager.func_180425_c())

                // The villager must be above bed y + 0.4 and within 1.2996 of the bed by
                // func_177951_i.
                if (diff > 0 && difff < 1.2996) {
                    return true
                }
            }
        }

        return false
    }

    override fun func_75249_e() {
        // Within 40 of the last stop the task can still run, but isSleeping stays false.
        if (world.func_82737_E() > this.nextOkStartTime) villagerEx.isSleeping = true
    }

    override fun func_75251_c() {
        if (villagerEx.isSleeping) {
            villagerEx.isSleeping = false
            // The 40 delay is set only when the villager had actually slept.
            nextOkStartTime = world.func_82737_E() + 40
        }
    }
}
