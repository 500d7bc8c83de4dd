/*
 * Base class for the small rituals. Each subclass names the circle it needs and the items it is
 * looked up by, and its activate reports the outcome as a Result.
 */
package net.syvatro.witchery.brewing.ritual

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityRitualItem
import net.syvatro.witchery.registry.WitcheryIdentityRegistry
import net.syvatro.witchery.rite.RitualCircle

abstract class SmallRitual(val circle: RitualCircle, vararg val items: Item) {
    enum class Result {
        EXPLODE,
        DONE,
        NO_POWER,
    }

    abstract fun activate(
        world: World,
        item: EntityRitualItem,
        stack: ItemStack,
        position: BlockPos,
    ): SmallRitual.Result

    companion object {
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, SmallRitual>(4)

        /**
         * rituals must stay declared before the companion init block, because the constructors
         * called there run the instance init, which writes into this map.
         */
        @JvmField
        val rituals = hashMapOf<Item, SmallRitual>()

        /**
         * Builds the three rituals once, when the companion is initialised; each constructor also
         * fills rituals with its own items.
         */
        init {
            REGISTRY[ResourceLocation("witchery", "bind_waystone")] = BindWaystoneRitual()
            REGISTRY[ResourceLocation("witchery", "transpose")] = TransposeRitual()
            REGISTRY[ResourceLocation("witchery", "find_structure")] = FindStructureRitual()
        }
    }

    /**
     * Each item maps to exactly one ritual; if two rituals list the same item, the one constructed
     * later replaces the earlier one.
     */
    init {
        for (item in items) {
            rituals[item] = this
        }
    }
}
