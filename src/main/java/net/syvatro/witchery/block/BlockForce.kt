/*
 * Makes unbreakable, blast-proof blocks in two forms chosen by isForceField. One is a see-through
 * glass field that drops nothing. The other is opaque stone that drops one of itself and appears
 * in the creative tab.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.EnumBlockRenderType
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * Blocks no one can break: a glassy force field (isForceField) or the stone of the torment
 * dimension.
 */
class BlockForce(private val isForceField: Boolean) : Block(if (isForceField) Material.GLASS else Material.ROCK) {
    init {
        setBlockUnbreakable()
        setResistance(6000000f)
        setSoundType(if (isForceField) SoundType.GLASS else SoundType.STONE)
        if (!isForceField) {
            setCreativeTab(WitcheryGeneralItems.TAB)
        }
    }

    /**
     * A force field is not opaque, so the faces of blocks behind it still render, seen through the
     * translucent layer chosen below.
     */
    override fun isOpaqueCube(state: IBlockState) = !isForceField

    override fun func_180664_k() = if (isForceField) BlockRenderLayer.TRANSLUCENT else BlockRenderLayer.SOLID

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun quantityDropped(random: Random) = if (isForceField) 0 else 1
}
