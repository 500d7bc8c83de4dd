/*
 * Loads spirit effect recipes from JSON resources, groups them by their result and sends the full
 * set to every client. apply clears both collections, then turns each non-empty entry into a
 * SpiritEffectRecipe built from its ghost counts, hidden flag and registry result; an entry that
 * throws a RuntimeException is logged and skipped. Each recipe goes into the sorted effects set
 * and, through addGrouped, into a per-result set kept in reverse order. deserializeEffects swaps
 * in a received set and rebuilds grouped from it, so after either path grouped matches effects.
 */
package net.syvatro.witchery.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap
import java.util.SortedMap
import java.util.SortedSet
import net.minecraft.entity.EntityCreature
import net.minecraft.entity.EntityList
import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.infusion.spirit.InfusedSpiritEffect
import net.syvatro.witchery.infusion.spirit.SpiritEffectRecipe
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.resources.PacketUpdateSpiritEffects
import org.apache.logging.log4j.LogManager

object SpiritEffectManager : JsonReloadListener(
    GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(),
    "spirit_effects"
) {
    private val LOGGER = LogManager.getLogger("witchery/${SpiritEffectManager::class.simpleName}")

    /**
     * Only deserializeEffects replaces this set; apply clears and refills it in place.
     */
    var effects: SortedSet<SpiritEffectRecipe> = sortedSetOf()
        private set

    val grouped: SortedMap<InfusedSpiritEffect, SortedSet<SpiritEffectRecipe>> = sortedMapOf()

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        effects.clear()
        grouped.clear()

        for ((resource, element) in value) {
            try {
                val json = JsonUtils.func_151210_l(element, "top element")

                // An empty object is skipped without being counted or logged.
                if (json.size() == 0) {
                    continue
                }

                val ghosts = Object2IntOpenHashMap<Class<out EntityCreature>>()

                // If "ghosts" is missing, getAsJsonObject yields null and entrySet throws a
                // NullPointerException, which the catch below logs.
                for ((key, count) in json.getAsJsonObject("ghosts").entrySet()) {
                    val ghostClass = EntityList.getClass(ResourceLocation(key)) as Class<out EntityCreature>
                    ghosts.put(ghostClass, count.asInt)
                }

                // An unknown result id makes !! throw, so the entry is logged and skipped rather
                // than stopping the load.
                val result = InfusedSpiritEffect.REGISTRY[ResourceLocation(json["result"].asString)]!!
                val effect = SpiritEffectRecipe(ghosts, JsonUtils.func_151209_a(json, "hidden", false), result)

                effects.add(effect)
                addGrouped(effect)
            } catch (exception: RuntimeException) {
                LOGGER.error("Parsing error loading fetish spirit effect $resource", exception)
            }
        }

        LOGGER.info("Loaded ${effects.size} fetish spirit effects")
        // Sent once after the loop, so clients get the whole loaded set in one packet.
        WitcheryNetworkChannel.sendToAll(PacketUpdateSpiritEffects(effects))
    }

    // Recipes for each result are kept in descending order
    private fun addGrouped(recipe: SpiritEffectRecipe) {
        // The comparator swaps its arguments, so the first element of each set is the highest
        // recipe; as in any sorted set, a recipe comparing equal to one already present is not
        // added.
        grouped.computeIfAbsent(recipe.result) { sortedSetOf(Comparator<SpiritEffectRecipe> { o1, o2 -> o2.compareTo(o1) }) } += recipe
    }

    /**
     * Keeps the given set itself as effects and rebuilds grouped from it.
     */
    fun deserializeEffects(effects: SortedSet<SpiritEffectRecipe>) {
        this.effects = effects
        grouped.clear()

        for (effect in effects) {
            addGrouped(effect)
        }
    }
}
