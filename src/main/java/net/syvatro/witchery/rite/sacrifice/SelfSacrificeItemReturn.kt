/*
 * Stateless return rule that gives back a copy of the sacrificed stack; its serializer neither
 * reads nor writes any data.
 */
package net.syvatro.witchery.rite.sacrifice

import com.google.gson.JsonObject

import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer

object SelfSacrificeItemReturn : SacrificedItemReturn(Serializer) {
    override fun handleItem(stack: ItemStack): ItemStack = stack.copy()

    object Serializer : SacrificedItemReturnSerializer<SelfSacrificeItemReturn> {
        override fun read(json: JsonObject) = SelfSacrificeItemReturn
        override fun read(buffer: PacketBuffer) = SelfSacrificeItemReturn
        // Writes nothing, since both read overloads return the one singleton.
        override fun write(buffer: PacketBuffer, value: SelfSacrificeItemReturn) {
        }
    }
}
