package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.BlockBush
import net.minecraft.block.IGrowable
import net.minecraft.block.SoundType
import net.minecraft.block.properties.PropertyInteger
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.gen.feature.WorldGenAbstractTree
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The sapling of a wood type: it ripens in two stages, by light or bone meal, and then grows into
 * the wood type's tree.
 */
class WitcheryBlockSapling(private val tree: WorldGenAbstractTree) : BlockBush(), IGrowable {
    companion object {
        @JvmField
        val STAGE: PropertyInteger = PropertyInteger.create("stage", 0, 1)
    }

    init {
        defaultState = blockState.baseState.withProperty(STAGE, 0)
        setSoundType(SoundType.PLANT)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun func_180650_b(world: World, pos: BlockPos, state: IBlockState, rand: Random) {
        if (world.isRemote) {
            return
        }

        super.func_180650_b(world, pos, state, rand)

        // Same light and chance as the vanilla saplings.
        if (world.getBlockState(pos).block === this && world.getLightFromNeighbors(pos.up()) >= 9 && rand.nextInt(7) == 0) {
            func_176474_b(world, rand, pos, state)
        }
    }

    /**
     * The first step ripens the sapling; the second grows the tree, and puts the sapling back if
     * the tree finds no room.
     */
    override fun func_176474_b(world: World, rand: Random, pos: BlockPos, state: IBlockState) {
        if (state.getValue(STAGE) == 0) {
            world.setBlockState(pos, state.withProperty(STAGE, 1), 4)
            return
        }

        world.setBlockState(pos, Blocks.AIR.defaultState, 4)
        if (!tree.generate(world, rand, pos)) {
            world.setBlockState(pos, state, 4)
        }
    }

    override fun func_176473_a(world: World, pos: BlockPos, state: IBlockState, isClient: Boolean) = true

    override fun func_180670_a(world: World, rand: Random, pos: BlockPos, state: IBlockState) = rand.nextFloat() < 0.45f

    override fun getStateFromMeta(meta: Int): IBlockState = defaultState.withProperty(STAGE, (meta and 8) shr 3)

    override fun getMetaFromState(state: IBlockState) = state.getValue(STAGE) shl 3

    override fun createBlockState() = BlockStateContainer(this, STAGE)
}
