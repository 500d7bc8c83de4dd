/*
 * Holds extra state for one villager: a blood pool capped at MAX_BLOOD, a sleep flag with the time
 * it last woke, and a saved home bed with its dimension. takeBlood drains the pool and then calls
 * sync, which sends the whole object to tracking clients from the server only. read and write keep
 * the saved fields in NBT; blood defaults to full when its key is absent.
 */
package net.syvatro.witchery.extensions

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.DamageSource
import net.minecraft.util.EntityDamageSource
import net.minecraft.util.GlobalPos
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.network.PacketExtendedVillagerSync
import net.syvatro.witchery.network.WitcheryNetworkChannel
import kotlin.math.ceil

class VillagerExtendedData : WitcheryExtendedData<EntityVillager>() {
    var blood = MAX_BLOOD
    var isSleeping = false
    var lastWoken = 0L

    /**
     * The bed the villager walks back to; walkTarget and lastFailedTargetWalk are only the
     * current walk and are not saved.
     */
    var home: GlobalPos? = null
    var walkTarget: BlockPos? = null
    var lastFailedTargetWalk: Long? = null

    /**
     * An awake villager gives two thirds of what is asked, as a player does. Below half its blood
     * each drink hurts it. Returns the blood taken.
     */
    fun takeBlood(quantity: Int, attacker: EntityLivingBase): Int {
        // An awake villager yields ceil(0.66 × quantity): 10 asked gives 7, while a sleeping one
        // gives the full 10.
        val asked = if (isSleeping) quantity else ceil(0.66 * quantity).toInt()
        // At most the remaining blood is taken: with 4 left and 7 asked, 4 is taken and blood
        // becomes 0.
        val taken = asked.coerceAtMost(blood)
        blood -= taken

        // The check runs after the subtraction, so going from 260 to 249 already hurts. Once below
        // 250, every call deals 1 magic damage attributed to the attacker, even when nothing is
        // taken.
        if (blood < MAX_BLOOD / 2) {
            entity.attackEntityFrom(EntityDamageSource(DamageSource.MAGIC.damageType, attacker), 1f)
        }

        // Clients are updated on every call, whether or not any blood was taken.
        sync()
        return taken
    }

    fun sync() {
        if (!entity.world.isRemote) {
            WitcheryNetworkChannel.sendToAllTracking(PacketExtendedVillagerSync(this), entity)
        }
    }

    override fun read(tag: NBTTagCompound) {
        // A missing key gives full blood (500), not getInteger's 0.
        blood = if (tag.hasKey(BLOOD_KEY)) tag.getInteger(BLOOD_KEY) else MAX_BLOOD
        isSleeping = tag.getBoolean(SLEEPING_KEY)
        lastWoken = tag.getLong(LAST_WOKEN_KEY)
        // Only HOME_KEY is checked; if HOME_DIMENSION_KEY is absent, getInteger gives dimension 0.
        home = if (tag.hasKey(HOME_KEY)) GlobalPos.of(tag.getInteger(HOME_DIMENSION_KEY), BlockPos.fromLong(tag.getLong(HOME_KEY))) else null
    }

    override fun write(tag: NBTTagCompound) {
        tag.setInteger(BLOOD_KEY, blood)
        tag.setBoolean(SLEEPING_KEY, isSleeping)
        tag.setLong(LAST_WOKEN_KEY, lastWoken)
        // No home keys are written when home is null, so read restores null.
        home?.let {
            tag.setLong(HOME_KEY, it.pos.toLong())
            tag.setInteger(HOME_DIMENSION_KEY, it.dimension)
        }
    }

    companion object {
        const val MAX_BLOOD = 500

        private const val BLOOD_KEY = "Blood"
        private const val SLEEPING_KEY = "Sleeping"
        private const val LAST_WOKEN_KEY = "LastWoken"
        private const val HOME_KEY = "Home"
        private const val HOME_DIMENSION_KEY = "HomeDimension"
    }
}
