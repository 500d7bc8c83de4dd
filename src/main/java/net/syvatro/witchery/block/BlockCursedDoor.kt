package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A door that a curse has taken: it looks and opens like the plain wooden door, and breaking it
 * gives the plain door back.
 */
class BlockCursedDoor(material: Material) : WitcheryBlockDoor(material) {
    override fun func_180660_a(state: IBlockState, rand: Random, fortune: Int): Item =
        if (state.getValue(HALF) == EnumDoorHalf.UPPER) Items.AIR else Items.OAK_DOOR

    override fun func_185473_a(world: World, pos: BlockPos, state: IBlockState) = ItemStack(Items.OAK_DOOR)
}
