package net.syvatro.witchery.entity.ai

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.ai.EntityAIBase
import net.minecraft.entity.passive.EntityTameable
import net.minecraft.world.World
import net.minecraftforge.common.util.ITeleporter

/**
 * Keeps a tamed creature with its owner: it walks after the owner once farther than startDistance
 * and stops within stopDistance; one left far behind, or in another dimension, is brought to the
 * owner's side.
 */
class EntityAIDimensionalFollowOwner(
    private val tameable: EntityTameable,
    private val speed: Double,
    private val startDistance: Float,
    private val stopDistance: Float
) : EntityAIBase() {
    private var owner: EntityLivingBase? = null
    private var pendingReset = false

    /**
     * True once after the task has started or stopped, so the creature can swap its other tasks
     * over; reading it clears it.
     */
    val resetTask: Boolean
        get() = pendingReset.also { pendingReset = false }

    init {
        setMutexBits(3)
    }

    override fun shouldExecute(): Boolean {
        val owner = tameable.owner
            ?: tameable.ownerId?.let { tameable.world.minecraftServer?.playerList?.getPlayerByUUID(it) }
            ?: return false

        if (tameable.isSitting || owner is net.minecraft.entity.player.EntityPlayer && owner.isSpectator) return false

        if (owner.dimension != tameable.dimension) {
            this.owner = owner
            return true
        }

        if (tameable.getDistanceSq(owner) < startDistance * startDistance) return false

        this.owner = owner
        return true
    }

    override fun shouldContinueExecuting(): Boolean {
        val owner = owner ?: return false
        return !tameable.isSitting && (owner.dimension != tameable.dimension || tameable.getDistanceSq(owner) > stopDistance * stopDistance)
    }

    override fun startExecuting() {
        pendingReset = true
    }

    override fun resetTask() {
        owner = null
        tameable.navigator.clearPath()
        pendingReset = true
    }

    override fun updateTask() {
        val owner = owner ?: return

        if (owner.dimension != tameable.dimension) {
            // The creature crosses to the owner's dimension and lands at the owner's feet.
            tameable.changeDimension(owner.dimension, ITeleporter { _: World, entity: Entity, _: Float ->
                entity.setLocationAndAngles(owner.posX, owner.posY, owner.posZ, entity.rotationYaw, entity.rotationPitch)
            })
            return
        }

        tameable.lookHelper.setLookPositionWithEntity(owner, 10f, tameable.verticalFaceSpeed.toFloat())

        if (tameable.getDistanceSq(owner) >= 144.0) {
            tameable.setLocationAndAngles(owner.posX, owner.posY, owner.posZ, tameable.rotationYaw, tameable.rotationPitch)
            tameable.navigator.clearPath()
        } else {
            tameable.navigator.tryMoveToEntityLiving(owner, speed)
        }
    }
}
