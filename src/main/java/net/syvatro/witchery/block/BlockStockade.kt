package net.syvatro.witchery.block

import java.util.Locale

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.util.IStringSerializable
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A palisade of sharpened stakes: a thin wall too tall to jump over. One block per wood variant,
 * and one of perpetual ice.
 */
class BlockStockade(material: Material) : Block(material) {
    constructor() : this(Material.WOOD)

    enum class Variant : IStringSerializable {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        override fun func_176610_l() = name.toLowerCase(Locale.ROOT)

        companion object {
            @JvmField
            val VALUES = values()
        }
    }

    init {
        setHardness(2f)
        setResistance(5f)
        setSoundType(if (material == Material.ICE) SoundType.GLASS else SoundType.WOOD)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos) = SHAPE

    // Half a block taller than it looks, like a fence.
    override fun getCollisionBoundingBox(state: IBlockState, world: IBlockAccess, pos: BlockPos): AxisAlignedBB? = COLLISION

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    companion object {
        private val SHAPE = AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 1.0, 0.875)
        private val COLLISION = AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 1.5, 0.875)
    }
}
