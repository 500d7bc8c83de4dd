/*
 * Adds a horizontal facing to a fetish block, stored in the low two bits of its metadata.
 * Placement first yields the placer's facing, then onBlockPlacedBy overwrites it with the
 * opposite, so the placed block faces back toward the placer. Rotation, mirroring and the spectral
 * form all carry the facing over.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockHorizontal
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.Mirror
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

open class BlockDirectionalFetish(spectralVersion: (() -> BlockFetish?)?) : BlockFetish(spectralVersion) {
    init {
        // North until placement or metadata sets another facing.
        defaultState = defaultState.withProperty(BlockHorizontal.FACING, EnumFacing.NORTH)
    }

    override fun createBlockState(): BlockStateContainer {
        return BlockStateContainer.Builder(this)
            .add(BlockHorizontal.FACING)
            .build()
    }

    override fun getMetaFromState(state: IBlockState): Int {
        // horizontalIndex is 0 to 3: south 0, west 1, north 2, east 3.
        return state.getValue(BlockHorizontal.FACING).horizontalIndex
    }

    override fun getStateFromMeta(meta: Int): IBlockState {
        // Masking with 3 keeps any meta in range: meta 7 reads as 3, east.
        return defaultState.withProperty(BlockHorizontal.FACING, EnumFacing.getHorizontal(meta and 3))
    }

    override fun onBlockPlacedBy(world: World, pos: BlockPos, state: IBlockState, player: EntityLivingBase, stack: ItemStack) {
        // A player looking north gets a block facing south, toward them; this replaces the facing
        // chosen in getStateForPlacement.
        val state1 = state.withProperty(BlockHorizontal.FACING, player.horizontalFacing.opposite)

        world.setBlockState(pos, state1)
        // The parent receives the turned state, not the one passed in.
        super.onBlockPlacedBy(world, pos, state1, player, stack)
    }

    override fun getStateForPlacement(
        worldIn: World,
        pos: BlockPos,
        facing: EnumFacing,
        hitX: Float,
        hitY: Float,
        hitZ: Float,
        meta: Int,
        placer: EntityLivingBase
    ): IBlockState {
        return defaultState.withProperty(BlockHorizontal.FACING, placer.horizontalFacing)
    }

    override fun withRotation(state: IBlockState, rot: Rotation): IBlockState {
        return state.withProperty(BlockHorizontal.FACING, rot.rotate(state.getValue(BlockHorizontal.FACING)))
    }

    override fun withMirror(state: IBlockState, mirror: Mirror): IBlockState {
        // A mirror is applied as the rotation it maps this facing to.
        return state.withRotation(mirror.toRotation(state.getValue(BlockHorizontal.FACING)))
    }

    override fun getSpectralVersion(original: IBlockState, spectralBlock: BlockFetish): IBlockState {
        // The facing is copied from the original so the spectral form points the same way.
        return super.getSpectralVersion(original, spectralBlock).withProperty(BlockHorizontal.FACING, original.getValue(BlockHorizontal.FACING))
    }
}
