/*
 * Loads weighted crystal-ball predictions from the "predictions" JSON resources into a registry
 * keyed by resource location. Each reload swaps in a fresh registry. A file whose "type" has a
 * registered PredictionSerializer is read by that serializer, while bad files are logged and
 * skipped.
 */
package net.syvatro.witchery.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.prediction.Prediction
import net.syvatro.witchery.prediction.PredictionSerializer
import net.syvatro.witchery.registry.WitcheryRegistry
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

object PredictionManager : JsonReloadListener(GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "predictions") {
    private val LOGGER: Logger = LogManager.getLogger("witchery/${PredictionManager::class.simpleName}")

    /**
     * A new registry is made on every reload instead of clearing the old one, so code that kept
     * the previous registry object keeps the old predictions.
     */
    private var predictionRegistry: WitcheryRegistry<ResourceLocation, Prediction> = WitcheryRegistry()

    val registry: WitcheryRegistry<ResourceLocation, Prediction>
        get() = predictionRegistry

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        predictionRegistry = WitcheryRegistry()

        value.forEach { (location, element) ->
        	try {
        		val json = JsonUtils.func_151210_l(element, "top element")
        		if (json.size() != 0) {
        			// "weight" is required, and a missing field throws and skips the file.
        			val weight = json["weight"].asInt
        
        			// Without "translation_key", the key is built from the file's location as
        			// prediction.<namespace part>.<path part>.
        			val translationKey = json["translation_key"]?.asString
        				?: "prediction.${location.func_110624_b()}.${location.func_110623_a()}"
        
        			predictionRegistry[location] = deserializePrediction(weight, translationKey, json)
        		}
        	} catch (exception: RuntimeException) {
        		LOGGER.error("Parsing error loading prediction $location", exception)
        	}
        }

        LOGGER.info("Loaded ${predictionRegistry.size} crystal ball predictions")
    }

    private fun deserializePrediction(weight: Int, translationKey: String, json: JsonObject): Prediction {
        val type = JsonUtils.func_151200_h(json, "type")
        // An unregistered type falls through to the JsonSyntaxException below, which apply catches
        // and logs.
        val serializer = PredictionSerializer.REGISTRY[ResourceLocation(type)]

        if (serializer != null) {
            return serializer.read(weight, translationKey, json)
        }

        throw JsonSyntaxException("Invalid or unsupported prediction type '$type'")
    }
}
