/*
 * Syncs the page a held Witchery book is open at: hand and page travel as an enum and a varint,
 * and apply stores the page on the stack in that hand; subclasses reuse read and write.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.item.WitcheryItemBook
import net.syvatro.witchery.util.getOrCreateTag
open class PacketSyncDynamicBook(
    protected var hand: EnumHand,
    protected var page: Int,
) : WitcheryNetworkPacket {
    constructor() : this(EnumHand.MAIN_HAND, 0)

    override fun read(buffer: PacketBuffer) {
        hand = buffer.readEnumValue(EnumHand::class.java)
        page = buffer.readVarInt()
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeEnumValue(hand)
        buffer.writeVarInt(page)
    }

    override fun apply(player: EntityPlayer) {
        val stack = player.getHeldItem(hand)
        if (stack.item is WitcheryItemBook) {
            // Page 0 wipes the stack's whole tag, not only the Page entry.
            if (page == 0) {
                stack.tagCompound = null
            } else {
                stack.getOrCreateTag().setInteger("Page", page)
            }
        }
    }
}
