/*
 * Syncs the page a held book is open to. The hand and the page number travel in that order, and
 * apply records the page in the stack's tag under "Page". Subclasses reuse the hand and page
 * fields and either extend write or replace apply.
 */
package net.syvatro.witchery.network.book

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.item.WitcheryItemBook
import net.syvatro.witchery.network.WitcheryNetworkPacket
import net.syvatro.witchery.util.getOrCreateTag
open class PacketSyncDynamicBook(protected val hand: EnumHand, protected val page: Int) : WitcheryNetworkPacket {
    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), buffer.func_150792_a())

    override fun write(buffer: PacketBuffer) {
        buffer.func_179249_a(hand)
        buffer.func_150787_b(page)
    }

    override fun apply(player: EntityPlayer) {
        val stack = player.func_184586_b(hand)
        // Any WitcheryItemBook qualifies here, while the subclasses each check for one specific
        // book item.
        if (stack.func_77973_b() is WitcheryItemBook) {
            // Page 0 removes the key instead of storing 0, so the first page leaves no "Page"
            // entry.
            if (page == 0) {
                stack.func_77978_p()?.func_82580_o("Page")
            } else {
                stack.getOrCreateTag().func_74768_a("Page", page)
            }
        }
    }
}
