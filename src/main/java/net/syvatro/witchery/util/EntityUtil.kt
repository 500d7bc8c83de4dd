package net.syvatro.witchery.util

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityCreature
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.ai.EntityAIAttackMelee
import net.minecraft.entity.ai.EntityAIHurtByTarget
import net.minecraft.entity.ai.EntityAILookIdle
import net.minecraft.entity.ai.EntityAINearestAttackableTarget
import net.minecraft.entity.ai.EntityAISwimming
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.EntityAIWatchClosest
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.DamageSource
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraftforge.common.util.FakePlayerFactory

object EntityUtil {
    /**
     * The tasks of a mob that walks up to players and strikes them, and strikes back at whatever
     * hurts it.
     */
    @JvmStatic
    fun addMeleeTasks(mob: EntityCreature) {
        mob.field_70714_bg.func_75776_a(1, EntityAISwimming(mob))
        mob.field_70714_bg.func_75776_a(2, EntityAIAttackMelee(mob, 1.0, false))
        mob.field_70714_bg.func_75776_a(5, EntityAIWanderAvoidWater(mob, 0.8))
        mob.field_70714_bg.func_75776_a(6, EntityAIWatchClosest(mob, EntityPlayer::class.java, 8.0f))
        mob.field_70714_bg.func_75776_a(7, EntityAILookIdle(mob))
        mob.field_70715_bh.func_75776_a(1, EntityAIHurtByTarget(mob, false))
        mob.field_70715_bh.func_75776_a(2, EntityAINearestAttackableTarget(mob, EntityPlayer::class.java, true))
    }

    /**
     * Adds motion towards target, in proportion to the distance; upward is added on top, so a
     * pulled entity can clear a block on its way.
     */
    @JvmStatic
    fun pullTowards(entity: Entity, target: Vec3d, factor: Double, upward: Double) {
        entity.motionX += (target.x - entity.posX) * factor
        entity.motionY += (target.y - entity.posY) * factor + upward
        entity.motionZ += (target.z - entity.posZ) * factor
        entity.velocityChanged = true
    }

    /**
     * A creature forgets whom it attacks and who attacked it.
     */
    @JvmStatic
    fun dropAttackTarget(entity: Entity) {
        if (entity is EntityLiving) {
            entity.attackTarget = null
        }
        if (entity is EntityCreature) {
            entity.revengeTarget = null
        }
    }

    /**
     * The entity itself when it is a player; otherwise the server's fake player of that world,
     * which acts where a player is needed.
     */
    @JvmStatic
    fun playerOrFake(world: World, entity: EntityLivingBase?): EntityPlayer =
            entity as? EntityPlayer ?: FakePlayerFactory.getMinecraft(world as WorldServer)

    /**
     * Magic damage that no health survives.
     */
    @JvmStatic
    fun instantDeath(target: EntityLivingBase, caster: EntityLivingBase?, spell: Entity?) {
        target.attackEntityFrom(DamageSource.causeIndirectMagicDamage(spell ?: caster, caster).setDamageBypassesArmor(), Float.MAX_VALUE)
    }

    /**
     * Damage through armour; a target that handles the death touch caps it with capAround.
     */
    @JvmStatic
    fun touchOfDeath(target: EntityLivingBase, attacker: Entity, damage: Float) {
        val source = DamageSource.causeIndirectMagicDamage(attacker, attacker as? EntityLivingBase).setDamageBypassesArmor()
        target.attackEntityFrom(source, if (target is IHandleDeathTouch) damage.capAround(target.getCapDT(source)) else damage)
    }

    /**
     * Entities of the class whose position lies within radius of the point.
     */
    @JvmStatic
    fun <T : Entity> getEntitiesInRadius(cls: Class<T>, world: World, x: Int, y: Int, z: Int, radius: Double): List<T> {
        val centerX = x + 0.5
        val centerY = y + 0.5
        val centerZ = z + 0.5
        val box = AxisAlignedBB(centerX - radius, centerY - radius, centerZ - radius, centerX + radius, centerY + radius, centerZ + radius)

        return world.getEntitiesWithinAABB(cls, box).filter { it.getDistanceSq(centerX, centerY, centerZ) <= radius * radius }
    }
}
