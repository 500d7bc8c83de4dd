/*
 * Extends a medallion packet with an optional familiar name that subclasses use when renaming.
 */
package net.syvatro.witchery.network.medallion

import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand

abstract class PacketFamiliarCheat(hand: EnumHand, protected var name: String?) : PacketMedallionAction(hand) {
    override fun write(buffer: PacketBuffer) {
        super.write(buffer)

        // A boolean flag precedes the name so that null can be sent; readName reads the same flag
        // and returns null when it is false.
        if (name == null) {
            buffer.writeBoolean(false)
        } else {
            buffer.writeBoolean(true)
            buffer.func_180714_a(name!!)
        }
    }

    companion object {
        @JvmStatic
        protected fun readName(buffer: PacketBuffer) = if (buffer.readBoolean()) {
            buffer.func_150789_c(64)
        } else {
            null
        }
    }
}
