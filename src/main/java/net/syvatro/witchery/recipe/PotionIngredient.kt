/*
 * Matches a stack only when it is the given container item carrying the given potion type, and
 * sends both over the network as numeric registry ids.
 */
package net.syvatro.witchery.recipe

import com.google.common.base.Predicate
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.potion.PotionType
import net.minecraft.potion.PotionUtils

class PotionIngredient(val potion: PotionType, val container: Item) : Predicate<ItemStack> {
    override fun apply(input: ItemStack?): Boolean =
        input?.let { it.item == container && PotionUtils.getPotionFromItem(it) == potion } ?: false

    fun write(buffer: PacketBuffer) {
        // read consumes the potion id and then the item id in this same order, so both sides need
        // matching registries.
        buffer.writeVarInt(PotionType.REGISTRY.getIDForObject(potion))
        buffer.writeVarInt(Item.getIdFromItem(container))
    }

    companion object {
        @JvmStatic
        fun read(buffer: PacketBuffer): PotionIngredient {
            val type = PotionType.REGISTRY.getObjectById(buffer.readVarInt())
            val container = Item.getItemById(buffer.readVarInt())

            return PotionIngredient(type, container)
        }
    }
}
