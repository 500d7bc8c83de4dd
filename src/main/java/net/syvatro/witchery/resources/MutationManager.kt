/*
 * Loads block-mutation patterns from the "mutations" JSON resources on each reload and finds the
 * first loaded pattern that matches at a world position. apply parses each file on its own. It
 * builds a character-to-predicate map from "blocks", turns the textual layers into 3x3 grids of
 * those entries, and adds a MutationPattern with optional entities, post replacements, sound and
 * particle. A file that throws a RuntimeException is logged and skipped, so one bad file never
 * stops the others from loading. findMutation reads the set that the latest apply filled.
 */
package net.syvatro.witchery.resources

import com.google.common.cache.LoadingCache
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import it.unimi.dsi.fastutil.chars.Char2ObjectMap
import it.unimi.dsi.fastutil.chars.Char2ObjectOpenHashMap
import net.minecraft.block.state.BlockWorldState
import net.minecraft.entity.EntityLiving
import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.loot.conditions.StatePropertiesPredicate
import net.syvatro.witchery.mutation.BlockReplacement
import net.syvatro.witchery.mutation.MutationPattern
import net.syvatro.witchery.registry.RegistryWrappers
import org.apache.logging.log4j.LogManager
import net.syvatro.witchery.util.asCompoundTag

/**
 * Holds one shared pattern set that apply replaces in full, so findMutation only sees what the
 * latest reload produced.
 */
object MutationManager : JsonReloadListener(GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "mutations") {
    private val LOGGER = LogManager.getLogger("witchery/${MutationManager::class.simpleName}")

    private val mutations = hashSetOf<MutationPattern>()

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        // Clearing first keeps patterns from a removed or broken file out of the set after a
        // reload.
        mutations.clear()
        value.forEach { (key, element) ->
        	try {
        		val json = JsonUtils.func_151210_l(element, "top element")
        
        		// An empty top-level object adds no pattern and logs no error.
        		if (json.size() == 0)
        			return@forEach
        
        		val patternJson = json["pattern"]
        
        		val blocks = Char2ObjectOpenHashMap<Pair<MutationPattern.BlockPredicate?, BlockReplacement?>>()
        
        		val layerBottom: JsonArray?
        		val layerMiddle: JsonArray
        		val layerTop: JsonArray?
        
        		if (patternJson.isJsonArray) {
        			layerBottom = null
        			layerMiddle = patternJson.asJsonArray
        			layerTop = null
        		} else {
        			val patternJsonObject = patternJson.asJsonObject
        
        			layerBottom = patternJsonObject.getAsJsonArray("bottom")
        			layerMiddle = patternJsonObject.getAsJsonArray("middle")
        			layerTop = patternJsonObject.getAsJsonArray("top")
        		}
        
        		val effectJson = json.getAsJsonObject("effect")
        
        		// Keys without their own block predicate that combine the predicates of other keys
        		val complexBlockPredicates = hashMapOf<String, Pair<JsonArray, BlockReplacement?>>()
        
        		// Only the first character of each key is used, so for a key "ab" only 'a' can
        		// appear in the pattern rows.
        		json.getAsJsonObject("blocks").entrySet().forEach { (character, predicateElement) ->
        			val predicateJson = predicateElement.asJsonObject
        			val replacement = parseReplacement(predicateJson.getAsJsonObject("replacement"))
        
        			val predicate = parsePredicate(predicateJson)
        			// An entry with no "block" field is either a wildcard that still carries a
        			// replacement, or a compound named by "requires" that is resolved after all
        			// plain keys are stored.
        			if (predicate == null) {
        				val requirement = predicateJson["requires"]
        				if (requirement == null)
        					blocks[character[0]] = Pair(null, replacement)
        				else
        					complexBlockPredicates[character] = Pair(requirement.asJsonArray, replacement)
        			} else
        				blocks[character[0]] = Pair(predicate, replacement)
        		}
        
        		complexBlockPredicates.forEach { (character, pair) ->
        			val (required, replacement) = pair
        			// Each required key must already hold a MatchingBlockPredicate. An unknown key
        			// fails the !! and a compound or wildcard fails the cast, and either error
        			// drops the whole file.
        			blocks[character[0]] = Pair(MutationPattern.CompoundBlockPredicate(required.map { blocks[it.asString[0]]!!.first as MutationPattern.MatchingBlockPredicate }), replacement)
        		}
        
        		// Slot 0 is bottom, 1 is middle and 2 is top. Layers that are absent stay null.
        		val layers = arrayOfNulls<Array<Array<Pair<MutationPattern.BlockPredicate?, BlockReplacement?>>>>(3)
        
        		setupLayer(blocks, layerBottom, 0, layers)
        		setupLayer(blocks, layerMiddle, 1, layers)
        		setupLayer(blocks, layerTop, 2, layers)
        
        		val postReplacements = json["post_replacements"]
        
        		// The post-replacement predicate is read from the same object as its replacement
        		// and heights. "to_height" is required and "from_height" defaults to 0, so from 0
        		// to 2 gives IntRange 0..2, which covers three heights.
        		val postReplacementsParsed = postReplacements?.asJsonObject?.run {
        			MutationPattern.PostReplacements(
        				parsePredicate(this)!!,
        				parseReplacement(get("replacement")?.asJsonObject)!!,
        				IntRange(get("from_height")?.asInt ?: 0, get("to_height").asInt)
        			)
        		}
        
        		mutations.add(
        			MutationPattern(
        				layers,
        				parseEntities(json.getAsJsonArray("entities")),
        				postReplacementsParsed,
        				parseSound(effectJson),
        				parseParticles(effectJson)
        			)
        		)
        	} catch (exception: RuntimeException) {
        		LOGGER.error("Parsing error loading mutation $key", exception)
        	}
        }

        LOGGER.info("Loaded ${mutations.size} mutating sprig mutations")
    }

    private fun parsePredicate(predicateJson: JsonObject): MutationPattern.MatchingBlockPredicate? {
        // "block" is a comma-separated id list, and each id is trimmed, so "minecraft:stone,
        // minecraft:dirt" gives two blocks. Ids that the registry lookup does not resolve are
        // dropped. A missing field returns null, which apply reads as a wildcard or compound.
        val blocks = predicateJson["block"]?.asString?.split(",")?.mapNotNullTo(hashSetOf()) {
	        RegistryWrappers.BLOCKS[ResourceLocation(it.trim().toString())]
        } ?: return null

        val properties = StatePropertiesPredicate.deserializeProperties(predicateJson["properties"])
        val nbt = predicateJson["nbt"]?.let { it.asCompoundTag }

        return MutationPattern.MatchingBlockPredicate(blocks, properties, nbt)
    }

    private fun parseReplacement(replacementJson: JsonObject?): BlockReplacement? {
        // A missing "replacement" object means nothing is replaced, but a present object with a
        // missing or unregistered "type" throws, which rejects the file.
        if (replacementJson == null)
            return null

        val replacementTypeString = replacementJson["type"]?.asString

	    return replacementTypeString?.let {
		    BlockReplacement.ReplacementSerializer.REGISTRY[ResourceLocation(it)]?.read(replacementJson)
	    } ?: throw JsonSyntaxException("Unknown block replacement type $replacementTypeString")
    }

    /**
     * An absent "entities" array gives an empty list rather than null.
     */
    private fun parseEntities(entitiesJson: JsonArray?) =
	    entitiesJson?.map { RegistryWrappers.ENTITIES[ResourceLocation(it.asString)]?.entityClass as Class<out EntityLiving> } ?: emptyList()

    /**
     * Sound and particle are both optional, and either one is null when "effect" or its field is
     * missing.
     */
    private fun parseSound(effectJson: JsonObject?) =
	    effectJson?.get("sound")?.let { RegistryWrappers.SOUND_EVENTS[ResourceLocation(it.asString)] }

    private fun parseParticles(effectJson: JsonObject?) =
	    effectJson?.get("particle")?.let {
	    	EnumParticleTypes.func_186831_a(it.asString)
	    }

    private fun setupLayer(blocks: Char2ObjectMap<Pair<MutationPattern.BlockPredicate?, BlockReplacement?>>, layer: JsonArray?, index: Int, array: Array<Array<Array<Pair<MutationPattern.BlockPredicate?, BlockReplacement?>>>?>) {
        if (layer == null)
            return

        // Cells left blank in the pattern match anything and replace nothing
        val alwaysTrue = Pair<MutationPattern.BlockPredicate?, BlockReplacement?>(null, null)
        // Rows are indexed by x and the characters within a row by z. More than three rows, or
        // more than three characters in a row, throws an index error, and apply then skips the
        // file.
        val layerData = Array(3) { Array(3) { alwaysTrue } }

        layer.forEachIndexed { x, rowElement ->
            val row = rowElement.asString
            row.forEachIndexed { z, char ->
                if (char != ' ')
                    layerData[x][z] = blocks[char]
            }
        }

        array[index] = layerData
    }

    /**
     * Patterns are tried in hash-set order, not file order, so when several match, which one is
     * returned is not set by their resource names.
     */
    fun findMutation(world: World, position: BlockPos, cache: LoadingCache<BlockPos, BlockWorldState>) =
        mutations.firstNotNullOfOrNull {
	        it.match(position, world, cache)
        }
}
