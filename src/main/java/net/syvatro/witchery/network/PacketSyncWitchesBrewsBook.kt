/*
 * Extends the dynamic book sync for the witches brews book with a top page and a page history.
 * Both are sent and read only when the page is non-zero, and they are stored on the held stack as
 * TopPage and History.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.util.getOrCreateTag
class PacketSyncWitchesBrewsBook(
    hand: EnumHand,
    page: Int,
    private var topPage: Int,
    history: IntArray?,
) :
    PacketSyncDynamicBook(hand, page) {
    /**
     * This is assigned only when the constructor gets a non-null array or read decodes one.
     */
    private lateinit var history: IntArray

    init {
        if (history != null) {
            this.history = history
        }
    }

    constructor() : this(EnumHand.MAIN_HAND, 0, 0, null)

    override fun read(buffer: PacketBuffer) {
        // super.read must run first, because the check below uses the page it has just decoded.
        super.read(buffer)
        if (page != 0) {
            topPage = buffer.readVarInt()
            history = buffer.readVarIntArray()
        }
    }

    override fun write(buffer: PacketBuffer) {
        super.write(buffer)

        if (page != 0) {
            buffer.writeVarInt(topPage)
            buffer.writeVarIntArray(history)
        }
    }

    override fun apply(player: EntityPlayer) {
        val item = player.getHeldItem(hand)
        if (item.item == WitcheryBookItems.WITCHES_BREWS_BOOK) {
            if (page == 0) {
                item.tagCompound = null
            } else {
                item.getOrCreateTag().setInteger("Page", page)

                // A top page of 0 leaves any stored TopPage as it is.
                if (topPage != 0) {
                    item.getOrCreateTag().setInteger("TopPage", topPage)
                }

                // History is overwritten on every sync with a non-zero page.
                item.getOrCreateTag().setIntArray("History", history)
            }
        }
    }
}
