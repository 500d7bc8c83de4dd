/*
 * Door block with a fixed sound type. For a lower-half state, func_180660_a returns the item made
 * from this block instead of the inherited result, and func_185473_a always returns a stack of
 * that same item.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.BlockDoor
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

open class WitcheryBlockDoor(material: Material) : BlockDoor(material) {
    init {
        func_149649_H()
        func_149672_a(SoundType.field_185848_a)
    }

    override fun func_180660_a(state: IBlockState, rand: Random, fortune: Int) = if (state.func_177229_b(BlockDoor.field_176523_O) == BlockDoor.EnumDoorHalf.UPPER) super.func_180660_a(state, rand, fortune) else Item.func_150898_a(this)!!

    override fun func_185473_a(world: World, pos: BlockPos, state: IBlockState) = ItemStack(Item.func_150898_a(this))
}
