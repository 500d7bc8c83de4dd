/*
 * Syncs the witches brews book's page, top page and a navigation history as an int array. write
 * appends topPage and history after the parent's hand and page, and the buffer constructor reads
 * all four in that same order. apply either clears all three tag keys or updates them.
 */
package net.syvatro.witchery.network.book

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.util.getOrCreateTag
class PacketSyncWitchesBrewsBook(hand: EnumHand, page: Int, private var topPage: Int, private val history: IntArray) : PacketSyncDynamicBook(hand, page) {
    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), buffer.func_150792_a(), buffer.func_150792_a(), buffer.func_186863_b())

    override fun write(buffer: PacketBuffer) {
        // The parent's fields must come first, because the buffer constructor reads the hand and
        // page before topPage and history.
        super.write(buffer)
        buffer.func_150787_b(topPage)
        buffer.func_186875_a(history)
    }

    override fun apply(player: EntityPlayer) {
        val stack = player.func_184586_b(hand)
        if (stack.func_77973_b() == WitcheryBookItems.WITCHES_BREWS_BOOK) {
            // Page 0 resets the book, removing "Page", "TopPage" and "History" together.
            if (page == 0) {
                stack.func_77978_p()?.apply {
                    func_82580_o("Page")
                    func_82580_o("TopPage")
                    func_82580_o("History")
                }
            } else {
                stack.getOrCreateTag().func_74768_a("Page", page)
                // A topPage of 0 keeps whatever top page is already stored instead of overwriting
                // it.
                if (topPage != 0) {
                    stack.getOrCreateTag().func_74768_a("TopPage", topPage)
                }
                // The history is replaced as a whole on every nonzero page, even when the array is
                // empty.
                stack.getOrCreateTag().func_74783_a("History", history)
            }
        }
    }
}
