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
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityWitchesOven
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryContainers
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.openContainer
import java.util.Random

/**
 * The witches' oven; while it burns, the burning variant stands in its place. Fume funnels join
 * the oven it stands beside.
 */
class BlockWitchesOven(private val burning: Boolean) : BlockContainer(Material.IRON) {
    init {
        setHardness(2f)
        setSoundType(SoundType.METAL)
        defaultState = blockState.baseState.withProperty(BlockHorizontal.FACING, EnumFacing.NORTH)

        if (burning) {
            setLightLevel(0.875f)
        } else {
            setCreativeTab(WitcheryGeneralItems.TAB)
        }
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity = TileEntityWitchesOven()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        val tile = world.getTileEntity(pos) as? TileEntityWitchesOven ?: return false

        if (!world.isRemote) {
            WitcheryContainers.witchesOven.openContainer(player, pos, tile.displayName)
        }

        return true
    }

    override fun onBlockPlacedBy(world: World, pos: BlockPos, state: IBlockState, placer: EntityLivingBase, stack: ItemStack) {
        world.setBlockState(pos, state.withProperty(BlockHorizontal.FACING, placer.horizontalFacing.opposite), 2)
    }

    override fun breakBlock(world: World, pos: BlockPos, state: IBlockState) {
        if (!keepInventory) {
            (world.getTileEntity(pos) as? TileEntityWitchesOven)?.let { InventoryHelper.dropInventoryItems(world, pos, it) }
        }

        super.breakBlock(world, pos, state)
    }

    override fun getItemDropped(state: IBlockState, rand: Random, fortune: Int): Item = Item.getItemFromBlock(WitcheryBlocks.WITCHES_OVEN)

    override fun createBlockState() = BlockStateContainer(this, BlockHorizontal.FACING)

    override fun getStateFromMeta(meta: Int): IBlockState = defaultState.withProperty(BlockHorizontal.FACING, EnumFacing.byHorizontalIndex(meta and 3))

    override fun getMetaFromState(state: IBlockState) = state.getValue(BlockHorizontal.FACING).horizontalIndex

    companion object {
        private var keepInventory = false

        /**
         * Whether the block is a witches' oven, burning or not.
         */
        @JvmStatic
        fun isOven(block: net.minecraft.block.Block) = block is BlockWitchesOven

        /**
         * Puts the burning or the idle oven in place, keeping its facing and its contents.
         */
        @JvmStatic
        fun setBurning(world: World, pos: BlockPos, burning: Boolean) {
            val state = world.getBlockState(pos)
            val block = if (burning) WitcheryBlocks.WITCHES_OVEN_BURNING else WitcheryBlocks.WITCHES_OVEN

            if (state.block == block || state.block !is BlockWitchesOven) {
                return
            }

            val tile = world.getTileEntity(pos)
            keepInventory = true
            world.setBlockState(pos, block.defaultState.withProperty(BlockHorizontal.FACING, state.getValue(BlockHorizontal.FACING)), 3)
            keepInventory = false

            if (tile != null) {
                tile.validate()
                world.setTileEntity(pos, tile)
            }
        }
    }
}
