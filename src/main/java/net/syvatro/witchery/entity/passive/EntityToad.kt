/*
 * A toad mob that can be tamed with rotten flesh, bred, dyed and made a familiar, or set up as a
 * temporary toad that bursts into poison when its lifetime runs out. Its colour and familiar flag
 * live in synced data-manager entries registered in entityInit, and they are saved to NBT together
 * with the lifetime counter. On the server, updateAITasks counts the lifetime down and broadcasts
 * status bytes 4 and 5, which handleStatusUpdate turns into particles on clients. Each tick,
 * onUpdate adds or removes the avoid-water wander task whenever the follow task's reset flag is
 * set.
 */
package net.syvatro.witchery.entity.passive

import net.minecraft.block.Block
import net.minecraft.entity.EntityAgeable
import net.minecraft.entity.EnumCreatureType
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAIMate
import net.minecraft.entity.ai.EntityAISit
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAITempt
import net.minecraft.entity.ai.EntityAIWander
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.passive.EntityTameable
import net.minecraft.entity.monster.EntityCreeper
import net.minecraft.entity.monster.EntityGhast
import net.minecraft.entity.passive.EntityAnimal
import net.minecraft.entity.passive.EntityHorse
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.projectile.EntityArrow
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.init.SoundEvents
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataParameter
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.potion.PotionEffect
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundEvent
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.client.renderer.entity.RenderToad
import net.syvatro.witchery.entity.ai.EntityAIDimensionalFollowOwner
import net.syvatro.witchery.entity.familiar.Familiar
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.data.WitcheryFamiliars
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getDyeColor
import net.syvatro.witchery.util.setNoDrops
class EntityToad(world: World) : EntityTameable(world), Familiar<EntityToad> {
    /**
     * Ticks left before the toad bursts; -1 means the toad is permanent, and any other value makes
     * updateAITasks count it down.
     */
    private var lifetime = -1
    private lateinit var follow: EntityAIDimensionalFollowOwner
    private lateinit var wander: EntityAIWanderAvoidWater

    /**
     * Lower numbers win when tasks share control flags: swimming beats sitting, sitting beats
     * following, and following beats being tempted by rotten flesh at 1.25 speed; the watch and
     * look-idle tasks share priority 9.
     */
    override fun initEntityAI() {
        super.initEntityAI()

        aiSit = EntityAISit(this)

        // Kept in a field so onUpdate can read its resetTask flag and toggle the wander task.
        follow = EntityAIDimensionalFollowOwner(this, 1.0, 10.0f, 2.0f)

        wander = EntityAIWanderAvoidWater(this, 1.0)

        tasks.addTask(1, EntityAISwimming(this))
        tasks.addTask(2, aiSit)
        tasks.addTask(3, follow)
        tasks.addTask(4, EntityAITempt(this, 1.25, Items.ROTTEN_FLESH, false))
        tasks.addTask(5, wander)
        tasks.addTask(6, EntityAIMate(this, 1.0))
        tasks.addTask(7, EntityAIWander(this, 1.0))
        tasks.addTask(9, EntityAIWatchClosest(this, EntityPlayer::class.java, 8.0f))
        tasks.addTask(9, EntityAILookIdle(this))
    }

    /**
     * Sets only the countdown, leaving drop behaviour as it is; setTimeToLive sets both.
     */
    fun setLifetime(lifetime: Int) {
        this.lifetime = lifetime
    }

    /**
     * Makes this a temporary toad that bursts after the given ticks; with noDrops it leaves
     * nothing behind when killed.
     */
    fun setTimeToLive(ticks: Int, noDrops: Boolean) {
        lifetime = ticks
        setNoDrops(noDrops)
    }

    override fun applyEntityAttributes() {
        super.applyEntityAttributes()

        getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).baseValue = 0.2
        getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = 10.0
    }

    override fun getTotalArmorValue(): Int {
        // Familiars get 5 extra armour points on top of whatever the superclass reports.
        return super.getTotalArmorValue() + if (isFamiliar) 5 else 0
    }

    override fun getTalkInterval(): Int {
        // Doubling the interval makes ambient croaks half as frequent as the inherited default.
        return super.getTalkInterval() * 2
    }

    override val familiarType get() = WitcheryFamiliars.toad

    override val familiarProperty get() = FAMILIAR

    override val colorParameter get() = COLOR

    override val names get() = NAMES

    /**
     * The tamed owner is passed through the Familiar helper rather than returned directly.
     */
    override fun getOwner() = getFamiliarOwner(
        super<EntityTameable>.getOwner()
    )

    /**
     * Returning the air value unchanged means the toad never loses air and so cannot drown.
     */
    override fun decreaseAirSupply(air: Int) = air

    /**
     * Left empty so falls never deal damage.
     */
    override fun fall(distance: Float, damageMultiplier: Float) {

    }

    override fun updateAITasks() {
        super.updateAITasks()

        // Only a live, server-side toad with a set lifetime counts down; for example, a lifetime
        // of 3 reaches 0 on the third AI update and bursts then.
        if (!isDead && !world.isRemote && lifetime != -1) {
            lifetime--

            // A temporary toad bursts when its lifetime runs out, poisoning everything close by
            if (lifetime == 0) {
                setDead()

                if (lifetime != -1) {
                    // The box reaches 3 blocks out horizontally and 2 vertically around the toad;
                    // the toad itself can appear in the list as well.
                    val list = world.getEntitiesWithinAABB(EntityLivingBase::class.java, entityBoundingBox.grow(3.0, 2.0, 3.0))

                    if (!list.isEmpty()) {
                        for (entityLiving in list) {
                            val d0 = getDistanceSq(entityLiving)

                            // This compares squared distance, so only entities within 3 blocks are
                            // poisoned, even though the box reaches 3 to each side and 2 up and
                            // down.
                            if (d0 < 9) {
                                // 60 ticks of level-one poison.
                                entityLiving.addPotionEffect(PotionEffect(MobEffects.POISON, 60, 0))
                            }
                        }
                    }

                    playSound(SoundEvents.ENTITY_SLIME_SQUISH, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))

                    // Status 4 makes clients spawn the burst's slime particles.
                    world.setEntityState(this, 4.toByte())
                }

                // Status 5 makes clients spawn spell particles whenever a lifetime runs out.
                world.setEntityState(this, 5.toByte())
            }
        }
    }

    override fun entityInit() {
        super.entityInit()

        // The starting colour is a random dye index from 0 to 15, stored as a byte; both keys must
        // be registered here before anything reads colour or the familiar flag.
        dataManager.register(COLOR, rand.nextInt(16).toByte())
        dataManager.register(FAMILIAR, false)
    }

    override fun handleStatusUpdate(id: Byte) {
        // Familiar dismissal particles get the first chance to handle the status byte.
        if (handleDismissParticles(id)) {
            return
        }

        val poison = id.toInt() == 4

        // Bytes other than 4 and 5, such as the taming results 6 and 7, go to the inherited
        // handler.
        if (!poison && id.toInt() != 5) {
            super.handleStatusUpdate(id)
        } else if (poison) {
            // Slime particles for the poison burst, spread over about two blocks around the toad.
            for (i in 0..19) {
                world.spawnParticle(
                        EnumParticleTypes.SLIME,
                        posX + world.rand.nextDouble() * 2 - 0.5,
                        posY + world.rand.nextDouble() * 2 * 0.5,
                        posZ + world.rand.nextFloat() * 2 - 0.5,
                        0.0,
                        0.0,
                        0.0
                )
            }
        } else {
            // Spell particles for a lifetime ending, in a tighter one-block spread.
            for (i in 0..19) {
                world.spawnParticle(
                        EnumParticleTypes.SPELL_MOB,
                        posX + world.rand.nextDouble() - 0.5,
                        posY + world.rand.nextDouble() * 0.5,
                        posZ + world.rand.nextFloat() - 0.5,
                        0.0,
                        0.0,
                        0.0
                )
            }
        }
    }

    override fun playStepSound(pos: BlockPos, blockIn: Block) {
        playSound(SoundEvents.BLOCK_STONE_BREAK, 0.15f, 1.0f)
    }

    override fun writeEntityToNBT(compound: NBTTagCompound) {
        super.writeEntityToNBT(compound)

        // Colour is stored as the dye's metadata value and read back with byMetadata.
        compound.setByte("Color", color.metadata.toByte())
        compound.setBoolean("Familiar", isFamiliar)
        compound.setInteger("Lifetime", lifetime)
    }

    override fun readEntityFromNBT(compound: NBTTagCompound) {
        super.readEntityFromNBT(compound)

        val color = EnumDyeColor.byMetadata(compound.getByte("Color").toInt())

        this.color = color

        isFamiliar = compound.getBoolean("Familiar")

        // If a save has no Lifetime key, getInteger returns 0; the next server AI update then
        // lowers it to -1 without bursting, so the toad becomes permanent.
        lifetime = compound.getInteger("Lifetime")
    }

    override fun getAmbientSound(): SoundEvent {
        return WitcherySounds.ENTITY_TOAD_CROAK
    }

    override fun getHurtSound(damageSourceIn: DamageSource): SoundEvent {
        return WitcherySounds.ENTITY_TOAD_HURT
    }

    override fun getDeathSound(): SoundEvent {
        return WitcherySounds.ENTITY_TOAD_HURT
    }

    override fun getSoundVolume(): Float {
        return 0.4f
    }

    override fun onUpdate() {
        if (!this::follow.isInitialized) {
            follow = EntityAIDimensionalFollowOwner(this, 1.0, 10.0f, 2.0f)
        }

        if (!this::wander.isInitialized) {
            wander = EntityAIWanderAvoidWater(this, 1.0)
        }

        // Fire immunity follows the familiar flag every tick.
        isImmuneToFire = isFamiliar

        // The guards above make sure both tasks exist before the toggling below reads them.
        super.onUpdate()

        // Toggle the wander task whenever the follow task asks for a reset
        if (follow.resetTask) {
            // The wander task at priority 5 is added if absent and removed if present, so each
            // reset flips it.
            if (!tasks.taskEntries.any { it.action == wander }) {
                tasks.addTask(5, wander)
            } else {
                tasks.taskEntries.removeIf { it.action == wander }
            }
        }

        // Horizontal motion on the server makes the toad hop, except while it sits as a familiar
        // or is in water.
        if (!isFamiliarSitting && !world.isRemote && (motionX != 0.0 || motionZ != 0.0) && !isInWater) {
            jumpHelper.setJumping()
        }
    }

    override fun getEyeHeight(): Float {
        return height * 0.8f
    }

    override fun getVerticalFaceSpeed(): Int {
        // A sitting familiar uses a fixed value of 20; otherwise the inherited value applies.
        return if (isFamiliarSitting) {
            20
        } else {
            super.getVerticalFaceSpeed()
        }
    }

    override fun attackEntityFrom(source: DamageSource, amount: Float): Boolean {
        var amount = amount
        if (this.isEntityInvulnerable(source)) {
            return false
        } else {
            val entity = source.trueSource

            // Any hit makes a toad that isn't a familiar stand up.
            if (!isFamiliar) {
                aiSit?.setSitting(false)
            }

            // Damage from entities other than players and arrows is roughly halved: 5 becomes 3
            // and 1 stays 1. Damage with no source entity, such as fire, is unchanged.
            if (entity != null && entity !is EntityPlayer && entity !is EntityArrow) {
                amount = (amount + 1.0f) / 2.0f
            }

            return super.attackEntityFrom(source, amount)
        }
    }

    override fun processInteract(player: EntityPlayer, hand: EnumHand): Boolean {
        // Temporary toads take every interaction without reacting to it.
        if (lifetime != -1) {
            return true
        }

        val stack = player.getHeldItem(hand)

        if (isTamed) {
            // The owner sneaking on a sitting familiar dismisses it; the dismissal itself runs
            // only on the server.
            if (isOwner(player) && isFamiliar && player.isSneaking && isFamiliarSitting) {
                if (!world.isRemote) {
                    dismiss(player)
                }
                return true
            }

            if (!stack.isEmpty) {
                // Rotten flesh heals 10, which is the toad's full maximum health; at full health
                // it falls through to the breeding logic instead.
                if (stack.item === Items.ROTTEN_FLESH && health < maxHealth) {
                    if (!player.capabilities.isCreativeMode) {
                        stack.shrink(1)
                    }

                    heal(10.0f)
                    return true
                }

                // A dye item recolours a tamed toad and uses up one dye outside creative mode.
                val dyeColor = stack.getDyeColor()

                if (dyeColor != null) {
                    if (!player.capabilities.isCreativeMode) {
                        stack.shrink(1)
                    }

                    color = dyeColor
                    return true
                }

                // Returning false leaves these items to their own entity interaction, such as
                // naming.
                if (stack.item === Items.NAME_TAG || stack.item === WitcheryGeneralItems.POLYNESIA_CHARM || stack.item === WitcheryGeneralItems.DEVILS_TONGUE_CHARM) {
                    return false
                }
            }

            // The owner holding anything but rotten flesh toggles sitting and clears any path and
            // target.
            if (isOwner(player) && !isBreedingItem(stack)) {
                if (!world.isRemote) {
                    aiSit.setSitting(!isFamiliarSitting)
                    jumpHelper.doJump()
                    isJumping = false
                    navigator.clearPath()
                    attackTarget = null
                }

                return true
            }
        } else if (!stack.isEmpty && stack.item === Items.ROTTEN_FLESH) {
            if (!player.capabilities.isCreativeMode) {
                stack.shrink(1)
            }

            if (!world.isRemote) {
                // Each piece of rotten flesh tames an untamed toad with a one-in-three chance;
                // statuses 7 and 6 are the inherited success and failure effects.
                if (rand.nextInt(3) == 0) {
                    enablePersistence()
                    navigator.clearPath()
                    attackTarget = null
                    aiSit.setSitting(true)
                    setTamedBy(player)
                    playTameEffect(true)
                    navigator.clearPath()
                    world.setEntityState(this, 7.toByte())
                } else {
                    playTameEffect(false)
                    world.setEntityState(this, 6.toByte())
                }
            }

            return true
        }

        // Anything not handled above, such as breeding with rotten flesh, goes to the inherited
        // interaction.
        return super.processInteract(player, hand)
    }

    override fun isBreedingItem(stack: ItemStack): Boolean {
        return stack.item === Items.ROTTEN_FLESH
    }

    override fun canMateWith(animal: EntityAnimal): Boolean {
        return if (animal === this) {
            false
        } else if (!isTamed) {
            false
        } else {
            // Breeding needs two different tamed toads, both in love, with the partner not sitting
            // as a familiar.
            if (animal is EntityToad && animal.isTamed && !animal.isFamiliarSitting) isInLove && animal.isInLove else false

        }
    }

    override fun canDespawn(): Boolean {
        return false
    }

    override fun shouldAttackEntity(target: EntityLivingBase, owner: EntityLivingBase): Boolean {
        // Creepers and ghasts are never targets; nor are tamed toads with the same owner, players
        // the owner may not attack, or tame horses.
        return if (target !is EntityCreeper && target !is EntityGhast) {
            if (target is EntityToad && target.isTamed && target.owner === owner) {
                false
            } else {
                if (target is EntityPlayer && owner is EntityPlayer && !owner.canAttackPlayer(target)) {
                    false
                } else {
                    if (target is EntityHorse) {
                        !target.isTame
                    } else {
                        true
                    }
                }
            }
        } else {
            false
        }
    }

    /**
     * The child is never tamed here; it inherits persistence and colour only when this parent has
     * an owner, and otherwise keeps its random colour.
     */
    override fun createChild(mate: EntityAgeable): EntityAgeable? {
        val entity = EntityToad(this.world)
        if (ownerId != null) {
            entity.enablePersistence()
            entity.color = color
        }

        return entity
    }

    companion object {
        /**
         * Candidate names exposed to the Familiar interface through names.
         */
        private val NAMES = arrayOf(
            "Casper",
            "Wart",
            "Langston",
            "Croaker",
            "Prince Charming",
            "Frog-n-stien",
            "Randolph",
            "Evileye",
            "Churchill",
            "Santa",
            "Dillinger",
            "Spuds"
        )

        /**
         * Registration data: a creature-type spawn, spawn-egg colours, a 0.8 by 0.8 hitbox and the
         * RenderToad renderer.
         */
        val properties: WitcheryEntities.Properties
            get() = WitcheryEntities.Properties()
                .creature(EnumCreatureType.CREATURE)
                .egg(0x734227, 0x5B7F00)
                .size(0.8f, 0.8f)
                .render { ::RenderToad }

        /**
         * Synced dye index read through colorParameter.
         */
        private val COLOR = EntityDataManager.createKey(EntityToad::class.java, DataSerializers.BYTE)
        /**
         * Synced familiar flag read through familiarProperty.
         */
        private val FAMILIAR = EntityDataManager.createKey(EntityToad::class.java, DataSerializers.BOOLEAN)
    }
}
