/*
 * Builds one instance of every brew, ointment, spirit and demon soul item and passes each to a
 * shared registration helper under the "items/brews" initializer. Kotlin fills the object's fields
 * top to bottom the first time the object is touched, so items are registered in declaration order
 * and each field holds whatever the private register helper returns. @JvmField makes every entry a
 * plain static field for Java callers. Simple drinkable items are set up inline with PotionEffect
 * values. Items with their own behaviour come from dedicated classes, some given a fluid, block,
 * infused brew type or symbol effect.
 */
package net.syvatro.witchery.init.items

import kotlin.jvm.JvmField

import net.minecraft.init.Blocks
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.potion.PotionEffect
import net.syvatro.witchery.init.WitcheryFluids
import net.syvatro.witchery.init.data.WitcherySymbolEffects
import net.syvatro.witchery.init.infusions.WitcheryInfusedBrews
import net.syvatro.witchery.item.brews.DrinkablePotion
import net.syvatro.witchery.item.brews.InfusedBrew
import net.syvatro.witchery.item.brews.ItemBatsBrew
import net.syvatro.witchery.item.brews.ItemCursedLeapingBrew
import net.syvatro.witchery.item.brews.ItemDepthsBrew
import net.syvatro.witchery.item.brews.ItemDrinkableBrew
import net.syvatro.witchery.item.brews.ItemErosionBrew
import net.syvatro.witchery.item.brews.ItemFluidBrew
import net.syvatro.witchery.item.brews.ItemFrogsTongueBrew
import net.syvatro.witchery.item.brews.ItemGrotesqueBrew
import net.syvatro.witchery.item.brews.ItemHitchcockBrew
import net.syvatro.witchery.item.brews.ItemIceBrew
import net.syvatro.witchery.item.brews.ItemInfectionBrew
import net.syvatro.witchery.item.brews.ItemInkBrew
import net.syvatro.witchery.item.brews.ItemLoveBrew
import net.syvatro.witchery.item.brews.ItemRaisingBrew
import net.syvatro.witchery.item.brews.ItemRedstoneSoup
import net.syvatro.witchery.item.brews.ItemRevealingBrew
import net.syvatro.witchery.item.brews.ItemSleepingBrew
import net.syvatro.witchery.item.brews.ItemSolidifyBrew
import net.syvatro.witchery.item.brews.ItemSproutingBrew
import net.syvatro.witchery.item.brews.ItemSubstitutionBrew
import net.syvatro.witchery.item.brews.ItemThornsBrew
import net.syvatro.witchery.item.brews.ItemVinesBrew
import net.syvatro.witchery.item.brews.ItemWastingBrew
import net.syvatro.witchery.item.brews.ItemWebsBrew
import net.syvatro.witchery.item.brews.SoulBrew
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * Passing RegistryWrappers.ITEMS and the name to the base class supplies the registrar that the
 * private register helper forwards with each item.
 */
object WitcheryBrewItems : WitcheryNamespacedInitializer<Item>(RegistryWrappers.ITEMS, name = "items/brews") {
    @JvmField
    val REDSTONE_SOUP = register("redstone_soup", ItemRedstoneSoup())

    /**
     * PotionEffect takes an effect, a duration in ticks and an amplifier. 1200 ticks is 60 seconds
     * at 20 ticks per second, and amplifier 2 is level III because amplifiers count from 0.
     */
    @JvmField
    val FLYING_OINTMENT = register("flying_ointment", ItemDrinkableBrew(PotionEffect(MobEffects.field_76436_u, 1200, 2)))

    /**
     * Same effect and length as the flying ointment but one level lower (amplifier 1, level II);
     * WORLD_SOUL and OTHERWHERE_SPIRIT repeat these exact values.
     */
    @JvmField
    val LIGHT_GHOST = register("light_ghost", ItemDrinkableBrew(PotionEffect(MobEffects.field_76436_u, 1200, 1)))

    @JvmField
    val WORLD_SOUL = register("world_soul", ItemDrinkableBrew(PotionEffect(MobEffects.field_76436_u, 1200, 1)))

    @JvmField
    val OTHERWHERE_SPIRIT = register("otherwhere_spirit", ItemDrinkableBrew(PotionEffect(MobEffects.field_76436_u, 1200, 1)))

    /**
     * The only entry here given two effects: the 1200-tick one shared with the spirits above, plus
     * a second lasting 3600 ticks (3 minutes) at amplifier 2.
     */
    @JvmField
    val INFERNAL_ANIMUS = register(
        "infernal_animus",
        ItemDrinkableBrew(PotionEffect(MobEffects.field_76436_u, 1200, 1), PotionEffect(MobEffects.field_82731_v, 3600, 2)),
    )

    @JvmField
    val MYSTIC_UNGUENT = register("mystic_unguent", ItemDrinkableBrew(PotionEffect(MobEffects.field_76437_t, 1200, 1)))

    /**
     * A short 200-tick (10 second) effect at amplifier 3, the highest amplifier among the
     * PotionEffects in this object.
     */
    @JvmField
    val INFUSION_BASE = register("infused_brew_base", ItemDrinkableBrew(PotionEffect(MobEffects.field_82731_v, 200, 3)))

    @JvmField
    val VINES_BREW = register("vines_brew", ItemVinesBrew())

    @JvmField
    val WEBS_BREW = register("webs_brew", ItemWebsBrew())

    @JvmField
    val THORNS_BREW = register("thorns_brew", ItemThornsBrew())

    @JvmField
    val INK_BREW = register("ink_brew", ItemInkBrew())

    @JvmField
    val SPROUTING_BREW = register("sprouting_brew", ItemSproutingBrew())

    @JvmField
    val EROSION_BREW = register("erosion_brew", ItemErosionBrew())

    @JvmField
    val RAISING_BREW = register("raising_brew", ItemRaisingBrew())

    @JvmField
    val LOVE_BREW = register("love_brew", ItemLoveBrew())

    @JvmField
    val ICE_BREW = register("ice_brew", ItemIceBrew())

    @JvmField
    val FROGS_TONGUE_BREW = register("frogs_tongue_brew", ItemFrogsTongueBrew())

    @JvmField
    val CURSED_LEAPING_BREW = register("cursed_leaping_brew", ItemCursedLeapingBrew())

    @JvmField
    val HITCHCOCK_BREW = register("hitchcock_brew", ItemHitchcockBrew())

    @JvmField
    val INFECTION_BREW = register("infection_brew", ItemInfectionBrew())

    /**
     * Both fluid brews share ItemFluidBrew and differ solely in the WitcheryFluids entry given to
     * the constructor.
     */
    @JvmField
    val FLOWING_SPIRIT_BREW = register("flowing_spirit_brew", ItemFluidBrew(WitcheryFluids.FLOWING_SPIRIT))

    @JvmField
    val HOLLOW_TEARS_BREW = register("hollow_tears_brew", ItemFluidBrew(WitcheryFluids.HOLLOW_TEARS))

    @JvmField
    val WASTING_BREW = register("wasting_brew", ItemWastingBrew())

    @JvmField
    val BATS_BREW = register("bats_brew", ItemBatsBrew())

    @JvmField
    val REVEALING_BREW = register("revealing_brew", ItemRevealingBrew())

    @JvmField
    val SUBSTITUTION_BREW = register("substitution_brew", ItemSubstitutionBrew())

    @JvmField
    val GROTESQUE_BREW = register("grotesque_brew", ItemGrotesqueBrew())

    @JvmField
    val DEPTHS_BREW = register("depths_brew", ItemDepthsBrew())

    @JvmField
    val SLEEPING_BREW = register("sleeping_brew", ItemSleepingBrew())

    /**
     * Built from DrinkablePotion rather than ItemDrinkableBrew, lasting 600 ticks (30 seconds) at
     * amplifier 1.
     */
    @JvmField
    val CONGEALED_SPIRIT = register("congealed_spirit", DrinkablePotion(PotionEffect(MobEffects.field_76439_r, 600, 1)))

    /**
     * The registry name carries an infused_ prefix that the field name lacks, so any lookup by
     * name must use that string.
     */
    @JvmField
    val SOARING_BREW = register("infused_soaring_brew", InfusedBrew(WitcheryInfusedBrews.SOARING))

    @JvmField
    val GRAVE_BREW = register("infused_grave_brew", InfusedBrew(WitcheryInfusedBrews.GRAVE))

    /**
     * The solidifying brews below differ only in the Blocks entry passed in. Their registry names
     * do not match the field names; for example, SOLID_ROCK_BREW is registered as
     * solidifying_stone_brew.
     */
    @JvmField
    val SOLID_ROCK_BREW = register("solidifying_stone_brew", ItemSolidifyBrew(Blocks.field_150348_b))

    @JvmField
    val SOLID_DIRT_BREW = register("solidifying_dirt_brew", ItemSolidifyBrew(Blocks.field_150346_d))

    @JvmField
    val SOLID_SAND_BREW = register("solidifying_sand_brew", ItemSolidifyBrew(Blocks.field_150354_m))

    @JvmField
    val SOLID_SANDSTONE_BREW = register("solidifying_sandstone_brew", ItemSolidifyBrew(Blocks.field_150322_A))

    /**
     * The only solidifying brew built with null instead of a block, so ItemSolidifyBrew's
     * constructor parameter has to be nullable for this line to compile.
     */
    @JvmField
    val SOLID_EROSION_BREW = register("solidifying_erosion_brew", ItemSolidifyBrew(null))

    /**
     * Demon soul brews are keyed by a WitcherySymbolEffects entry and registered under
     * *_demon_soul names, not the SOUL_*_BREW field names.
     */
    @JvmField
    val SOUL_HUNGER_BREW = register("hunger_demon_soul", SoulBrew(WitcherySymbolEffects.CARNOSA_DIEM))

    @JvmField
    val SOUL_ANGUISH_BREW = register("anguish_demon_soul", SoulBrew(WitcherySymbolEffects.IGNIANIMA))

    @JvmField
    val SOUL_FEAR_BREW = register("fear_demon_soul", SoulBrew(WitcherySymbolEffects.MORSMORDRE))

    @JvmField
    val SOUL_TORMENT_BREW = register("torment_demon_soul", SoulBrew(WitcherySymbolEffects.TORMENTUM))

    /**
     * Brew items go through the same register0 path as general items but with this initializer's
     * registrar; T carries each call site's concrete item class into that call.
     */
    private fun <T : Item> register(name: String, brew: T) = WitcheryGeneralItems.register0(name, brew, registrar)
}
