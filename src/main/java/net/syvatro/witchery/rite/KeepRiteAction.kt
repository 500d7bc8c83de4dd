/*
 * Rite action whose perform ignores the world, stack and ritual and returns true on every call.
 */
package net.syvatro.witchery.rite

import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle

object KeepRiteAction : RiteAction {
    override fun perform(world: World, stack: ItemStack, ritual: TileEntityCircle.ActivatedRitual): Boolean {
        return true
    }
}
