/*
 * Binds the summoned stack to the ritual position and to the dimension id of the world's provider.
 * This action always reports success.
 */
package net.syvatro.witchery.rite.sacrifice

import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.util.TeleportationUtil

class LocationBindingItemAction : ItemRiteSacrifice.SummonedItemAction() {
    override fun invoke(stack: ItemStack, world: World, position: BlockPos, ritual: TileEntityCircle.ActivatedRitual): Boolean {
        TeleportationUtil.bindToLocation(position, world.provider.dimension, stack)
        return true
    }
}
