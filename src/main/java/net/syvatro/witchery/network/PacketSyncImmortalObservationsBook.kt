/*
 * A page sync for the immortal observations book that also raises the player's vampire level cap
 * from the book's stored Level and only accepts pages that the Level unlocks.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.getOrCreateTag
class PacketSyncImmortalObservationsBook(hand: EnumHand, page: Int) : PacketSyncDynamicBook(hand, page) {
    constructor() : this(EnumHand.MAIN_HAND, 0)

    override fun apply(player: EntityPlayer) {
        val stack = player.getHeldItem(hand)
        if (stack.item == WitcheryBookItems.IMMORTALS_OBSERVATIONS_BOOK) {
            // Page 0 on a stack with no tag does nothing.
            if (page != 0 || stack.hasTagCompound()) {
                val transformation = player.extension.getTransformation(WitcheryTransformations.VAMPIRE)
                val level = stack.getOrCreateTag().getInteger("Level")

                // The cap is at least 3: Level 0 gives 3 and Level 5 gives 6. The check below only
                // ever raises it.
                val newCap = (level + 1).coerceAtLeast(3)

                if (transformation.levelCap < newCap) {
                    transformation.levelCap = newCap
                }

                // The highest allowed page is 5 + Level, plus 1 from Level 8: Level 2 allows up to
                // 7, and Level 8 allows up to 14.
                if (page <= 5 + level + (if (level >= 8) 1 else 0)) {
                    stack.getOrCreateTag().setInteger("Page", page)
                }
            }
        }
    }
}
