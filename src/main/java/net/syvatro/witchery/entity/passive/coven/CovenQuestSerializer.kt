package net.syvatro.witchery.entity.passive.coven

import com.google.gson.JsonObject

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.WitcheryRegistry

/**
 * Builds a coven quest from its JSON file; the file's "type" names the serializer.
 */
interface CovenQuestSerializer<T : CovenQuest> {
    fun read(json: JsonObject): T

    companion object {
        @JvmField
        val REGISTRY = WitcheryRegistry<ResourceLocation, CovenQuestSerializer<*>>()
    }
}
