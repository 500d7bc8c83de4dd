/*
 * Gives the summoned stack a copy of the location binding held by another item sacrificed in the
 * same ritual.
 */
package net.syvatro.witchery.rite.sacrifice

import com.google.gson.JsonObject
import kotlin.jvm.JvmField
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.util.TeleportationUtil

class CopyBindingItemAction(private val otherItem: Long) : ItemRiteSacrifice.SummonedItemAction() {
    override fun invoke(stack: ItemStack, world: World, position: BlockPos, ritual: TileEntityCircle.ActivatedRitual): Boolean {
        // otherItem is the key into the ritual's sacrificedItems map, parsed from the JSON
        // "target" string.
        val sacrificedItem = ritual.sacrificedItems[otherItem]
        
        // If the target was not sacrificed or has no binding, the stack stays unchanged, yet the
        // action still reports success.
        if (sacrificedItem != null && TeleportationUtil.hasLocationBinding(sacrificedItem.stack)) {
            TeleportationUtil.copyLocationBinding(sacrificedItem.stack, stack)
        }
        
        return true
    }
    
    companion object {
        /**
         * The JSON must have a "target" string, or the .asString call on the lookup throws.
         */
        @JvmField
        val DESERIALIZER: (JsonObject) -> CopyBindingItemAction = {
            CopyBindingItemAction(ItemRiteSacrifice.parseIdentifier(it["target"].asString))
        }
    }
}
