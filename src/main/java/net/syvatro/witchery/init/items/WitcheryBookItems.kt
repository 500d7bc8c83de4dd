/*
 * Registers the eleven book items under the items/books initializer and exposes each as a Java
 * static field through @JvmField. Every book goes through the private helper to
 * WitcheryGeneralItems.register0 with this object's registrar. On the object's first access the
 * property initializers run top to bottom, and the init block then runs once to adjust the single
 * book that needs more setup.
 */
package net.syvatro.witchery.init.items

import kotlin.jvm.JvmField
import net.minecraft.item.Item
import net.syvatro.witchery.item.ItemBiomesBook
import net.syvatro.witchery.item.ItemBrewsAndInfusionsBook
import net.syvatro.witchery.item.ItemCircleMagicBook
import net.syvatro.witchery.item.ItemCollectingFumesBook
import net.syvatro.witchery.item.ItemConjurationAndFetishesBook
import net.syvatro.witchery.item.ItemDistillingBook
import net.syvatro.witchery.item.ItemExtendedBiomesBook
import net.syvatro.witchery.item.ItemHerbologyBook
import net.syvatro.witchery.item.ItemImmortalObservationsBook
import net.syvatro.witchery.item.ItemSymbologyBook
import net.syvatro.witchery.item.ItemWitchesBrewsBook
import net.syvatro.witchery.item.WitcheryItemBook
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

object WitcheryBookItems : WitcheryNamespacedInitializer<Item>(RegistryWrappers.ITEMS, name = "items/books") {
    @JvmField val COLLECTING_FUMES_BOOK = register("collecting_fumes_book", ItemCollectingFumesBook())
    @JvmField val DISTILLING_BOOK = register("distilling_book", ItemDistillingBook())
    @JvmField val CIRCLE_MAGIC_BOOK = register("circle_magic_book", ItemCircleMagicBook())
    @JvmField val BREWS_AND_INFUSIONS_BOOK = register("brews_and_infusions_book", ItemBrewsAndInfusionsBook())
    @JvmField val HERBOLOGY_BOOK = register("herbology_book", ItemHerbologyBook())
    @JvmField val SYMBOLOGY_BOOK = register("symbology_book", ItemSymbologyBook())
    @JvmField val CONJURATION_AND_FETISHES_BOOK = register("conjuration_and_fetishes_book", ItemConjurationAndFetishesBook())
    @JvmField val BIOMES_BOOK = register("biomes_book", ItemBiomesBook())
    @JvmField val EXTENDED_BIOMES_BOOK = register("extended_biomes_book", ItemExtendedBiomesBook())
    @JvmField val WITCHES_BREWS_BOOK = register("witches_brews_book", ItemWitchesBrewsBook())
    @JvmField val IMMORTALS_OBSERVATIONS_BOOK = register("immortals_observations_book", ItemImmortalObservationsBook())
    
    /**
     * Kotlin runs property initializers and init blocks in source order, so EXTENDED_BIOMES_BOOK
     * is already assigned here. Moving this block above the field declarations would make it read
     * an unassigned field. Only this one of the eleven books is given this call.
     */
    init {
        // The book is its own container item, so it stays behind after crafting
        EXTENDED_BIOMES_BOOK.func_77642_a(EXTENDED_BIOMES_BOOK)
    }
    
    /**
     * The T bound lets only WitcheryItemBook subclasses through, so every entry under items/books
     * is a book item.
     */
    private fun <T : WitcheryItemBook> register(name: String, book: T) = WitcheryGeneralItems.register0(name, book, registrar)
}
