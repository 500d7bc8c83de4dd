/*
 * Defines a tameable owl that serves as a familiar through the Familiar interface, which gets its
 * type, synced color and familiar flag from the properties overridden here. All taming, sitting
 * and dismissal go through processInteract: state changes happen only on the server, and clients
 * show the outcome through status bytes in handleStatusUpdate. An owl whose lifetime is not -1
 * counts it down each server tick, ignores interaction, may despawn, and is removed when the count
 * reaches zero. Color, familiar flag and lifetime are kept in NBT.
 */
package net.syvatro.witchery.entity.passive

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityAgeable
import net.minecraft.entity.EnumCreatureType
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAIAttackMelee
import net.minecraft.entity.ai.EntityAIHurtByTarget
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAISit
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.passive.EntityTameable
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.EnumDyeColor
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumHand
import net.minecraft.util.SoundEvent
import net.minecraft.world.World
import net.syvatro.witchery.client.renderer.entity.RenderOwl
import net.syvatro.witchery.entity.ai.EntityAIDimensionalFollowOwner
import net.syvatro.witchery.entity.familiar.Familiar
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.data.WitcheryFamiliars

/**
 * An owl: tamed with fish, it sits or follows its owner and can become a familiar. Owls called
 * up for a while (a lifetime other than -1) swoop on their target and vanish when it runs out.
 * On its wings it falls gently and takes no fall damage.
 */
class EntityOwl(world: World) : EntityTameable(world), Familiar<EntityOwl> {
    /**
     * -1 marks a permanent owl; any other value is a remaining tick count, set from outside this
     * class.
     */
    var lifetime = -1

    init {
        setSize(0.6f, 0.8f)
    }

    override fun initEntityAI() {
        // aiSit must be assigned before it is added as the priority-2 task.
        aiSit = EntityAISit(this)

        tasks.addTask(1, EntityAISwimming(this))
        tasks.addTask(2, aiSit)
        tasks.addTask(3, EntityAIAttackMelee(this, 1.2, true))
        tasks.addTask(4, EntityAIDimensionalFollowOwner(this, 1.0, 10.0f, 2.0f))
        tasks.addTask(5, EntityAIWanderAvoidWater(this, 1.0))
        tasks.addTask(6, EntityAIWatchClosest(this, EntityPlayer::class.java, 8.0f))
        tasks.addTask(7, EntityAILookIdle(this))
        targetTasks.addTask(1, EntityAIHurtByTarget(this, false))
    }

    override fun applyEntityAttributes() {
        super.applyEntityAttributes()

        getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = 10.0
        getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).baseValue = 0.4
        // The base attributes of a tameable creature lack ATTACK_DAMAGE, so it is registered here;
        // attackEntityAsMob reads it.
        attributeMap.registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).baseValue = 3.0
    }

    override fun entityInit() {
        super.entityInit()

        // The color is stored as the dye's metadata byte, brown by default.
        dataManager.register(COLOR, EnumDyeColor.BROWN.metadata.toByte())
        dataManager.register(FAMILIAR, false)
    }

    override fun onLivingUpdate() {
        super.onLivingUpdate()

        // Spread wings slow every fall.
        if (!onGround && motionY < -0.1) motionY = -0.1

        // The decrement runs only when lifetime is not -1, and only on the server. A lifetime of 3
        // becomes 2, 1, then 0, and the owl dies on the third update. A lifetime of 0 drops to -1
        // and dies at once.
        if (!world.isRemote && lifetime != -1 && --lifetime <= 0) {
            setDead()
        }
    }

    /**
     * Left empty, so falls never deal damage.
     */
    override fun fall(distance: Float, damageMultiplier: Float) {
    }

    override fun attackEntityAsMob(target: Entity): Boolean {
        // The parent's melee logic is bypassed: the attribute value (3.0 base) is passed straight
        // to attackEntityFrom as mob damage.
        val damage = getEntityAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).attributeValue.toFloat()
        return target.attackEntityFrom(DamageSource.causeMobDamage(this), damage)
    }

    override fun processInteract(player: EntityPlayer, hand: EnumHand): Boolean {
        // A summoned owl has its own errand.
        if (lifetime != -1) return true

        val stack = player.getHeldItem(hand)

        if (isTamed) {
            // This is checked before the sit toggle, so a sneaking owner dismisses a sitting
            // familiar instead of making it stand.
            if (isOwner(player) && isFamiliar && player.isSneaking && isFamiliarSitting) {
                if (!world.isRemote) dismiss(player)
                return true
            }

            // Name tags are let through to super so the owner can still name the owl.
            if (isOwner(player) && stack.item !== Items.NAME_TAG) {
                if (!world.isRemote) {
                    aiSit.setSitting(!isFamiliarSitting)
                    navigator.clearPath()
                    attackTarget = null
                }
                return true
            }
        } else if (!stack.isEmpty && stack.item === Items.FISH) {
            // The fish is used up on both sides, except in creative mode, whether or not taming
            // succeeds.
            if (!player.capabilities.isCreativeMode) stack.shrink(1)

            if (!world.isRemote) {
                // One fish in three tames; status 7 shows success and 6 failure.
                if (rand.nextInt(3) == 0) {
                    enablePersistence()
                    navigator.clearPath()
                    attackTarget = null
                    aiSit.setSitting(true)
                    setTamedBy(player)
                    world.setEntityState(this, 7.toByte())
                } else {
                    world.setEntityState(this, 6.toByte())
                }
            }
            return true
        }

        return super.processInteract(player, hand)
    }

    override fun handleStatusUpdate(id: Byte) {
        // Dismissal particle ids are handled first; all other ids, including the 6 and 7 sent on
        // taming, go to the parent.
        if (!handleDismissParticles(id)) super.handleStatusUpdate(id)
    }

    override val familiarType get() = WitcheryFamiliars.owl

    override val familiarProperty get() = FAMILIAR

    override val colorParameter get() = COLOR

    override val names get() = NAMES

    /**
     * The tameable owner is passed through getFamiliarOwner before it is returned.
     */
    override fun getOwner() = getFamiliarOwner(super<EntityTameable>.getOwner())

    /**
     * Only owls with a lifetime can despawn; tamed and wild permanent owls stay.
     */
    override fun canDespawn() = lifetime != -1

    /**
     * Returning null means breeding yields no offspring.
     */
    override fun createChild(mate: EntityAgeable): EntityAgeable? = null

    override fun getAmbientSound(): SoundEvent = WitcherySounds.ENTITY_OWL_HOOT

    override fun getHurtSound(damageSourceIn: DamageSource): SoundEvent = WitcherySounds.ENTITY_OWL_HURT

    override fun getDeathSound(): SoundEvent = WitcherySounds.ENTITY_OWL_HURT

    override fun writeEntityToNBT(compound: NBTTagCompound) {
        super.writeEntityToNBT(compound)

        compound.setByte("Color", color.metadata.toByte())
        compound.setBoolean("Familiar", isFamiliar)
        compound.setInteger("Lifetime", lifetime)
    }

    override fun readEntityFromNBT(compound: NBTTagCompound) {
        super.readEntityFromNBT(compound)

        color = EnumDyeColor.byMetadata(compound.getByte("Color").toInt())
        isFamiliar = compound.getBoolean("Familiar")
        // Without the hasKey check, getInteger would give 0, and a permanent owl would die on its
        // first update after loading.
        lifetime = if (compound.hasKey("Lifetime")) compound.getInteger("Lifetime") else -1
    }

    companion object {
        /**
         * These are the candidate names handed to the Familiar interface.
         */
        private val NAMES = arrayOf("Archimedes", "Hedwig", "Errol", "Hoot", "Athena", "Owlbert", "Plato", "Soot", "Wol", "Luna")

        private val COLOR = EntityDataManager.createKey(EntityOwl::class.java, DataSerializers.BYTE)
        private val FAMILIAR = EntityDataManager.createKey(EntityOwl::class.java, DataSerializers.BOOLEAN)

        /**
         * Each read builds a new Properties object.
         */
        val properties: WitcheryEntities.Properties
            get() = WitcheryEntities.Properties()
                .creature(EnumCreatureType.CREATURE)
                .egg(0x7C5C3C, 0xE0C090)
                .size(0.6f, 0.8f)
                .render { ::RenderOwl }
    }
}
