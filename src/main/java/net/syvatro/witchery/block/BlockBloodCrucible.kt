/*
 * A small stone block, not a full cube, whose look is drawn by its tile entity's renderer rather
 * than by a baked model. Each placement gets a fresh tile from the registered BLOOD_CRUCIBLE type.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A small stone crucible that collects blood; its tile entity keeps how full it is.
 */
class BlockBloodCrucible : BlockContainer(Material.ROCK) {
    init {
        setHardness(1.5f)
        setSoundType(SoundType.STONE)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.BLOOD_CRUCIBLE.create()

    /**
     * ENTITYBLOCK_ANIMATED skips the block model, so only the tile-entity renderer draws it.
     */
    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.ENTITYBLOCK_ANIMATED

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos) = AABB

    companion object {
        /**
         * Spans the middle half of the block across and three eighths of its height, that is 8 by
         * 6 by 8 pixels.
         */
        private val AABB = AxisAlignedBB(0.25, 0.0, 0.25, 0.75, 0.375, 0.75)
    }
}
