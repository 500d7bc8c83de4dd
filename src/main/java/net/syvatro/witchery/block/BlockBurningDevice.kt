/*
 * A base for container-backed machines that face a direction and switch between an idle block and
 * a lit block while they work. Subclasses supply the container type and the idle block. Placing
 * sets the facing, use opens the container on the server, and breaking spills the tile's
 * inventory. setBurning swaps the two blocks in place: a shared flag keeps breakBlock from
 * spilling the items, and the old tile entity is then put back so its contents survive.
 */
package net.syvatro.witchery.block

import net.minecraft.block.Block
import net.minecraft.block.BlockContainer
import net.minecraft.block.BlockHorizontal
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.ContainerType
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.InventoryHelper
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.openContainer
import java.util.Random

/**
 * A device that faces whoever placed it and opens its container on use; while it works, its
 * burning variant stands in its place, with the same facing and contents.
 */
abstract class BlockBurningDevice(burning: Boolean) : BlockContainer(Material.IRON) {
    init {
        setHardness(2f)
        setSoundType(SoundType.METAL)
        defaultState = blockState.baseState.withProperty(BlockHorizontal.FACING, EnumFacing.NORTH)

        // setLightLevel(0.875f) gives a light value of 13 (15 × 0.875, truncated); only the idle
        // variant appears in the creative tab.
        if (burning) {
            setLightLevel(0.875f)
        } else {
            setCreativeTab(WitcheryGeneralItems.TAB)
        }
    }

    /** The container that opens on use. */
    protected abstract val container: ContainerType<*>?

    /** The idle block, which the device drops whether it burns or not. */
    protected abstract val idle: Block

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // With no tile entity there is nothing to open, so the click is not handled.
        val tile = world.getTileEntity(pos) ?: return false

        if (!world.isRemote) {
            container.openContainer(player, pos, tile.displayName)
        }

        return true
    }

    override fun onBlockPlacedBy(world: World, pos: BlockPos, state: IBlockState, placer: EntityLivingBase, stack: ItemStack) {
        // The opposite of the placer's facing points the front at the placer: a player looking
        // north sets SOUTH.
        world.setBlockState(pos, state.withProperty(BlockHorizontal.FACING, placer.horizontalFacing.opposite), 2)
    }

    override fun breakBlock(world: World, pos: BlockPos, state: IBlockState) {
        // keepInventory is true only during a swap in setBurning, and then the items stay in the
        // tile that is put back.
        if (!keepInventory) {
            (world.getTileEntity(pos) as? IInventory)?.let { InventoryHelper.dropInventoryItems(world, pos, it) }
        }

        super.breakBlock(world, pos, state)
    }

    override fun getItemDropped(state: IBlockState, rand: Random, fortune: Int): Item = Item.getItemFromBlock(idle)

    override fun createBlockState() = BlockStateContainer(this, BlockHorizontal.FACING)

    /**
     * meta and 3 keeps the value between 0 and 3, the four horizontal facings; getMetaFromState
     * writes that same index back.
     */
    override fun getStateFromMeta(meta: Int): IBlockState = defaultState.withProperty(BlockHorizontal.FACING, EnumFacing.byHorizontalIndex(meta and 3))

    override fun getMetaFromState(state: IBlockState) = state.getValue(BlockHorizontal.FACING).horizontalIndex

    companion object {
        private var keepInventory = false

        /**
         * Puts the burning or the idle block of a device in place, keeping its facing and its
         * contents; a place that holds neither is left alone.
         */
        fun setBurning(world: World, pos: BlockPos, idle: Block, lit: Block, burning: Boolean) {
            val state = world.getBlockState(pos)
            val block = if (burning) lit else idle

            // Returns when the block is already the wanted variant, or when the place holds some
            // other block, so a stray call cannot replace an unrelated block.
            if (state.block == block || (state.block != idle && state.block != lit)) {
                return
            }

            // The tile is fetched before setBlockState, because replacing the block removes it.
            val tile = world.getTileEntity(pos)
            keepInventory = true
            world.setBlockState(pos, block.defaultState.withProperty(BlockHorizontal.FACING, state.getValue(BlockHorizontal.FACING)), 3)
            // Reset right after the swap so that a later real break drops the contents again.
            keepInventory = false

            if (tile != null) {
                // validate clears the removed mark the tile got when its block was replaced, so
                // setTileEntity can put it back in place of any tile the new block created.
                tile.validate()
                world.setTileEntity(pos, tile)
            }
        }
    }
}
