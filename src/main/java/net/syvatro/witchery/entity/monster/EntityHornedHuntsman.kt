/*
 * Runs a heavy melee boss that also throws its spear. Each tick on the server it publishes whether
 * it has a target through SWINGING_ARMS, and while it holds the spear it throws it at distant
 * targets and empties its hand. A melee hit sets attackTimer to 10 and broadcasts status 4, so
 * clients set the same timer. The timer counts down each tick on both sides and is read through
 * getAttackTimer.
 */
package net.syvatro.witchery.entity.monster

import net.minecraft.entity.Entity
import net.minecraft.entity.IEntityLivingData
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAIAttackMelee
import net.minecraft.entity.ai.EntityAIHurtByTarget
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAINearestAttackableTarget
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.monster.EntityMob
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.util.EnumHand
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityHuntsmansSpear
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The horned huntsman: a giant of the wild hunt. With its spear in hand it hurls it at far-off
 * prey (the spear comes back to its hand when it lands); close by it strikes with both arms.
 */
class EntityHornedHuntsman(world: World) : EntityMob(world) {
    private var attackTimer = 0

    init {
        setSize(1.4f, 3.2f)
        isImmuneToFire = true
        experienceValue = 50
    }

    override fun entityInit() {
        super.entityInit()
        // Registered as false, so the arms read as lowered until the server reports a target.
        dataManager.register(SWINGING_ARMS, false)
    }

    override fun initEntityAI() {
        tasks.addTask(1, EntityAISwimming(this))
        tasks.addTask(2, EntityAIAttackMelee(this, 1.0, true))
        tasks.addTask(5, EntityAIWanderAvoidWater(this, 0.8))
        tasks.addTask(6, EntityAIWatchClosest(this, EntityPlayer::class.java, 16.0f))
        tasks.addTask(7, EntityAILookIdle(this))
        targetTasks.addTask(1, EntityAIHurtByTarget(this, false))
        targetTasks.addTask(2, EntityAINearestAttackableTarget(this, EntityPlayer::class.java, true))
    }

    override fun applyEntityAttributes() {
        super.applyEntityAttributes()

        getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = 500.0
        getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).baseValue = 0.35
        getEntityAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).baseValue = 12.0
    }

    override fun onInitialSpawn(difficulty: DifficultyInstance, livingdata: IEntityLivingData?): IEntityLivingData? {
        // Without the spear in the main hand, the throw in onLivingUpdate never fires.
        setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.HUNTSMANS_SPEAR))
        return super.onInitialSpawn(difficulty, livingdata)
    }

    fun getAttackTimer() = attackTimer

    /**
     * True while the huntsman has prey: its arms are raised.
     */
    fun isSwingingArms() = dataManager.get(SWINGING_ARMS)

    override fun onLivingUpdate() {
        super.onLivingUpdate()

        // Counts down on both sides, since it runs before the server-only check.
        if (attackTimer > 0) --attackTimer

        if (!world.isRemote) {
            val target = attackTarget
            dataManager.set(SWINGING_ARMS, target != null)

            // Prey beyond arm's reach gets the spear, once every two seconds at most.
            if (target != null && ticksExisted % 40 == 0 && getDistanceSq(target) > 36.0 && heldItemMainhand.item === WitcheryGeneralItems.HUNTSMANS_SPEAR) {
                // Emptying the hand after the throw blocks any further throw until the main hand
                // holds the spear again, so the 40-tick spacing only matters once it is back.
                val spear = EntityHuntsmansSpear(world, this)
                val dx = target.posX - posX
                val dy = target.posY + target.eyeHeight - spear.posY
                val dz = target.posZ - posZ
                // The aim rises by a fifth of the horizontal distance to arc the throw: a target
                // 20 blocks away is aimed 4 blocks higher than a straight line to its eyes.
                spear.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6f, 2.0f)
                world.spawnEntity(spear)
                setHeldItem(EnumHand.MAIN_HAND, ItemStack.EMPTY)
            }
        }
    }

    override fun attackEntityAsMob(target: Entity): Boolean {
        attackTimer = 10
        // Status 4 starts the swing on the clients too.
        world.setEntityState(this, 4.toByte())

        val hit = super.attackEntityAsMob(target)
        // Only a hit that landed lifts the target, by 0.4 of upward motion.
        if (hit) target.motionY += 0.4
        return hit
    }

    override fun handleStatusUpdate(id: Byte) {
        // Status 4 is handled here and not passed to the superclass, which keeps the client's
        // timer in step with the server's swing.
        if (id.toInt() == 4) attackTimer = 10 else super.handleStatusUpdate(id)
    }

    override fun func_184222_aU() = false

    override fun canDespawn() = false

    override fun dropFewItems(wasRecentlyHit: Boolean, lootingModifier: Int) {
        // 3 plus nextInt(3 + looting) leather: 3 to 5 with no looting, 3 to 7 with looting 2.
        entityDropItem(ItemStack(Items.LEATHER, 3 + rand.nextInt(3 + lootingModifier)), 0f)
    }

    private companion object {
        val SWINGING_ARMS = EntityDataManager.createKey(EntityHornedHuntsman::class.java, DataSerializers.BOOLEAN)
    }
}
