/*
 * Defines a passive 20-health creature whose look index is kept in the synced data manager so
 * clients can read it. The index is rolled once in onInitialSpawn, saved as "Type" and read back
 * through the same clamping setter, so it stays within 0 to 3.
 */
package net.syvatro.witchery.entity.passive

import net.minecraft.entity.EntityCreature
import net.minecraft.entity.IEntityLivingData
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.World

/**
 * One of the fairest: a peaceful figure in one of four looks (type 0 to 3), chosen when it first
 * appears.
 */
class EntityFairest(world: World) : EntityCreature(world) {
    var type: Int
        get() = dataManager.get(TYPE)
        set(value) = dataManager.set(TYPE, value.coerceIn(0, TYPES - 1))

    init {
        setSize(0.6f, 1.8f)
    }

    override fun entityInit() {
        super.entityInit()
        // The registered 0 remains the look of any instance that never goes through
        // onInitialSpawn.
        dataManager.register(TYPE, 0)
    }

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

    override fun onInitialSpawn(difficulty: DifficultyInstance, livingdata: IEntityLivingData?): IEntityLivingData? {
        // nextInt(4) yields 0 to 3. Loading from a save does not call this, so the stored type is
        // not re-rolled.
        type = rand.nextInt(TYPES)
        return super.onInitialSpawn(difficulty, livingdata)
    }

    override fun canDespawn() = false

    override fun writeEntityToNBT(compound: NBTTagCompound) {
        super.writeEntityToNBT(compound)
        compound.setInteger("Type", type)
    }

    override fun readEntityFromNBT(compound: NBTTagCompound) {
        super.readEntityFromNBT(compound)
        // A missing "Type" reads as 0.
        type = compound.getInteger("Type")
    }

    private companion object {
        const val TYPES = 4

        val TYPE = EntityDataManager.createKey(EntityFairest::class.java, DataSerializers.VARINT)
    }
}
