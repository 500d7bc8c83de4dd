package net.syvatro.witchery.prediction

import com.google.gson.JsonObject
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.WitcheryRegistry

/**
 * Builds a prediction of one "type" from its JSON; weight and translation key are read by the
 * manager.
 */
interface PredictionSerializer<T : Prediction> {
    fun read(weight: Int, translationKey: String, json: JsonObject): T

    companion object {
        @JvmField
        val REGISTRY = WitcheryRegistry<ResourceLocation, PredictionSerializer<*>>()
    }
}
