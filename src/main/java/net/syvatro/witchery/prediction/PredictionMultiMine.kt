/*
 * Fulfils a prediction by adding extra drops when a configured block is harvested. Once veryOld is
 * set, Blocks.field_150348_b also matches. After a passing shouldActivate roll, copies of the
 * configured stack are appended to the harvest's drop list, their count set by a min/max Range.
 * The nested Serializer builds the prediction from the JSON keys fulfillment_duration, block, drop
 * and extra. Range.read supplies the bounds from min and max.
 */
package net.syvatro.witchery.prediction

import com.google.gson.JsonObject

import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.parseStack
class PredictionMultiMine(weight: Int, translationKey: String, duration: Int, private val block: Block, private val stack: ItemStack, private val extra: Range) : PredictionAlwaysForced(weight, translationKey, duration) {
    override fun checkHarvestFulfillment(world: World, pos: BlockPos, state: IBlockState, drops: MutableList<ItemStack>, isPastDue: Boolean, veryOld: Boolean): Boolean {
        return if ((state.func_177230_c() == block || (veryOld && state.func_177230_c() == Blocks.field_150348_b)) && shouldActivate(world, isPastDue)) {
            // Count is min plus a bonus. When optional exceeds 1, nextInt(optional)+1 gives 1 to
            // optional. Otherwise optional itself is added. Example: min 1 and max 4 give 2 to 4
            // items, min 2 and max 3 always give 3, and min equal to max gives exactly min.
            val optional = extra.max - extra.min
            repeat(extra.min + if (optional > 1) world.field_73012_v.nextInt(optional) + 1 else optional) {
                val stack = stack.func_77946_l()
                // Items join the caller's list, alongside whatever the harvest already dropped.
                drops.add(stack)
            }

            true
        } else {
            false
        }
    }

    object Serializer : PredictionSerializer<PredictionMultiMine> {
        /**
         * A missing key throws instead of returning a prediction, and so does a block id absent
         * from RegistryWrappers.BLOCKS (through !!).
         */
        override fun read(weight: Int, translationKey: String, json: JsonObject): PredictionMultiMine {
            return PredictionMultiMine(
                    weight,
                    translationKey,
                    json["fulfillment_duration"].asInt,
                    RegistryWrappers.BLOCKS[ResourceLocation(json["block"].asString)]!!,
                    parseStack(json.getAsJsonObject("drop")),
                    Range.read(json.getAsJsonObject("extra"))
            )
        }
    }

    /**
     * Holds the bounds for the extra drop count, read from the "extra" JSON object.
     */
    data class Range(val min: Int, val max: Int) {
        companion object {
            fun read(json: JsonObject): Range {
                return Range(
                        json["min"].asInt,
                        json["max"].asInt
                )
            }
        }
    }
}
