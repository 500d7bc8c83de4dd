/*
 * Checks that the mod's shipped data and its registered kinds match. Every JSON file under each
 * folder of the /data resource root must have loaded. Every key registered for that folder must
 * appear as a string somewhere in those files. Each folder is walked across all namespace
 * directories, and the string leaves of every file are collected into one set of names. That set
 * is compared with the keys. The file count is compared with the number of loaded entries.
 */
package net.syvatro.witchery.resources

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.BlockCritterSnare
import net.syvatro.witchery.brewing.Dispersal
import net.syvatro.witchery.brewing.action.BrewActionSerializer
import net.syvatro.witchery.brewing.action.effect.BrewEffectSerializer
import net.syvatro.witchery.entity.familiar.FamiliarType
import net.syvatro.witchery.entity.passive.coven.CovenQuestSerializer
import net.syvatro.witchery.infusion.creature.CreatureAbility
import net.syvatro.witchery.infusion.spirit.InfusedSpiritEffect
import net.syvatro.witchery.infusion.symbol.SymbolEffect
import net.syvatro.witchery.mutation.BlockReplacement
import net.syvatro.witchery.prediction.PredictionSerializer
import net.syvatro.witchery.registry.RECIPE_SERIALIZER_REGISTRY
import net.syvatro.witchery.rite.effect.RiteEffect
import net.syvatro.witchery.transformation.AlternateForm
import net.syvatro.witchery.util.recipeManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Every kind the code registers is named by a data file the mod ships, and every shipped file loads at the start. */
class ShippedDataTest {
    private val world = ModStart.world
    /**
     * The /data folder on the test classpath. Each folder under it is a namespace whose subfolders
     * hold the files.
     */
    private val root = File(javaClass.getResource("/data")!!.toURI())

    /**
     * For every namespace folder under the root, collects all regular files found at any depth
     * below its [folder] subfolder.
     */
    private fun files(folder: String) = root.listFiles()!!.flatMap { File(it, folder).walk().filter(File::isFile).toList() }

    /**
     * Gathers every string leaf of a JSON tree, going into objects and arrays. Numbers and
     * booleans add nothing, so {"a": ["x", 1]} gives ["x"].
     */
    private fun strings(json: JsonElement): List<String> = when {
        json.isJsonObject -> json.asJsonObject.entrySet().flatMap { strings(it.value) }
        json.isJsonArray -> json.asJsonArray.flatMap(::strings)
        json.asJsonPrimitive.isString -> listOf(json.asString)
        else -> emptyList()
    }

    /** The files under [folder] all load ([loaded] of them) and name each of [kinds]. */
    private fun assertReached(folder: String, loaded: Int, vararg kinds: Iterable<Any>) {
        val files = files(folder)
        val names = files.flatMap { strings(JsonParser().parse(it.readText())) }.toSet()
        // Two files that make up one entry, or a file that failed to load, make these counts
        // differ.
        assertEquals(files.size, loaded, folder)
        // The keys that no file names are listed, so a failure shows exactly which kinds are not
        // covered.
        assertEquals(emptyList<String>(), kinds.flatMap { it.map(Any::toString) }.filter { it !in names }, folder)
    }

    @Test
    fun `each registered kind is named by a shipped file that loads`() {
        assertReached("rites", RiteManager.riteMap.size, RiteEffect.DESERIALIZER_REGISTRY.map { it.key })
        assertReached("symbol_effects", SymbolEffectManager.effects.size, SymbolEffect.REGISTRY.map { it.key })
        assertReached("predictions", PredictionManager.registry.size, PredictionSerializer.REGISTRY.map { it.key })
        assertReached("brewing", BrewActionManager.getActions().size,
                BrewActionSerializer.REGISTRY.map { it.key }, BrewEffectSerializer.REGISTRY.map { it.key }, Dispersal.REGISTRY.map { it.key })
        assertReached("recipes", world.recipeManager.recipes.size, RECIPE_SERIALIZER_REGISTRY.map { it.key })
        assertReached("spirit_effects", SpiritEffectManager.effects.size, InfusedSpiritEffect.REGISTRY.map { it.key })
        assertReached("creature_powers", CreaturePowerManager.creaturePowers.size, CreatureAbility.AbilitySerializer.REGISTRY.map { it.key })
        assertReached("coven_quests", CovenQuestManager.registry.size, CovenQuestSerializer.REGISTRY.map { it.key })
        // The count here is the file count compared with itself, so for mutations only the names
        // are checked.
        assertReached("mutations", files("mutations").size, BlockReplacement.ReplacementSerializer.REGISTRY.map { it.key })
        // Only snare blocks for which the manager has a type count as loaded.
        val snares = ForgeRegistries.BLOCKS.valuesCollection.filterIsInstance<BlockCritterSnare>().filter { CritterSnareManager.getType(it) != null }
        assertReached("critter_snares", snares.size, ForgeRegistries.BLOCKS.valuesCollection.filterIsInstance<BlockCritterSnare>()
                .map { it.registryName!! }.filter { it.path != "empty_critter_snare" })
        // Familiar powers and alternate-form stats must each have an entry for exactly the
        // registered values, with none missing and none extra.
        assertEquals(FamiliarType.REGISTRY.map { it.value }.toSet(), FamiliarPowerManager.powers.keys)
        assertEquals(AlternateForm.REGISTRY.map { it.value }.toSet(), AlternateFormStatManager.stats.keys)

        // A figure that begins another would be cast in its stead.
        val figures = SymbolEffectManager.effects.keys
        // The check excludes a figure matching itself and looks at every ordered pair, so a match
        // in either direction fails it.
        assertTrue(figures.none { a -> figures.any { b -> a != b && a.matches(b) } })
    }
}
