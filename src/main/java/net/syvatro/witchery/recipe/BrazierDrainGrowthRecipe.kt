package net.syvatro.witchery.recipe

import net.minecraft.block.BlockCrops
import net.minecraft.item.crafting.Ingredient
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.recipe.brazier.BrazierRecipe

/**
 * Brazier recipe that drains the growth of the crops around it: every 60 ticks of burning, each
 * crop within RADIUS blocks loses one stage of age.
 */
class BrazierDrainGrowthRecipe(id: ResourceLocation, inputs: NonNullList<Ingredient>, burnTime: Int, needsPower: Boolean, hidden: Boolean) : BrazierRecipe(id, WitcheryRecipeSerializers.brazierDrainGrowth, inputs, burnTime, needsPower, hidden) {
    override fun onBurning(world: World, position: BlockPos, ticks: Long): Int {
        if (ticks % 60 == 0L) {
            for (pos in BlockPos.getAllInBox(position.add(-RADIUS, -RADIUS, -RADIUS), position.add(RADIUS, RADIUS, RADIUS))) {
                val state = world.getBlockState(pos)
                val crop = state.block as? BlockCrops ?: continue
                // A crop's metadata is its age.
                val age = crop.getMetaFromState(state)

                if (age > 0) {
                    world.setBlockState(pos, crop.withAge(age - 1), 2)
                }
            }
        }

        return 0
    }

    companion object {
        const val RADIUS = 4
    }
}
