/*
 * Wakes a villager: func_75250_a holds while world time modulo 24000 is below 12000 and isSleeping
 * is set, and func_75249_e clears isSleeping.
 */
package net.syvatro.witchery.entity.villager

import net.minecraft.entity.passive.EntityVillager

class EntityAIVillagerWakeUp(villager: EntityVillager) :
    EntityAIVillagerBehavior(villager, false) {
    override fun func_75250_a(): Boolean {
        return super.func_75250_a() && world.func_72820_D() % 24000 < 12000 && villagerEx.isSleeping
    }

    override fun func_75249_e() {
        villagerEx.isSleeping = false
    }
}
