/*
 * Loads symbol effects keyed by stroke sequences from JSON, finds the effect for a drawn stroke
 * array and keeps one default stroke set per effect. apply clears effects, cache and defaults,
 * then converts each non-empty entry's stroke names to BranchStroke ordinal bytes and stores a
 * StrokeSet (level defaulting to 1, plus a default flag) under its StrokeArray; entries that throw
 * are logged and skipped. getEffect remembers the linear search in getUncached through cache,
 * which apply and updateEffects clear whenever effects change. updateEffects merges received sets
 * into the existing maps.
 */
package net.syvatro.witchery.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.util.HashMap
import java.util.Locale
import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.infusion.symbol.BranchStroke
import net.syvatro.witchery.infusion.symbol.StrokeArray
import net.syvatro.witchery.infusion.symbol.StrokeSet
import net.syvatro.witchery.infusion.symbol.SymbolEffect
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.resources.PacketUpdateSymbolEffects
import org.apache.logging.log4j.LogManager

object SymbolEffectManager : JsonReloadListener(
    GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(),
    "symbol_effects"
) {
    private val LOGGER = LogManager.getLogger("witchery/${SymbolEffectManager::class.simpleName}")

    val effects = HashMap<StrokeArray, StrokeSet>()
    /**
     * Values are nullable because a miss is stored as null; getEffect treats a stored null like a
     * missing key and searches again.
     */
    private val cache: MutableMap<StrokeArray, StrokeSet?> = HashMap()

    /**
     * Holds the first default StrokeSet seen for each effect.
     */
    private val defaults = HashMap<SymbolEffect, StrokeSet>()

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        effects.clear()
        cache.clear()
        defaults.clear()

        for ((key, element) in value) {
            try {
                val json = JsonUtils.func_151210_l(element, "top element")

                if (json.size() == 0) {
                    continue
                }

                val strokeArray = JsonUtils.func_151214_t(json, "strokes")
                val strokes = ByteArray(strokeArray.size())
                for (i in strokes.indices) {
                    val stroke = strokeArray[i].asString
                    // Names are upper-cased with Locale.ROOT, so JSON case does not matter; an
                    // unknown name makes valueOf throw and the entry is skipped. Bytes are enum
                    // ordinals, so their meaning depends on the order of BranchStroke.
                    strokes[i] = BranchStroke.valueOf(stroke.toUpperCase(Locale.ROOT)).ordinal.toByte()
                }

                val result = SymbolEffect.REGISTRY[ResourceLocation(JsonUtils.func_151200_h(json, "result"))]!!
                val effect = StrokeSet(
                    result,
                    json["level"]?.asInt ?: 1,
                    StrokeArray(strokes),
                    json["default"] != null && json["default"].asBoolean
                )

                if (effect.isDefault) {
                    // When several entries mark the same result as default, the first one reached
                    // in iteration order is kept.
                    if (!defaults.containsKey(result)) {
                        defaults[result] = effect
                    }
                }

                // A later entry with an equal StrokeArray key replaces the earlier one.
                effects[effect.strokes] = effect
            } catch (exception: RuntimeException) {
                LOGGER.error("Parsing error loading symbol effect $key", exception)
            }
        }

        LOGGER.info("Loaded ${effects.size} symbol effects")
        WitcheryNetworkChannel.sendToAll(PacketUpdateSymbolEffects(effects))
    }

    fun getDefaultStrokes(effect: SymbolEffect): StrokeSet? = defaults[effect]

    fun getEffect(strokes: StrokeArray): StrokeSet? {
        val effect = cache[strokes]

        if (effect != null) {
            return effect
        }

        val newEffect = getUncached(strokes)
        cache[strokes] = newEffect
        return newEffect
    }

    private fun getUncached(strokes: StrokeArray): StrokeSet? {
        // Uses matches rather than key equality, so the first matching entry in HashMap iteration
        // order wins when several match.
        for ((effectStrokes, effect) in effects) {
            if (effectStrokes.matches(strokes)) {
                return effect
            }
        }

        return null
    }

    /**
     * effects and defaults are not cleared, so earlier entries stay unless a received key replaces
     * them; only cache is reset, since its answers may now be stale.
     */
    fun updateEffects(effects: Map<StrokeArray, StrokeSet>) {
        cache.clear()
        for ((strokes, strokeSet) in effects) {
            this.effects[strokes] = strokeSet

            if (strokeSet.isDefault) {
                val effect = strokeSet.result

                if (!defaults.containsKey(effect)) {
                    defaults[strokeSet.result] = strokeSet
                }
            }
        }
    }
}
