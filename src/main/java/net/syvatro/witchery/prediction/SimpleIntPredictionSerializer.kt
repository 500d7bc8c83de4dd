/*
 * Turns a prediction's weight, translation key and one integer JSON field into a prediction
 * through the factory; the field is named by extra and defaults to fulfillment_duration.
 */
package net.syvatro.witchery.prediction

import com.google.gson.JsonObject

class SimpleIntPredictionSerializer<T: Prediction> @JvmOverloads constructor(private val factory: (Int, String, Int) -> T, private val extra: String = "fulfillment_duration"): PredictionSerializer<T> {
    override fun read(weight: Int, translationKey: String, json: JsonObject): T {
        return factory(weight, translationKey, json[extra].asInt)
    }
}
