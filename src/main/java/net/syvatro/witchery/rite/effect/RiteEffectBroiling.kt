/*
 * On the server, replaces each dropped item near the circle whose furnace result is food with that
 * food, scaled by the stack size, and shows flame particles there. The rite completes if anything
 * was cooked and is refunded otherwise.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.item.ItemFood
import net.minecraft.item.crafting.FurnaceRecipes
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.util.addNewParticles

/**
 * Cooks the raw food lying within "radius" (default 4) of the circle: each dropped stack whose
 * smelting gives food becomes that food. With nothing to cook the rite is refunded.
 */
class RiteEffectBroiling(private val radius: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        var cooked = false

        for (entity in getItemsInRadius(world, position, radius.toFloat())) {
            val stack = entity.item
            val result = FurnaceRecipes.instance().getSmeltingResult(stack)

            // Results that are not food are left alone; ore that smelts to an ingot stays as ore.
            if (!result.isEmpty && result.item is ItemFood) {
                // The furnace result is copied so the stored recipe output is left unchanged. The
                // count is multiplied: 5 raw items with a result of 1 each become 5 cooked ones.
                entity.item = result.copy().also { it.count = stack.count * result.count }
                world.addNewParticles(EnumParticleTypes.FLAME, entity.posX, entity.posY, entity.posZ, 0.0, 10, 0.3, 0.3)
                cooked = true
            }
        }

        // With nothing cooked, the rite is refunded.
        return if (cooked) RiteHandler.Result.COMPLETED else RiteHandler.Result.ABORTED_REFUND
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectBroiling = { RiteEffectBroiling(JsonUtils.getInt(it, "radius", 4)) }
    }
}
