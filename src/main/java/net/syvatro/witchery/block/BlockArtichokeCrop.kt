package net.syvatro.witchery.block

import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryIngredientItems

/**
 * The artichoke grows on the surface of still water, like a lily pad, rather than on farmland.
 */
class BlockArtichokeCrop : BlockWitchCrop({ WitcheryIngredientItems.ARTICHOKE }) {
    override fun func_185514_i(state: IBlockState) = state.material == Material.WATER

    override fun canBlockStay(world: World, pos: BlockPos, state: IBlockState) =
        func_185514_i(world.getBlockState(pos.down()))
}
