package net.syvatro.witchery.entity.ai

import net.minecraft.entity.ai.EntityAIBase
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.entity.player.EntityPlayer

/**
 * A villager fallen in love with a player: it walks to that player, and after keeping close for
 * a while a baby villager is born beside them. The task then ends for good.
 */
class EntityAIMateWithPlayer(private val villager: EntityVillager) : EntityAIBase() {
    private var partner: EntityPlayer? = null
    private var closeTicks = 0

    init {
        setMutexBits(3)
    }

    /**
     * Sets the player this villager is drawn to.
     */
    fun forceTask(player: EntityPlayer) {
        partner = player
        closeTicks = 0
    }

    override fun shouldExecute(): Boolean {
        val partner = partner ?: return false
        return partner.isEntityAlive && partner.world == villager.world
    }

    override fun resetTask() {
        villager.navigator.clearPath()
    }

    override fun updateTask() {
        val partner = partner ?: return

        villager.lookHelper.setLookPositionWithEntity(partner, 10f, villager.verticalFaceSpeed.toFloat())

        if (villager.getDistanceSq(partner) > 4.0) {
            closeTicks = 0
            villager.navigator.tryMoveToEntityLiving(partner, 0.6)
            return
        }

        villager.navigator.clearPath()

        if (++closeTicks >= BIRTH_TICKS) {
            val child = villager.createChild(villager)

            if (child != null) {
                child.growingAge = -24000
                child.setLocationAndAngles(villager.posX, villager.posY, villager.posZ, 0f, 0f)
                villager.world.spawnEntity(child)
                // Status 12 shows the hearts of a villager in love.
                villager.world.setEntityState(villager, 12)
            }

            this.partner = null
        }
    }

    private companion object {
        /**
         * Three seconds side by side.
         */
        const val BIRTH_TICKS = 60
    }
}
