/*
 * Supplies the reading half of a reload: prepare builds a fresh map from the files and returns it,
 * and the subclass's apply receives it, so the Gson and folder given at construction are the only
 * state kept between reloads.
 */
package net.minecraft.resources

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import net.minecraft.util.ResourceLocation

import org.apache.logging.log4j.LogManager

/**
 * Reads every .json file under data/<namespace>/<folder>/ and hands them all at once to apply,
 * keyed by "<namespace>:<path below the folder, without .json>", so
 * data/witchery/rites/circle/x.json becomes witchery:circle/x. A file that can't be read or isn't
 * well-formed JSON is logged and left out.
 */
abstract class JsonReloadListener(private val gson: Gson, private val folder: String) : ReloadListener<Map<ResourceLocation, JsonElement>>() {
    override fun prepare(resourceManager: ResourceManager): Map<ResourceLocation, JsonElement> {
        val map = HashMap<ResourceLocation, JsonElement>()

        for (location in resourceManager.getAllResourceLocations(folder) { it.endsWith(EXTENSION) }) {
            val path = location.path
            // Strips "<folder>/" and the extension: with folder "recipes", path "recipes/a/b.json"
            // (length 16) gives substring(8, 11), which is "a/b".
            val id = ResourceLocation(location.namespace, path.substring(folder.length + 1, path.length - EXTENSION.length))

            try {
                resourceManager.getResource(location).use { resource ->
                    val reader = JsonReader(InputStreamReader(resource.inputStream, StandardCharsets.UTF_8))
                    // Strict mode rejects lenient syntax such as comments or unquoted names.
                    reader.isLenient = false
                    val element = gson.getAdapter(JsonElement::class.java).read(reader)

                    // Peeking for the end rejects anything after the first value.
                    if (element == null || reader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonParseException("Expected exactly one JSON value")
                    }

                    map[id] = element
                }
            } catch (exception: IOException) {
                LOGGER.error("Couldn't parse data file {} from {}", id, location, exception)
            } catch (exception: RuntimeException) {
                LOGGER.error("Couldn't parse data file {} from {}", id, location, exception)
            }
        }

        return map
    }

    private companion object {
        private val LOGGER = LogManager.getLogger("witchery/JsonReloadListener")
        private const val EXTENSION = ".json"
    }
}
