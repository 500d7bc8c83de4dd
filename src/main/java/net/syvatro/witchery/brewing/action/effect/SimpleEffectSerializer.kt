/*
 * Builds brew effects whose only serialized state is the invertible flag, passing itself and that
 * flag to the factory; JSON is read-only, packets go both ways.
 */
package net.syvatro.witchery.brewing.action.effect

import com.google.gson.JsonObject
import net.minecraft.network.PacketBuffer

class SimpleEffectSerializer<T : BrewEffect>(private val factory: (BrewEffectSerializer<*>, Boolean) -> T) :
    BrewEffectSerializer<T> {
    /**
     * A missing "invertible" key yields false.
     */
    override fun read(json: JsonObject) = factory(this, json.get("invertible")?.asBoolean ?: false)

    override fun read(buffer: PacketBuffer) = factory(this, buffer.readBoolean())

    override fun write(buffer: PacketBuffer, effect: T) {
        // Must mirror read(buffer): exactly one boolean.
        buffer.writeBoolean(effect.isInvertible)
    }
}
