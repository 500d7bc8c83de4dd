/*
 * Describes a sacrificed-item return that gives one item of a configured type carrying the input
 * stack's tag compound. Its metadata is either fixed in the configuration or taken from the input.
 * The nested Serializer builds instances from JSON and moves them across the network. It writes
 * the item id first and then an optional data value, and read(buffer) consumes them in the same
 * order.
 */
package net.syvatro.witchery.rite.sacrifice

import com.google.gson.JsonObject
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.RegistryWrappers

class CopyDataSacrificedItemReturn(serializer: SacrificedItemReturnSerializer<*>, private val item: Item, private val data: Int?) : SacrificedItemReturn(serializer) {
    override fun handleItem(stack: ItemStack): ItemStack {
        // With no configured data, metadata comes from the input: subtype meta if the item has
        // subtypes, otherwise its damage if damageable, otherwise 0. A tool at damage 12 yields
        // meta 12.
        val meta = if (data == null) {
            if (stack.item.hasSubtypes)
                stack.metadata
            else if (stack.item.isDamageable)
                stack.itemDamage
            else
                0
        } else
            data

        // The count is always 1.
        return ItemStack(item, 1, meta, stack.tagCompound)
    }

    object Serializer : SacrificedItemReturnSerializer<CopyDataSacrificedItemReturn> {
        /**
         * The "item" id must resolve in the registry, or !! throws. A missing "data" member
         * becomes null.
         */
        override fun read(json: JsonObject) = CopyDataSacrificedItemReturn(this, RegistryWrappers.ITEMS.get(ResourceLocation(json["item"].asString))!!, json["data"]?.asInt)
        override fun read(buffer: PacketBuffer) = CopyDataSacrificedItemReturn(this, Item.getItemById(buffer.readVarInt()), if (buffer.readBoolean()) buffer.readVarInt() else null)
        override fun write(buffer: PacketBuffer, value: CopyDataSacrificedItemReturn) {
            buffer.writeVarInt(Item.getIdFromItem(value.item))

            // The flag written first tells read(buffer) whether a varint follows.
            if (value.data == null) {
                buffer.writeBoolean(false)
            } else {
                buffer.writeBoolean(true)
                buffer.writeVarInt(value.data)
            }
        }
    }
}
