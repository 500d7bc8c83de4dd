/*
 * Defines a passive 20-health creature that swims, wanders away from water, watches players within
 * 8 blocks and looks around idly.
 */
package net.syvatro.witchery.entity.passive

import net.minecraft.entity.EntityCreature
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.world.World

/**
 * Elle, a wanderer of the nether's edge: she harms no one, and hellhounds hunt her.
 */
class EntityElle(world: World) : EntityCreature(world) {
    init {
        setSize(0.6f, 1.8f)
    }

    /**
     * There are no attack or target tasks, so she never fights back, even when hurt.
     */
    override fun initEntityAI() {
        tasks.addTask(1, EntityAISwimming(this))
        tasks.addTask(5, EntityAIWanderAvoidWater(this, 0.6))
        tasks.addTask(6, EntityAIWatchClosest(this, EntityPlayer::class.java, 8.0f))
        tasks.addTask(7, EntityAILookIdle(this))
    }

    override fun applyEntityAttributes() {
        super.applyEntityAttributes()

        getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = 20.0
        getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).baseValue = 0.3
    }

    /**
     * She never despawns, so she stays in the world.
     */
    override fun canDespawn() = false
}
