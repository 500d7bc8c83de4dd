/*
 * Builds a prediction from only its weight and translation key by passing both to the factory; the
 * JSON object is ignored.
 */
package net.syvatro.witchery.prediction

import com.google.gson.JsonObject

class SimplePredictionSerializer<T: Prediction>(private val factory: (Int, String) -> T): PredictionSerializer<T> {
    override fun read(weight: Int, translationKey: String, json: JsonObject): T {
        return factory(weight, translationKey)
    }
}
