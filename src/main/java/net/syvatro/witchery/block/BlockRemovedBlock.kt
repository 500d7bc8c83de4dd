package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.BlockContainer
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.item.Item
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryTileEntities

/**
 * Stands, unseen and passable, where a block was taken away for a while; its tile entity puts the
 * block back when the time is up.
 */
class BlockRemovedBlock : BlockContainer(Material.AIR) {
    init {
        setBlockUnbreakable()
        setResistance(6000000f)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.REMOVED.create()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.INVISIBLE

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun getCollisionBoundingBox(state: IBlockState, world: IBlockAccess, pos: BlockPos): AxisAlignedBB? = NULL_AABB

    override fun getItemDropped(state: IBlockState, rand: Random, fortune: Int): Item = net.minecraft.init.Items.AIR

    override fun quantityDropped(random: Random) = 0

    /**
     * Takes the block at the position away for the given ticks, after which it comes back.
     */
    fun replaceBlockAt(world: World, pos: BlockPos, duration: Int) {
        val state = world.getBlockState(pos)

        if (world.setBlockState(pos, defaultState, 3)) {
            WitcheryTileEntities.REMOVED.getAt(world, pos)?.saveBlock(duration, state)
        }
    }
}
