/*
 * Drives a short-lived swarm bat on the server each tick: after ten seconds it is removed; until
 * then it keeps a victim, steers toward it and bites at close range. The victim persists across
 * ticks and is replaced only when it is missing, dead or more than 16 blocks away.
 */
package net.syvatro.witchery.entity.monster

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.EnumCreatureType
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.passive.EntityBat
import net.minecraft.util.DamageSource
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryEntities

/**
 * A bat of a vampire's swarm: it flies at whatever its owner fights (or the nearest creature
 * that isn't its owner or of its swarm), bites, and scatters after ten seconds.
 */
class EntityAttackBat(world: World) : EntityBat(world) {
    var owner: EntityLivingBase? = null

    private var victim: EntityLivingBase? = null

    override fun applyEntityAttributes() {
        super.applyEntityAttributes()

        getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = 6.0
    }

    override fun onLivingUpdate() {
        super.onLivingUpdate()

        if (world.isRemote) return

        if (ticksExisted > LIFETIME) {
            setDead()
            return
        }

        val current = victim
        if (current == null || !current.isEntityAlive || getDistanceSq(current) > 256.0) {
            // The owner's revenge target wins; failing that, the nearest living thing within 8
            // blocks that isn't the owner or a bat with the same owner, a test that also rules out
            // this bat itself.
            victim = owner?.revengeTarget ?: world.getEntitiesWithinAABB(EntityLivingBase::class.java, entityBoundingBox.grow(8.0)) {
                it != null && it !== owner && !(it is EntityAttackBat && it.owner === owner)
            }.minByOrNull { getDistanceSq(it) }
        }

        val target = victim ?: return
        val dx = target.posX - posX
        val dy = target.posY + target.height * 0.5 - posY
        val dz = target.posZ - posZ
        // Each horizontal axis closes a tenth of the gap to a speed of 0.5 toward the target, so
        // from rest motionX becomes 0.05; the vertical axis aims at 0.7 and gets 0.08 of lift on
        // top.
        motionX += (Math.signum(dx) * 0.5 - motionX) * 0.1
        motionY += (Math.signum(dy) * 0.7 - motionY) * 0.1 + 0.08
        motionZ += (Math.signum(dz) * 0.5 - motionZ) * 0.1

        // Within about 1.4 blocks it bites once every 10 ticks, for a flat 2 damage.
        if (ticksExisted % 10 == 0 && getDistanceSq(target) < 2.0) attackEntityAsMob(target)
    }

    override fun attackEntityAsMob(target: Entity): Boolean =
        target.attackEntityFrom(DamageSource.causeMobDamage(this), 2f)

    override fun canDespawn() = true

    companion object {
        /**
         * Ten seconds.
         */
        private const val LIFETIME = 200

        val properties: WitcheryEntities.Properties
            get() = WitcheryEntities.Properties()
                .creature(EnumCreatureType.AMBIENT)
                .size(0.5f, 0.9f)
    }
}
