package net.syvatro.witchery.init.items

import kotlin.jvm.JvmField
import net.minecraft.item.Item
import net.syvatro.witchery.item.ItemPurifiedMilk
import net.syvatro.witchery.item.ingredients.IngredientItem
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * The clay jars and the fumes the witches' oven collects in them, under the "items/fumes" path.
 */
object WitcheryFumeItems : WitcheryNamespacedInitializer<Item>(RegistryWrappers.ITEMS, name = "items/fumes") {
    /**
     * Smelting a soft clay jar fires it into an empty clay jar, which the oven fills.
     */
    @JvmField val SOFT_CLAY_JAR = register("soft_clay_jar", IngredientItem())
    @JvmField val CLAY_JAR = register("clay_jar", IngredientItem())

    @JvmField val HORNED_ONE_EXHALE = register("exhale_of_the_horned_one", IngredientItem())
    @JvmField val REBIRTH_HINT = register("hint_of_rebirth", IngredientItem())
    @JvmField val GODDESS_BEATH = register("breath_of_the_goddess", IngredientItem())
    @JvmField val MAGIC_WHIFF = register("whiff_of_magic", IngredientItem())
    @JvmField val PURITY_ODOUR = register("odour_of_purity", IngredientItem())
    @JvmField val MISFORTUNE_REEK = register("reek_of_misfortune", IngredientItem())
    @JvmField val GODDESS_TEAR = register("tear_of_the_goddess", IngredientItem())

    /**
     * Drunk from its jar, which the drinker gets back.
     */
    @JvmField val PURIFIED_MILK = register("purified_milk", ItemPurifiedMilk())

    private fun <T : Item> register(name: String, item: T) = WitcheryGeneralItems.register0(name, item, registrar)
}
