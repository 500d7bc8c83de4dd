/*
 * Defines a wooden shelf whose tile entity holds poppets. On the server, a right-click while
 * holding an item files one poppet into the lowest empty slot, and a right-click with an empty
 * hand moves the highest filled slot into that hand. Breaking the shelf spills every slot.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.InventoryHelper
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityPoppetShelf
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.WitcheryPoppetItems

/**
 * A shelf for poppets: right-click with a poppet puts it in the first free place, with an empty
 * hand takes the last one back.
 */
class BlockPoppetShelf : BlockContainer(Material.WOOD) {
    init {
        setHardness(2f)
        setSoundType(SoundType.WOOD)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.POPPET_SHELF.create()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // The client reports the click as handled and leaves the change to the server.
        val shelf = world.getTileEntity(pos) as? TileEntityPoppetShelf ?: return false
        if (world.isRemote) {
            return true
        }

        val held = player.getHeldItem(hand)
        if (!held.isEmpty) {
            // The shelf is checked for a free slot before the item type is checked. A full shelf
            // and a held item that is not a poppet both end the click as handled with nothing
            // moved.
            val free = (0 until shelf.sizeInventory).firstOrNull { shelf.getStackInSlot(it).isEmpty } ?: return true
            if (held.item !is WitcheryPoppetItems.ItemPoppet) {
                return true
            }
            // Only one poppet leaves the held stack.
            shelf.setInventorySlotContents(free, held.splitStack(1))
        } else {
            val last = (shelf.sizeInventory - 1 downTo 0).firstOrNull { !shelf.getStackInSlot(it).isEmpty } ?: return true
            // The hand is known to be empty here, so setHeldItem replaces nothing.
            player.setHeldItem(hand, shelf.removeStackFromSlot(last))
        }
        return true
    }

    override fun breakBlock(world: World, pos: BlockPos, state: IBlockState) {
        (world.getTileEntity(pos) as? TileEntityPoppetShelf)?.let { InventoryHelper.dropInventoryItems(world, pos, it) }
        // The contents drop before super.breakBlock takes the tile entity away.
        super.breakBlock(world, pos, state)
    }
}
