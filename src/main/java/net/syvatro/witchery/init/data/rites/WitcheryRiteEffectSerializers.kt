/*
 * Maps string ids to functions that build a RiteEffect from a JsonObject, so rite data can name an
 * effect by id and have it built from its JSON. The object extends WitcheryNamespacedInitializer,
 * typed to such functions and bound to RiteEffect.DESERIALIZER_REGISTRY. init calls add once per
 * id, with a block that yields the deserializer, and ends with register(). Most entries hand back
 * a DESERIALIZER taken from the effect type. Two build a new effect without reading the JSON, and
 * two ids share one effect type that takes a boolean flag.
 */
package net.syvatro.witchery.init.data.rites

import com.google.gson.JsonObject

import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.rite.effect.RiteEffect
import net.syvatro.witchery.rite.effect.RiteEffectBindFamiliar
import net.syvatro.witchery.rite.effect.RiteEffectBindSpiritsToFetish
import net.syvatro.witchery.rite.effect.RiteEffectBanishDemon
import net.syvatro.witchery.rite.effect.RiteEffectBlight
import net.syvatro.witchery.rite.effect.RiteEffectBlindness
import net.syvatro.witchery.rite.effect.RiteEffectBroiling
import net.syvatro.witchery.rite.effect.RiteEffectCallCreatures
import net.syvatro.witchery.rite.effect.RiteEffectCallFamiliar
import net.syvatro.witchery.rite.effect.RiteEffectClimateChange
import net.syvatro.witchery.rite.effect.RiteEffectCurseCreature
import net.syvatro.witchery.rite.effect.RiteEffectCurseOfTheWolf
import net.syvatro.witchery.rite.effect.RiteEffectCursePoppets
import net.syvatro.witchery.rite.effect.RiteEffectEclipse
import net.syvatro.witchery.rite.effect.RiteEffectFertility
import net.syvatro.witchery.rite.effect.RiteEffectForestation
import net.syvatro.witchery.rite.effect.RiteEffectGlyphicTransformation
import net.syvatro.witchery.rite.effect.RiteEffectHellOnEarth
import net.syvatro.witchery.rite.effect.RiteEffectInfusePlayers
import net.syvatro.witchery.rite.effect.RiteEffectInfusionRecharge
import net.syvatro.witchery.rite.effect.RiteEffectItemSummoning
import net.syvatro.witchery.rite.effect.RiteEffectManifestation
import net.syvatro.witchery.rite.effect.RiteEffectMovingEarth
import net.syvatro.witchery.rite.effect.RiteEffectNaturesPower
import net.syvatro.witchery.rite.effect.RiteEffectPartEarth
import net.syvatro.witchery.rite.effect.RiteEffectPriorIncarnation
import net.syvatro.witchery.rite.effect.RiteEffectProtectionCircleAttractive
import net.syvatro.witchery.rite.effect.RiteEffectProtectionCircleBarrier
import net.syvatro.witchery.rite.effect.RiteEffectProtectionCircleRepulsive
import net.syvatro.witchery.rite.effect.RiteEffectRaiseVolcano
import net.syvatro.witchery.rite.effect.RiteEffectRainOfToads
import net.syvatro.witchery.rite.effect.RiteEffectRemoveVampirism
import net.syvatro.witchery.rite.effect.RiteEffectSetFortuneTeller
import net.syvatro.witchery.rite.effect.RiteEffectSphereEffect
import net.syvatro.witchery.rite.effect.RiteEffectSummonCreature
import net.syvatro.witchery.rite.effect.RiteEffectSummonSpectralStone
import net.syvatro.witchery.rite.effect.RiteEffectTeleportEntity
import net.syvatro.witchery.rite.effect.RiteEffectTeleportToWaystone
import net.syvatro.witchery.rite.effect.RiteEffectTransposeOres
import net.syvatro.witchery.rite.effect.RiteEffectWeatherCallStorm

/**
 * The type argument (JsonObject) -> RiteEffect means each value passed through add must be a
 * function that takes the effect's JSON object and returns an effect instance.
 */
object WitcheryRiteEffectSerializers : WitcheryNamespacedInitializer<(JsonObject) -> RiteEffect>(RiteEffect.DESERIALIZER_REGISTRY) {
    /**
     * Each add block is itself a lambda whose result is the deserializer, so the deserializer
     * comes from that block rather than being passed directly. Every id string in this method is
     * distinct.
     */
    fun init() {
        // The inner braces are a lambda literal: the outer block returns a function that ignores
        // its JsonObject argument and constructs a new RiteEffectSetFortuneTeller on each call, so
        // nothing in the JSON changes this effect.
        add("set_fortune_teller") {
            {
                RiteEffectSetFortuneTeller()
            }
        }

        // The id is the only name data uses; it need not match the class name, as with
        // "item_summoning" here for RiteEffectItemSummoning.
        add("item_summoning") {
            RiteEffectItemSummoning.DESERIALIZER
        }

        add("familiar_binding") {
            RiteEffectBindFamiliar.DESERIALIZER
        }

        add("spectral_binding") {
            RiteEffectSummonSpectralStone.DESERIALIZER
        }

        add("fetish_binding") {
            RiteEffectBindSpiritsToFetish.DESERIALIZER
        }

        add("infusion_charging") {
            RiteEffectInfusionRecharge.DESERIALIZER
        }

        // Same pattern as set_fortune_teller: the returned function discards the JSON and builds a
        // new RiteEffectGlyphicTransformation each time.
        add("glyphic_transformation") {
            {
                RiteEffectGlyphicTransformation()
            }
        }

        add("waystone_transposition") {
            RiteEffectTeleportToWaystone.DESERIALIZER
        }

        add("entity_transposition") {
            RiteEffectTeleportEntity.DESERIALIZER
        }

        add("ore_transposition") {
            RiteEffectTransposeOres.DESERIALIZER
        }

        add("beastial_call") {
            RiteEffectCallCreatures.DESERIALIZER
        }

        add("manifestation") {
            RiteEffectManifestation.DESERIALIZER
        }

        // The three ids sanctity, imprisonment and protection each map to a separate
        // protection-circle class, not to one class with a setting.
        add("sanctity") {
            RiteEffectProtectionCircleRepulsive.DESERIALIZER
        }

        add("imprisonment") {
            RiteEffectProtectionCircleAttractive.DESERIALIZER
        }

        add("protection") {
            RiteEffectProtectionCircleBarrier.DESERIALIZER
        }

        add("spherical_expansion") {
            RiteEffectSphereEffect.DESERIALIZER
        }

        // The ids earth_wrath and sky_wrath map to RiteEffectRaiseVolcano and
        // RiteEffectWeatherCallStorm; the pairing comes only from these add calls.
        add("earth_wrath") {
            RiteEffectRaiseVolcano.DESERIALIZER
        }

        add("sky_wrath") {
            RiteEffectWeatherCallStorm.DESERIALIZER
        }

        add("total_eclipse") {
            RiteEffectEclipse.DESERIALIZER
        }

        add("broken_earth") {
            RiteEffectPartEarth.DESERIALIZER
        }

        add("moving_earth") {
            RiteEffectMovingEarth.DESERIALIZER
        }

        add("broiling") {
            RiteEffectBroiling.DESERIALIZER
        }

        add("fertility") {
            RiteEffectFertility.DESERIALIZER
        }

        add("natures_power") {
            RiteEffectNaturesPower.DESERIALIZER
        }

        add("shifting_seasons") {
            RiteEffectClimateChange.DESERIALIZER
        }

        add("forestation") {
            RiteEffectForestation.DESERIALIZER
        }

        add("banishing") {
            RiteEffectBanishDemon.DESERIALIZER
        }

        add("entity_summoning") {
            RiteEffectSummonCreature.DESERIALIZER
        }

        // familiar_summoning uses RiteEffectCallFamiliar, while familiar_binding above uses
        // RiteEffectBindFamiliar; these are two different ids and two different classes.
        add("familiar_summoning") {
            RiteEffectCallFamiliar.DESERIALIZER
        }

        add("infuse_player") {
            RiteEffectInfusePlayers.DESERIALIZER
        }

        add("prior_incarnation") {
            RiteEffectPriorIncarnation.DESERIALIZER
        }

        add("blight_curse") {
            RiteEffectBlight.DESERIALIZER
        }

        add("blindness_curse") {
            RiteEffectBlindness.DESERIALIZER
        }

        add("raining_toads") {
            RiteEffectRainOfToads.DESERIALIZER
        }

        add("earth_hell_curse") {
            RiteEffectHellOnEarth.DESERIALIZER
        }

        // curse and curse_removal share RiteEffectCurseCreature and differ only in the boolean
        // given to getDeserializer: false here, true for curse_removal.
        add("curse") {
            RiteEffectCurseCreature.getDeserializer(false)
        }

        add("curse_removal") {
            RiteEffectCurseCreature.getDeserializer(true)
        }
        // wolf_curse has its own class and DESERIALIZER; it is not part of the
        // getDeserializer(boolean) pair above.
        add("wolf_curse") {
            RiteEffectCurseOfTheWolf.DESERIALIZER
        }

        add("vampirism_curse_removal") {
            RiteEffectRemoveVampirism.DESERIALIZER
        }

        add("corrupt_poppet_curse") {
            RiteEffectCursePoppets.DESERIALIZER
        }

        // register() is called once, after every add in this method, so a new add call belongs
        // above this line.
        register()
    }
}
