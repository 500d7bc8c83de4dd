/*
 * Provides a door block that also acts as a blood trap. On interaction it finds the door's lower
 * half, checks that the lower half is still this block, and passes the held item and the tile
 * entity stored there to the BloodTrap handling before normal door behaviour runs. Tile entities
 * come from WitcheryTileEntities.BLOOD_TRAP, and block events are forwarded to whatever tile
 * entity sits at the event position.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockDoor
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityBloodTrap
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class BlockHawthornDoor : WitcheryBlockDoor(Material.field_151575_d), BloodTrap {
    override fun func_180639_a(worldIn: World, pos: BlockPos, state: IBlockState, playerIn: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // An upper half is shifted with func_177977_b to reach the lower half, so both halves use
        // the one tile entity kept at the lower position.
        val lowerPos = if (state.func_177229_b(BlockDoor.field_176523_O) == BlockDoor.EnumDoorHalf.LOWER) pos else pos.func_177977_b()!!
        val lowerState = if (pos == lowerPos) state else worldIn.func_180495_p(lowerPos)!!

        // If the other half is missing or is a different block, this returns false without
        // handling the item or calling super.
        if (lowerState.func_177230_c() !== this) return false

        handleItem(worldIn, WitcheryTileEntities.BLOOD_TRAP.getAt(worldIn, lowerPos), playerIn, hand)

        return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ)
    }

    override fun func_180663_b(worldIn: World, pos: BlockPos, state: IBlockState) {
        super.func_180663_b(worldIn, pos, state)
        worldIn.func_175713_t(pos)
    }

    override fun func_189539_a(state: IBlockState, worldIn: World, pos: BlockPos, id: Int, param: Int): Boolean {
        val tileentity = worldIn.func_175625_s(pos)
        // Returns false when there is no tile entity at the position; otherwise the tile entity
        // decides the result.
        return tileentity != null && tileentity.func_145842_c(id, param)
    }

    override fun createNewTileEntity(worldIn: World, meta: Int): TileEntityBloodTrap? = WitcheryTileEntities.BLOOD_TRAP.create()

    /**
     * Delegates to createNewTileEntity so both factory paths yield the same TileEntityBloodTrap,
     * whatever the meta value.
     */
    override fun func_149915_a(worldIn: World, meta: Int): TileEntity? {
        return createNewTileEntity(worldIn, meta)
    }

    init {
        func_149711_c(3.0f)
        field_149758_A = true
        func_149647_a(WitcheryGeneralItems.TAB)
    }
}
