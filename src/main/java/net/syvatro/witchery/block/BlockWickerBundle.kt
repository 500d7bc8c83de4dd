package net.syvatro.witchery.block

import net.minecraft.block.BlockRotatedPillar
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.init.Blocks
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A bundle of wicker, plain or bloodied. Bundles stacked into a wicker man burn together when one
 * of them is set alight.
 */
class BlockWickerBundle : BlockRotatedPillar(Material.WOOD) {
    init {
        setHardness(0.5f)
        setSoundType(SoundType.PLANT)
        setCreativeTab(WitcheryGeneralItems.TAB)
        Blocks.FIRE.setFireInfo(this, 60, 20)
    }

    companion object {
        /** The fewest joined bundles that make a wicker man. */
        const val MIN_BUNDLES = 4
        private const val MAX_BUNDLES = 64

        /**
         * Sets alight every bundle joined to the one at pos, when they are at least MIN_BUNDLES:
         * fire goes in the free places beside each. Returns whether a wicker man was lit. The
         * yaw of the caster is where the flames start from, so they are lit nearest first.
         */
        @JvmStatic
        fun tryIgniteMan(world: World, pos: BlockPos, yaw: Float): Boolean {
            if (world.getBlockState(pos).block !is BlockWickerBundle) {
                return false
            }

            val bundles = LinkedHashSet<BlockPos>()
            val open = ArrayDeque<BlockPos>().apply { add(pos) }
            while (open.isNotEmpty() && bundles.size < MAX_BUNDLES) {
                val at = open.removeFirst()
                if (!bundles.add(at)) continue
                for (facing in EnumFacing.values()) {
                    val next = at.offset(facing)
                    if (next !in bundles && world.getBlockState(next).block is BlockWickerBundle) {
                        open.add(next)
                    }
                }
            }

            if (bundles.size < MIN_BUNDLES) {
                return false
            }

            val from = EnumFacing.fromAngle(yaw.toDouble()).opposite
            for (bundle in bundles) {
                for (facing in listOf(from) + EnumFacing.values()) {
                    val side = bundle.offset(facing)
                    if (world.isAirBlock(side)) {
                        world.setBlockState(side, Blocks.FIRE.defaultState, 11)
                        break
                    }
                }
            }
            return true
        }
    }
}
