/*
 * Defines a small plant block that entities walk through, that breaks at once and that holds a
 * one-slot tile entity. A right-click on the server either stores one item from the hand or hands
 * the stored item back, and breaking the block spills whatever it holds.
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
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityGrassper
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A tuft of grass that holds one item: right-click puts the held item in or takes it back out.
 */
class BlockGrassper : BlockContainer(Material.PLANTS) {
    init {
        setHardness(0f)
        setSoundType(SoundType.PLANT)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.GRASSPER.create()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos) = AABB

    override fun getCollisionBoundingBox(state: IBlockState, world: IBlockAccess, pos: BlockPos): AxisAlignedBB? = NULL_AABB

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // Without the expected tile entity the click is not handled. On the client it is reported
        // as handled without touching the slot, which leaves the change to the server.
        val tile = world.getTileEntity(pos) as? TileEntityGrassper ?: return false
        if (world.isRemote) {
            return true
        }

        val held = player.getHeldItem(hand)
        val inside = tile.getStackInSlot(0)
        if (inside.isEmpty && !held.isEmpty) {
            // splitStack(1) takes a single item off the held stack, so the stack in the player's
            // hand shrinks by one.
            tile.setInventorySlotContents(0, held.splitStack(1))
        } else if (!inside.isEmpty) {
            // A stored item is handed back whatever the hand holds, so clicking a filled tuft with
            // a full hand empties it rather than swapping; with both empty, nothing happens.
            tile.setInventorySlotContents(0, net.minecraft.item.ItemStack.EMPTY)
            // If the inventory cannot take the item, it is dropped at the player instead of being
            // lost.
            if (!player.inventory.addItemStackToInventory(inside)) {
                player.dropItem(inside, false)
            }
        }
        return true
    }

    override fun breakBlock(world: World, pos: BlockPos, state: IBlockState) {
        (world.getTileEntity(pos) as? TileEntityGrassper)?.let { InventoryHelper.dropInventoryItems(world, pos, it) }
        // The contents must drop before super.breakBlock removes the tile entity.
        super.breakBlock(world, pos, state)
    }

    companion object {
        private val AABB = AxisAlignedBB(0.2, 0.0, 0.2, 0.8, 0.5, 0.8)
    }
}
