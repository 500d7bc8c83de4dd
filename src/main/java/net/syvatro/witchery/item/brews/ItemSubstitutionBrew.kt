/*
 * A drinkable brew whose onDrunk first runs the base behaviour and then swaps the drinker with one
 * randomly picked living entity nearby. When nobody else is in range, nothing moves.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.world.World

/**
 * Whoever drinks it changes places with a random creature within RANGE blocks.
 */
class ItemSubstitutionBrew : DrinkablePotion() {
    override fun onDrunk(stack: ItemStack, world: World, entity: EntityLivingBase) {
        super.onDrunk(stack, world, entity)

        // The box is the drinker's block cell grown by RANGE on each side, 33 blocks across, and
        // the predicate leaves out the drinker.
        val others = world.getEntitiesWithinAABB(EntityLivingBase::class.java, AxisAlignedBB(entity.position).grow(RANGE)) { it !== entity }

        if (others.isNotEmpty()) {
            val other = others[world.rand.nextInt(others.size)]
            // The drinker's coordinates are saved first because moving the drinker overwrites them
            // before the other entity is sent there.
            val x = entity.posX
            val y = entity.posY
            val z = entity.posZ

            entity.setPositionAndUpdate(other.posX, other.posY, other.posZ)
            other.setPositionAndUpdate(x, y, z)
        }
    }

    companion object {
        const val RANGE = 16.0
    }
}
