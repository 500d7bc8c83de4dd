package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryIngredientItems

/**
 * Snowbells thrive in the cold: in a cold biome a ripe plant also drops a snowball, and snow may
 * settle on the block above it.
 */
class BlockSnowbellCrop : BlockWitchCrop({ WitcheryIngredientItems.SNOWBELL_FLOWER }) {
    override fun func_180650_b(world: World, pos: BlockPos, state: IBlockState, rand: Random) {
        super.func_180650_b(world, pos, state, rand)

        // Once ripe, a cold biome lets snow settle beside the plant.
        if (!world.isRemote && func_185525_y(world.getBlockState(pos)) && world.getBiome(pos).getTemperature(pos) < 0.15f) {
            val side = pos.offset(net.minecraft.util.EnumFacing.Plane.HORIZONTAL.random(rand))
            if (world.isAirBlock(side) && Blocks.SNOW_LAYER.canPlaceBlockAt(world, side)) {
                world.setBlockState(side, Blocks.SNOW_LAYER.defaultState)
            }
        }
    }
}
