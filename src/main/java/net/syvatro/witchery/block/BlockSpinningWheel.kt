/*
 * Defines a wooden workstation that faces its placer, is drawn by a tile-entity renderer instead
 * of a block model, opens its container screen on right-click and spills its inventory when
 * broken. Facing is its only block-state property and round-trips through the low two metadata
 * bits.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.BlockHorizontal
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.InventoryHelper
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntitySpinningWheel
import net.syvatro.witchery.init.WitcheryContainers
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.openContainer

/**
 * The spinning wheel; right-click opens its screen. Its tile entity spins with altar power.
 */
class BlockSpinningWheel : BlockContainer(Material.WOOD) {
    init {
        setHardness(2f)
        setSoundType(SoundType.WOOD)
        setCreativeTab(WitcheryGeneralItems.TAB)
        defaultState = blockState.baseState.withProperty(BlockHorizontal.FACING, EnumFacing.NORTH)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity = TileEntitySpinningWheel()

    /**
     * The animated entity-block type draws no baked model, so the wheel shows only through
     * whatever renderer is bound to TileEntitySpinningWheel.
     */
    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.ENTITYBLOCK_ANIMATED

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // Without a tile entity the click is not handled. The client still reports success, while
        // only the server opens the screen, titled with the tile entity's display name.
        val tile = world.getTileEntity(pos) as? TileEntitySpinningWheel ?: return false

        if (!world.isRemote) {
            WitcheryContainers.spinningWheel.openContainer(player, pos, tile.displayName)
        }

        return true
    }

    override fun onBlockPlacedBy(world: World, pos: BlockPos, state: IBlockState, placer: EntityLivingBase, stack: ItemStack) {
        // Replaces the placed state so the wheel faces back toward the placer. Flag 2 sends the
        // change to clients without notifying neighbouring blocks.
        world.setBlockState(pos, state.withProperty(BlockHorizontal.FACING, placer.horizontalFacing.opposite), 2)
    }

    override fun breakBlock(world: World, pos: BlockPos, state: IBlockState) {
        (world.getTileEntity(pos) as? TileEntitySpinningWheel)?.let { InventoryHelper.dropInventoryItems(world, pos, it) }
        // The inventory must drop before super.breakBlock removes the tile entity.
        super.breakBlock(world, pos, state)
    }

    override fun createBlockState() = BlockStateContainer(this, BlockHorizontal.FACING)

    /**
     * The mask "meta and 3" keeps the value within the four horizontal indices that
     * getMetaFromState writes.
     */
    override fun getStateFromMeta(meta: Int): IBlockState = defaultState.withProperty(BlockHorizontal.FACING, EnumFacing.byHorizontalIndex(meta and 3))

    override fun getMetaFromState(state: IBlockState) = state.getValue(BlockHorizontal.FACING).horizontalIndex
}
