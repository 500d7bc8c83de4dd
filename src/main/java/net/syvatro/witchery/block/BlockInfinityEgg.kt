/*
 * Creates an unbreakable, blast-proof egg block with light level 7, whose outline is inset by 1/16
 * on each side and spans the full height.
 */
package net.syvatro.witchery.block

import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The infinity egg, a trophy: no one can break it but a creative player.
 */
class BlockInfinityEgg : Block(Material.DRAGON_EGG) {
    init {
        setBlockUnbreakable()
        setResistance(6000000f)
        setLightLevel(0.5f)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos) = AABB

    /**
     * It is neither opaque nor a full cube, so neighbouring faces still render around its narrower
     * shape.
     */
    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    companion object {
        private val AABB = AxisAlignedBB(0.0625, 0.0, 0.0625, 0.9375, 1.0, 0.9375)
    }
}
