/*
 * Tells the receiver which rite or small ritual a circle magic book in a given hand should hold,
 * and apply writes that choice into the book's tag. The base book fields are read and written
 * first. The rite follows as a presence flag plus its id, and the small ritual as a registry id.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.brewing.ritual.SmallRitual
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.resources.RiteManager
import net.syvatro.witchery.rite.Rite
import net.syvatro.witchery.util.getOrCreateTag
class PacketSyncCircleMagicBook : PacketSyncDynamicBook {

    private var rite: Rite? = null
    private var smallRitual: SmallRitual? = null

    override fun read(buffer: PacketBuffer) {
        super.read(buffer)
        // The flag says whether a resource location follows; a location missing from riteMap also
        // gives null.
        rite = if (buffer.readBoolean()) RiteManager.riteMap[buffer.readResourceLocation()] else null
        smallRitual = SmallRitual.REGISTRY.getValue(buffer.readVarInt())
    }

    override fun write(buffer: PacketBuffer) {
        super.write(buffer)
        rite?.run {
            buffer.writeBoolean(true)
            buffer.writeResourceLocation(this.id)
        } ?: buffer.writeBoolean(false)
        buffer.writeVarInt(SmallRitual.REGISTRY.getId(smallRitual))
    }

    override fun apply(player: EntityPlayer) {
        // The book is only changed if the item in the synced hand is still a circle magic book.
        val held = player.getHeldItem(hand)
        if (held.item == WitcheryBookItems.CIRCLE_MAGIC_BOOK) {
            // A small ritual takes precedence over a rite; with neither, the whole tag is cleared,
            // not just the ritual keys.
            if (smallRitual == null) {
                if (rite == null) {
                    held.tagCompound = null
                } else {
                    rite?.run {
                        val tag = held.getOrCreateTag()
                        tag.setBoolean("Small", false)
                        tag.setString("Ritual", this.id.toString())
                    }
                }
            } else {
                SmallRitual.REGISTRY.getKey(smallRitual)?.run {
                    val tag = held.getOrCreateTag()
                    tag.setBoolean("Small", true)
                    tag.setString("Ritual", this.toString())
                }
            }
        }
    }

    constructor() : this(EnumHand.MAIN_HAND, null, null)

    constructor(hand: EnumHand, rite: Rite?, smallRitual: SmallRitual?) : super(hand, 0) {
        this.rite = rite
        this.smallRitual = smallRitual
    }
}
