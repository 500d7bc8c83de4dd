/*
 * Checks each of a player's stored predictions against game events and removes those whose check
 * returns true. The hurt and harvest hooks test the matching event. The periodic check first
 * advances every prediction's tick counter, then tests normal fulfilment and, once a prediction is
 * past due, may force self-fulfilment. All three go through one helper that acts only on the
 * server side.
 */
package net.syvatro.witchery.common.events

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.prediction.Prediction
import net.syvatro.witchery.util.extension
object PredictionsEventHandler {
    @JvmStatic
    fun livingHurt(entity: EntityLivingBase, source: DamageSource) {
        if (entity is EntityPlayer) {
            checkPredictionsFulfilled(entity) { prediction, _ ->
                prediction.checkHurtFulfillment(entity.world, entity, source)
            }
        }
    }

    @JvmStatic
    fun harvestDrops(player: EntityPlayer, pos: BlockPos, state: IBlockState, drops: MutableList<ItemStack>) {
        checkPredictionsFulfilled(player) { prediction, ticks ->
            prediction.checkHarvestFulfillment(player.world, pos, state, drops, prediction.isPredictionPastDue(ticks), ticks > 36000)
        }
    }

    @JvmStatic
    fun checkPredictionFulfillment(player: EntityPlayer) {
        player.extension.predictions.forEach { it.ticks++ }
        checkPredictionsFulfilled(player) { prediction, ticks ->
            val pastDue = prediction.isPredictionPastDue(ticks)

            if (!prediction.checkNormalFulfillment(player.world, player, pastDue)) {
                // Short-circuits, so self-fulfilment is tried only when the prediction is past due
                // and shouldTrySelfFulfill agrees; its result decides removal.
                pastDue && prediction.shouldTrySelfFulfill(player.world) && prediction.doSelfFulfillment(player)
            } else {
                true
            }
        }
    }

    private inline fun checkPredictionsFulfilled(player: EntityPlayer, crossinline callback: (Prediction, Int) -> Boolean) {
        player.world.let { if (!it.isRemote) {
            // removeAll drops each entry whose callback returns true, so the remaining entries
            // keep their tick counts.
            player.extension.predictions.removeAll { callback(it.prediction, it.ticks) }
        } }
    }
}
