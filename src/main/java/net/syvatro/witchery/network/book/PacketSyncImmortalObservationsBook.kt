/*
 * Syncs the page of the immortal observations book while also raising the player's vampire level
 * cap. It uses the parent's wire format for hand and page, and only the apply step is replaced.
 * The "Level" stored on the book decides both the new cap and the highest page that may be opened.
 */
package net.syvatro.witchery.network.book

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.getOrCreateTag
class PacketSyncImmortalObservationsBook(hand: EnumHand, page: Int) : PacketSyncDynamicBook(hand, page) {
    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), buffer.func_150792_a())

    override fun apply(player: EntityPlayer) {
        val stack = player.func_184586_b(hand)
        // Page 0 is accepted only when func_77942_o holds for the stack; any other page is
        // accepted whenever the book is held.
        if (stack.func_77973_b() == WitcheryBookItems.IMMORTALS_OBSERVATIONS_BOOK && (page != 0 || stack.func_77942_o())) {
            val transformation = player.extension.getTransformation(WitcheryTransformations.VAMPIRE)
            val level = stack.getOrCreateTag().func_74762_e("Level")
            // The cap is at least 3 and is never lowered. For example, level 0 raises it to 3, and
            // level 5 raises it to 6.
            val coerceAtLeast = (level + 1).coerceAtLeast(3)
            if (transformation.levelCap < coerceAtLeast) {
                transformation.levelCap = coerceAtLeast
            }
            // The last page allowed is 6 + level, plus one from level 8 upward: level 2 allows up
            // to page 8, and level 8 allows up to page 15. The cap has already been raised before
            // a page is rejected.
            if (page > (6 + level + if (level >= 8) 1 else 0)) {
                return
            }
            // Unlike the parent, page 0 is stored as a value here rather than removed.
            stack.getOrCreateTag().func_74768_a("Page", page)
        }
    }
}
