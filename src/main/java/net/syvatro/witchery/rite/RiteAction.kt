package net.syvatro.witchery.rite

import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

/**
 * Runs on a sacrificed item when its requirement is met. Returning true keeps the item: it is not
 * consumed and only smoke is shown.
 */
interface RiteAction {
    fun perform(world: World, stack: ItemStack, ritual: TileEntityCircle.ActivatedRitual): Boolean

    companion object {
        /**
         * Actions are named in rite JSON by id ("action": "witchery:keep") and sent to clients by
         * their numeric id.
         */
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, RiteAction>(2)

        init {
            REGISTRY[ResourceLocation("witchery", "keep")] = KeepRiteAction
            REGISTRY[ResourceLocation("witchery", "set_location")] = SetLocationRiteAction
        }
    }
}
