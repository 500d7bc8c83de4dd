/*
 * Provides a dirt block on a custom material. getMaterial builds an anonymous Material whose
 * func_76218_k always returns false. The shared PASS_THROUGH instance is reused by the pit podzol
 * block, while pit grass builds its own from another map colour.
 */
package net.syvatro.witchery.block

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.MapColor
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class BlockPitDirt : Block(PASS_THROUGH) {
    init {
        this.func_149647_a(WitcheryGeneralItems.TAB)
        this.func_149711_c(0.5f)
        this.func_149672_a(SoundType.field_185849_b)
        this.setHarvestLevel("shovel", 0)
    }

    companion object {
        fun getMaterial(color: MapColor): Material {
            return object : Material(color) {
                override fun func_76218_k(): Boolean {
                    return false
                }
            }
        }

        @JvmField val PASS_THROUGH = getMaterial(MapColor.field_151664_l)
    }

    /**
     * Returns field_185506_k whatever the state or position.
     */
    override fun func_180646_a(blockState: IBlockState, worldIn: IBlockAccess, pos: BlockPos) = field_185506_k

    override fun func_149662_c(state: IBlockState) = false
}
