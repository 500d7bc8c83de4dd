/*
 * A creature that stands in for a player, who is identified by a UUID synced to clients. On its
 * first server tick it copies that player's equipment. Every 40 ticks it turns hostile mobs that
 * target the player onto itself. The reflected getter turns the UUID into a player object, and an
 * optional countdown removes the entity when it runs out. The countdown and the UUID are saved to
 * and loaded from NBT, and the entity gives no experience and drops no equipment.
 */
package net.syvatro.witchery.entity.passive

import com.google.common.base.Optional
import net.minecraft.entity.EntityCreature
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.monster.EntityMob
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.pathfinding.PathNavigateGround
import net.minecraft.world.World
import net.syvatro.witchery.entity.ReflectiveEntity
import net.syvatro.witchery.util.OptionalDataDelegate
import java.util.UUID
import net.syvatro.witchery.util.getPlayer

class EntityDuplicate(world: World) : EntityCreature(world), ReflectiveEntity {
    /**
     * A value of -1 means no time limit. Any other value counts down once per server living
     * update, so 20 removes the entity on the 20th update.
     */
    var ticksToLive = -1

    private var _reflected: EntityPlayer? = null

    // On the client the player is looked up again every 30 ticks and copied into a client player
    override val reflected: EntityPlayer?
        get() {
            if (world.isRemote) {
                if (ticksExisted % 30 == 1 || _reflected == null) {
                    _reflected = world.getPlayer(reflectedId)
                    val newReflected = _reflected

                    if (newReflected != null)
                        // The player found by UUID is written to NBT and handed to
                        // getClientPlayer, and its result replaces the cached reference.
                        _reflected = ReflectiveEntity.getClientPlayer(world, newReflected.writeToNBT(NBTTagCompound()))
                }
            } else if (_reflected?.isDead != false)
                // On the server the player is cached once found; a null or dead result is retried
                // on the next access.
                _reflected = world.getPlayer(reflectedId)

            return _reflected
        }

    /**
     * Backed by the synced REFLECTED key, so clients read the same UUID that the server set.
     */
    var reflectedId by OptionalDataDelegate(REFLECTED)

    override fun entityInit() {
        super.entityInit()

        // Starts absent, so reflected stays null until an id is assigned.
        dataManager.register(REFLECTED, Optional.absent())
    }

    override fun initEntityAI() {
        super.initEntityAI()

        (navigator as PathNavigateGround).setCanSwim(true)
        tasks.addTask(1, EntityAISwimming(this))
        tasks.addTask(2, EntityAIMoveTowardsRestriction(this, 2.0))
        tasks.addTask(4, EntityAIWatchClosest(this, EntityPlayer::class.java, 8.0f))
    }

    override fun applyEntityAttributes() {
        super.applyEntityAttributes()

        getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).baseValue = 0.3
    }

    override fun onEntityUpdate() {
        super.onEntityUpdate()

        // Runs only while ticksExisted is 1, so equipment is copied once. Slots the player has
        // empty are set to EMPTY, which clears any earlier gear, and other stacks are copied
        // rather than shared.
        if (!world.isRemote && ticksExisted == 1) {
            val player = reflected

            if (player != null)
                EntityEquipmentSlot.values().forEach {
                    val stack = player.getItemStackFromSlot(it)

                    if (!stack.isEmpty)
                        setItemStackToSlot(it, stack.copy())
                    else
                        setItemStackToSlot(it, ItemStack.EMPTY)
                }
        }

        // Fires on ticks 5, 45, 85 and so on. If no player resolves, the return ends the update
        // early.
        if (!world.isRemote && ticksExisted % 40 == 5)
            attractAttention(reflected ?: return)
    }

    override fun onLivingUpdate() {
        super.onLivingUpdate()
        // The decrement comes before the comparison, so a value of 3 calls setDead on the third
        // update.
        if (!world.isRemote && ticksToLive != -1 && --ticksToLive == 0)
            setDead()
    }

    fun attractAttention(owner: EntityPlayer) {
        if (!world.isRemote)
            // The search box is widened by 16 blocks on each horizontal side and by 8 vertically.
            world.getEntitiesWithinAABB(EntityMob::class.java, getEntityBoundingBox().grow(16.0, 8.0, 16.0)).forEach {
                // Only mobs whose current target is this exact player object are redirected, and
                // both their revenge target and attack target are switched.
                if (it.attackTarget === owner) {
                    it.revengeTarget = this
                    it.setAttackTarget(this)
                }
            }
    }

    override fun getExperiencePoints(player: EntityPlayer) = 0

    override fun dropEquipment(wasRecentlyHit: Boolean, lootingModifier: Int) {}

    override fun readEntityFromNBT(tag: NBTTagCompound) {
        super.readEntityFromNBT(tag)
        ticksToLive = tag.getInteger("TicksToLive")

        if (tag.hasUniqueId("Skin"))
            reflectedId = tag.getUniqueId("Skin")
    }

    override fun writeEntityToNBT(tag: NBTTagCompound) {
        super.writeEntityToNBT(tag)
        tag.setInteger("TicksToLive", ticksToLive)
        // The id is written only when set, so readEntityFromNBT leaves reflectedId untouched if
        // "Skin" is missing.
        reflectedId?.let { tag.setUniqueId("Skin", it) }
    }

    companion object {
        private val REFLECTED = EntityDataManager.createKey(EntityDuplicate::class.java, DataSerializers.OPTIONAL_UNIQUE_ID)
    }
}
