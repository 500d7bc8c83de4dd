/*
 * Defines a directional head block whose FACING value comes from the placer, is changed by
 * rotation and mirroring, round-trips through metadata and picks one of five fixed boxes. Each
 * instance copies its isHellhound flag onto every tile entity it creates, and its render type is
 * INVISIBLE.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.BlockDirectional
import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyDirection
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.Mirror
import net.minecraft.util.Rotation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityWolfHead
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

open class BlockWolfHead(private val isHellhound: Boolean) : BlockContainer(Material.field_151594_q) {
    companion object {
        private val FACING = BlockDirectional.field_176387_N

        /**
         * This is the centred box standing on the floor, half a block wide and tall. The other
         * four are raised by 0.25 and pushed against one face; for example, NORTH_AABB spans z 0.5
         * to 1.0.
         */
        private val DEFAULT_AABB = AxisAlignedBB(0.25, 0.0, 0.25, 0.75, 0.5, 0.75)
        private val NORTH_AABB = AxisAlignedBB(0.25, 0.25, 0.5, 0.75, 0.75, 1.0)
        private val SOUTH_AABB = AxisAlignedBB(0.25, 0.25, 0.0, 0.75, 0.75, 0.5)
        private val WEST_AABB = AxisAlignedBB(0.5, 0.25, 0.25, 1.0, 0.75, 0.75)
        private val EAST_AABB = AxisAlignedBB(0.0, 0.25, 0.25, 0.5, 0.75, 0.75)
    }
    
    init {
        // The default faces NORTH, so a state built without placement or metadata still maps to a
        // wall box.
        func_180632_j(func_176223_P().func_177226_a(FACING, EnumFacing.NORTH))
        func_149647_a(WitcheryGeneralItems.TAB)
    }

    override fun func_149645_b(state: IBlockState) = EnumBlockRenderType.INVISIBLE!!

    override fun func_149662_c(state: IBlockState) = false

    override fun func_149686_d(state: IBlockState) = false

    override fun func_185496_a(state: IBlockState, source: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        // UP and DOWN, which only metadata can produce, fall to the else branch and get
        // DEFAULT_AABB.
        return when (state.func_177229_b(FACING)) {
            EnumFacing.NORTH -> NORTH_AABB
            EnumFacing.SOUTH -> SOUTH_AABB
            EnumFacing.WEST -> WEST_AABB
            EnumFacing.EAST -> EAST_AABB
            else -> DEFAULT_AABB
        }
    }
    
    /**
     * The safe call lets a null from create() pass through as null without calling setHellhound_2.
     */
    override fun createNewTileEntity(worldIn: World, meta: Int) = WitcheryTileEntities.wolfHead.create()?.setHellhound_2(isHellhound)

    /**
     * This delegates so both creation paths yield the same flagged tile entity.
     */
    override fun func_149915_a(world: World, i: Int) = createNewTileEntity(world, i)

    override fun func_180642_a(worldIn: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase): IBlockState {
        // Takes the opposite of the placer's horizontal facing and ignores the clicked face, so
        // placement only gives N/S/E/W; UP/DOWN come only from meta.
        val state = func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d())
        return state
    }

    override fun func_180661_e() = BlockStateContainer(this, FACING)!!

    override fun func_185499_a(state: IBlockState, rot: Rotation): IBlockState {
        val state = state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)))
        return state
    }

    override fun func_185471_a(state: IBlockState, mirrorIn: Mirror): IBlockState {
        val state = state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)))
        return state
    }

    override fun func_176201_c(state: IBlockState): Int {
        // This stores the facing's index, and func_176203_a reads it back, so the two must stay
        // inverse.
        return state.func_177229_b(FACING)!!.func_176745_a()
    }

    override fun func_176203_a(meta: Int): IBlockState {
        // Meta is masked to its low three bits before the lookup; for example, meta 9 becomes 9
        // and 7 = 1.
        val state = func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta and 7))
        return state
    }
}
