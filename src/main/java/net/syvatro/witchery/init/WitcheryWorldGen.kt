package net.syvatro.witchery.init

import java.util.Random
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.gen.feature.WorldGenAbstractTree
import net.minecraft.world.gen.feature.WorldGenTrees
import net.syvatro.witchery.block.WitcheryWoodType

/**
 * The trees the wood types' saplings grow into.
 */
object WitcheryWorldGen {
    fun rowanTree(type: WitcheryWoodType): WorldGenAbstractTree = WoodTypeTree(type, 5)

    fun alderTree(type: WitcheryWoodType): WorldGenAbstractTree = WoodTypeTree(type, 4)

    fun hawthornTree(type: WitcheryWoodType): WorldGenAbstractTree = WoodTypeTree(type, 3)

    /**
     * A small tree of the wood type's log and leaves. They are looked up when the tree grows, as
     * the sapling is made before the leaves; a type without them grows the plain oak ones.
     */
    private class WoodTypeTree(private val type: WitcheryWoodType, private val minHeight: Int) : WorldGenAbstractTree(true) {
        override fun func_180709_b(world: World, random: Random, position: BlockPos) = WorldGenTrees(
            true,
            minHeight,
            type.log?.defaultState ?: Blocks.LOG.defaultState,
            type.leaves?.defaultState ?: Blocks.LEAVES.defaultState,
            false,
        ).func_180709_b(world, random, position)
    }
}
