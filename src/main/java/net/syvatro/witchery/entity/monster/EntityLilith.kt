/*
 * Defines a 500-health, fire-immune mob whose friendly flag lives in the synced data manager, so
 * server and tracking clients see the same value. The flag starts true when entityInit registers
 * it. It is cleared on the server by any damage whose true source is a living entity, and it is
 * saved and restored under "Friendly". While the flag is set her melee does nothing; once it is
 * cleared, each landed hit also weakens the target. Her only target task picks whoever hurt her.
 */
package net.syvatro.witchery.entity.monster

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAIAttackMelee
import net.minecraft.entity.ai.EntityAIHurtByTarget
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.monster.EntityMob
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.potion.PotionEffect
import net.minecraft.util.DamageSource
import net.minecraft.util.SoundEvent
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcherySounds

/**
 * Lilith: she first appears friendly, in human form. A blow wakes her true, serpent form, and
 * she fights back, weakening what she strikes.
 */
class EntityLilith(world: World) : EntityMob(world) {
    /**
     * Both accessors go straight to the data manager, so they only work once entityInit has
     * registered FRIENDLY.
     */
    var isFriendly: Boolean
        get() = dataManager.get(FRIENDLY)
        set(value) = dataManager.set(FRIENDLY, value)

    init {
        setSize(0.8f, 2.5f)
        isImmuneToFire = true
        experienceValue = 100
    }

    override fun entityInit() {
        super.entityInit()
        dataManager.register(FRIENDLY, true)
    }

    override fun initEntityAI() {
        tasks.addTask(1, EntityAISwimming(this))
        tasks.addTask(2, EntityAIAttackMelee(this, 1.0, true))
        tasks.addTask(5, EntityAIWanderAvoidWater(this, 0.6))
        tasks.addTask(6, EntityAIWatchClosest(this, EntityPlayer::class.java, 8.0f))
        tasks.addTask(7, EntityAILookIdle(this))
        // This is the only target task, so she picks a target only after being hurt; false means
        // nearby allies are not called in.
        targetTasks.addTask(1, EntityAIHurtByTarget(this, false))
    }

    override fun applyEntityAttributes() {
        super.applyEntityAttributes()

        getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = 500.0
        getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).baseValue = 0.3
        getEntityAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).baseValue = 10.0
    }

    override fun attackEntityFrom(source: DamageSource, amount: Float): Boolean {
        // The flag is cleared before super runs, so she turns hostile even if the damage is then
        // rejected; fire or fall damage, having no living true source, leaves her friendly.
        if (!world.isRemote && source.trueSource is EntityLivingBase) isFriendly = false
        return super.attackEntityFrom(source, amount)
    }

    override fun attackEntityAsMob(target: Entity): Boolean {
        // In her friendly form she strikes no one.
        if (isFriendly) return false

        val hit = super.attackEntityAsMob(target)
        // Weakness lasts 200 ticks at amplifier 1 (level II) and is applied only when the hit
        // lands on a living target.
        if (hit && target is EntityLivingBase) target.addPotionEffect(PotionEffect(MobEffects.WEAKNESS, 200, 1))
        return hit
    }

    override fun func_184222_aU() = false

    override fun canDespawn() = false

    override fun dropFewItems(wasRecentlyHit: Boolean, lootingModifier: Int) {
        // Exactly one nether star drops, whatever the looting level or whether she was recently
        // hit.
        entityDropItem(ItemStack(Items.NETHER_STAR), 0f)
    }

    override fun getAmbientSound(): SoundEvent = WitcherySounds.ENTITY_LILITH_AMBIENT

    override fun getHurtSound(damageSourceIn: DamageSource): SoundEvent = WitcherySounds.ENTITY_LILITH_HURT

    override fun getDeathSound(): SoundEvent = WitcherySounds.ENTITY_LILITH_DEATH

    override fun writeEntityToNBT(compound: NBTTagCompound) {
        super.writeEntityToNBT(compound)
        compound.setBoolean("Friendly", isFriendly)
    }

    override fun readEntityFromNBT(compound: NBTTagCompound) {
        super.readEntityFromNBT(compound)
        // getBoolean yields false for a missing key, so a tag without "Friendly" loads her
        // hostile, unlike the true default of a fresh spawn.
        isFriendly = compound.getBoolean("Friendly")
    }

    private companion object {
        val FRIENDLY = EntityDataManager.createKey(EntityLilith::class.java, DataSerializers.BOOLEAN)
    }
}
