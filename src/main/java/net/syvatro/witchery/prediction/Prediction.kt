/*
 * Defines the kinds of prediction that can be drawn for a player and later checked for fulfilment.
 * Each Prediction is a WeightedRandom.Item, so its weight sets how likely it is to be drawn.
 * Subclasses override the hook methods, which here default to false, true or a fixed deadline.
 * makePrediction runs only when player.field_70170_p.field_72995_K is false. It checks the fortune
 * teller's skill, then either draws one possible prediction from PredictionManager.registry into
 * the player's extension list or reports the ones already stored, sending chat lines to the
 * fortune teller.
 */
package net.syvatro.witchery.prediction

import kotlin.jvm.JvmStatic

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.WeightedRandom
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.resources.PredictionManager
import net.syvatro.witchery.util.extension
abstract class Prediction(
        weight: Int,
        val translationKey: String
) : WeightedRandom.Item(weight) {
    /**
     * The draw times 100 is compared with the config value, which therefore works as a percentage:
     * a value of 25 passes about one time in four.
     */
    open fun shouldTrySelfFulfill(world: World): Boolean {
        return world.field_73012_v.nextDouble() * 100 < WitcheryConfigOptions.predictionForceFulfillmentProbability
    }

    /**
     * Every check hook defaults to false, so a prediction is fulfilled only through hooks a
     * subclass overrides.
     */
    open fun doSelfFulfillment(player: EntityPlayer): Boolean {
        return false
    }

    open fun checkNormalFulfillment(world: World, player: EntityPlayer, isPastDue: Boolean): Boolean {
        return false
    }

    open fun checkHurtFulfillment(world: World, player: EntityPlayer, source: DamageSource): Boolean {
        return false
    }

    open fun checkHarvestFulfillment(world: World, pos: BlockPos, state: IBlockState, drops: MutableList<ItemStack>, isPastDue: Boolean, veryOld: Boolean): Boolean {
        return false
    }

    /**
     * Default deadline: 9601 ticks or more counts as past due, while exactly 9600 does not.
     */
    open fun isPredictionPastDue(ticks: Int): Boolean {
        return ticks > 9600
    }

    /**
     * Defaults to true, so every registered prediction is eligible unless a subclass narrows it.
     */
    open fun isPredictionPossible(player: EntityPlayer): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun makePrediction(player: EntityPlayer, fortuneTeller: EntityPlayer, sendChatMessage: Boolean) {
            if (!player.field_70170_p.field_72995_K) {
                var gotPrediction = false

                // A player with field_75098_d set skips the skill check. Otherwise the teller must
                // have isFortuneTeller, or they get a red message and nothing is stored.
                if (!player.field_71075_bZ.field_75098_d && !fortuneTeller.extension.isFortuneTeller) {
                    fortuneTeller.func_145747_a(TextComponentTranslation("prediction.witchery.unskilled").func_150255_a(Style().func_150238_a(TextFormatting.RED)))

                    return
                }

                val playerEx = player.extension
                // A new prediction is drawn only when the player holds none; existing ones are
                // never replaced, only read back.
                if (playerEx.predictions.isEmpty()) {
                    val possiblePredictions = mutableListOf<Prediction>()

                    PredictionManager.registry.forEach { (_, value) ->
                        if (value.isPredictionPossible(player)) {
                            possiblePredictions.add(value)
                        }
                    }

                    // If every registered prediction rejects the player, nothing is added and
                    // gotPrediction stays false.
                    if (possiblePredictions.isNotEmpty()) {
                        // The pick is weighted: with weights 3 and 1, the first is chosen about
                        // three times in four.
                        val prediction = WeightedRandom.func_76271_a(player.field_70170_p.field_73012_v, possiblePredictions)
                        playerEx.predictions.add(PredictionData(prediction))
                        gotPrediction = true
                        if (sendChatMessage) {
                            fortuneTeller.func_145747_a(TextComponentTranslation(prediction.translationKey, player.func_70005_c_()).func_150255_a(Style().func_150238_a(TextFormatting.LIGHT_PURPLE)))
                        }
                    }
                } else {
                    // Predictions already held count as a result even when chat is off, so the
                    // "none" message below is skipped.
                    gotPrediction = true
                    if (sendChatMessage) {
                        playerEx.predictions.forEach {
                            fortuneTeller.func_145747_a(TextComponentTranslation(it.prediction.translationKey, player.func_70005_c_()).func_150255_a(Style().func_150238_a(TextFormatting.LIGHT_PURPLE)))
                        }
                    }
                }

                // Reached only when no registered prediction was possible for the player.
                if (!gotPrediction && sendChatMessage) {
                    fortuneTeller.func_145747_a(TextComponentTranslation("prediction.witchery.none", player.func_70005_c_()).func_150255_a(Style().func_150238_a(TextFormatting.DARK_PURPLE)))
                }
            }
        }
    }
}
