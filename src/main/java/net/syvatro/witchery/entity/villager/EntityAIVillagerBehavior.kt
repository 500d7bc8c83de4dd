/*
 * Base for timed villager AI: it can limit starting to night and keeps running until an end time
 * chosen by setReady.
 */
package net.syvatro.witchery.entity.villager

import net.minecraft.entity.ai.EntityAIBase
import net.minecraft.entity.passive.EntityVillager
import net.syvatro.witchery.init.WitcheryDataExtensions

open class EntityAIVillagerBehavior(
        protected val villager: EntityVillager,
        private val onlyAtNight: Boolean,
        private val minDuration: Int = 60,
        private val maxDuration: Int = 60
) : EntityAIBase() {
    protected val world = villager.world
    protected val villagerEx = WitcheryDataExtensions.VILLAGER.get(villager)
    private var endTime = 0L

    /**
     * Night is the second half of the 24000-tick day, times 12000 to 23999.
     */
    override fun func_75250_a(): Boolean = !onlyAtNight || world.worldTime % 24000 >= 12000
    override fun func_75253_b(): Boolean = world.totalWorldTime <= endTime

    protected fun setReady() {
        // Duration falls in minDuration..maxDuration; with both at 60, nextInt(1) returns 0 and it
        // is exactly 60 ticks.
        endTime = world.totalWorldTime + minDuration + world.rand.nextInt(maxDuration + 1 - minDuration)
    }
}
