/*
 * Serializes rite effects that carry no data: both read paths build the effect by passing this
 * serializer to the factory, and writing sends nothing.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject

import net.minecraft.network.PacketBuffer

class SimpleRiteSerializer<T : RiteEffect>(
    private val factory: (RiteEffectSerializer<*>) -> T,
) : RiteEffectSerializer<T> {
    override fun read(json: JsonObject) = factory(this)

    override fun read(buffer: PacketBuffer) = factory(this)

    /**
     * Writes no bytes, which keeps it in step with the buffer read above, since that read consumes
     * none.
     */
    override fun write(buffer: PacketBuffer, riteEffect: T) = Unit
}
