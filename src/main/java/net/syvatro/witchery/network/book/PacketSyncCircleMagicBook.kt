/*
 * Sends a circle magic book's current selection, which is an optional rite or an optional small
 * ritual, along with the hand that holds the book. The buffer constructor must read the fields in
 * the order write emits them: the hand, a presence flag, the rite id only when the flag is true,
 * and then the small ritual's registry number. apply stores the selection in the held stack's tag
 * under "Small" and "Ritual".
 */
package net.syvatro.witchery.network.book

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.brewing.ritual.SmallRitual
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.resources.RiteManager
import net.syvatro.witchery.rite.Rite
import net.syvatro.witchery.util.getOrCreateTag
/**
 * The parent is given page 0, and this class overrides both write and apply.
 */
class PacketSyncCircleMagicBook(hand: EnumHand, private var rite: Rite?, private var smallRitual: SmallRitual?) : PacketSyncDynamicBook(hand, 0) {
    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(
            buffer.func_179257_a(EnumHand::class.java),
            if (buffer.readBoolean()) RiteManager.riteMap[buffer.func_192575_l()] else null,
            SmallRitual.REGISTRY.get(buffer.func_150792_a())
    )

    override fun write(buffer: PacketBuffer) {
        buffer.func_179249_a(hand)

        val rite = rite

        if (rite != null) {
            buffer.writeBoolean(true)

            buffer.func_192572_a(rite.id) ?: buffer.writeBoolean(false)
        } else {
            buffer.writeBoolean(false)
        }

        buffer.func_150787_b(SmallRitual.REGISTRY.getId(smallRitual))
    }

    override fun apply(player: EntityPlayer) {
        val heldItem = player.func_184586_b(hand)

        // A packet whose hand no longer holds this book changes nothing.
        if (heldItem.func_77973_b() == WitcheryBookItems.CIRCLE_MAGIC_BOOK) {
            val small = smallRitual

            // A small ritual takes precedence: when both are set, "Small" becomes true and
            // "Ritual" holds the small ritual's key, and the rite is ignored.
            if (small == null) {
                // When neither is set, both keys are removed; a stack without a tag is left as it
                // is.
                if (rite == null) {
                    heldItem.func_77978_p()?.let {
                        it.func_82580_o("Small")
                        it.func_82580_o("Ritual")
                    }
                } else {
                    rite?.let {
                        heldItem.getOrCreateTag().apply {
                            func_74757_a("Small", false)
                            func_74778_a("Ritual", it.id.toString())
                        }
                    }
                }
            } else {
                // A small ritual that has no registry key leaves the tag unchanged.
                SmallRitual.REGISTRY.getKey(small)?.let {
                    heldItem.getOrCreateTag().apply {
                        func_74757_a("Small", true)
                        func_74778_a("Ritual", it.toString())
                    }
                }
            }
        }
    }
}
