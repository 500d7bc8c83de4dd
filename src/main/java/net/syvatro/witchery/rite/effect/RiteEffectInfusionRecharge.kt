/*
 * Server-only, single-call effect. It scans the box around the heart for players and, for each one
 * whose infusion is not DEFUSED, replaces their infusion power with a new value of the same type
 * at full power. The sound plays only if at least one player was charged. Otherwise the rite is
 * refunded, and the client returns COMPLETED at once.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.JsonUtils
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.common.InfusionPower
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.util.extension

/**
 * Fills the infusion power of every infused player within "radius" (default 4) of the circle back
 * to its maximum. With nobody to charge the rite is refunded.
 */
class RiteEffectInfusionRecharge(private val radius: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        var charged = false

        // The box spans radius blocks each way horizontally and runs from the heart's level to two
        // blocks above it. A player counts when their bounding box touches it.
        for (player in world.getEntitiesWithinAABB(EntityPlayer::class.java, AxisAlignedBB(position.add(-radius, 0, -radius), position.add(radius, 2, radius)))) {
            val extension = player.extension
            val power = extension.infusionPower

            if (power.infusionType != Infusion.DEFUSED) {
                // A fresh InfusionPower object is stored rather than the old one being changed. It
                // is built with the same type and both power values set to the maximum.
                extension.infusionPower = InfusionPower(power.infusionType, power.maxPower, power.maxPower)
                charged = true
            }
        }

        // Returning before the sound means a refunded rite makes no sound.
        if (!charged) {
            return RiteHandler.Result.ABORTED_REFUND
        }

        world.playSound(null, position, SoundEvents.ENTITY_PLAYER_LEVELUP, SoundCategory.PLAYERS, 0.5f, 1f)

        return RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectInfusionRecharge = { RiteEffectInfusionRecharge(JsonUtils.getInt(it, "radius", 4)) }
    }
}
