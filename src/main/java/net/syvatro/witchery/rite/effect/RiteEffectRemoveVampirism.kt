/*
 * Server-only, single-call effect. It scans a box around the heart for players and sets the
 * vampire transformation level to 0 for each one who has it. It returns COMPLETED if anyone was
 * cured, or refunds the rite otherwise. The client returns COMPLETED at once.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.util.extension

/**
 * Cures every vampire player within "radius" (default 3) of the circle. Without one the rite is
 * refunded.
 */
class RiteEffectRemoveVampirism(private val radius: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        // The box spans radius blocks each way horizontally and runs from the heart's level to two
        // blocks above it.
        val bounds = AxisAlignedBB(position.add(-radius, 0, -radius), position.add(radius, 2, radius))
        var cured = false

        for (player in world.getEntitiesWithinAABB(EntityPlayer::class.java, bounds)) {
            val extension = player.extension

            if (extension.isTransformation(WitcheryTransformations.VAMPIRE)) {
                // Setting the level to 0 is what counts as the cure here. The transformation
                // object itself is left in place.
                extension.getTransformation(WitcheryTransformations.VAMPIRE).level = 0
                cured = true
            }
        }

        // One cured player is enough for COMPLETED, however many players were in range.
        return if (cured) RiteHandler.Result.COMPLETED else RiteHandler.Result.ABORTED_REFUND
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectRemoveVampirism = {
            RiteEffectRemoveVampirism(JsonUtils.getInt(it, "radius", 3))
        }
    }
}
