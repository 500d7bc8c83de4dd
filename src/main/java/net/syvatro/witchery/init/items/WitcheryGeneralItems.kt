/*
 * Registers the mod's general items under the "witchery" namespace and builds the creative tab
 * that shows them. Most items are built eagerly and handed to register0, which sets the
 * unlocalized name to "namespace.path" and adds a supplier returning that same instance to the
 * registrar. Arthana instead goes through the overridden add, so its instance is constructed only
 * when the registrar invokes the supplier. Registration runs as the object's property initializers
 * execute in declaration order, so items enter the registrar in field order. The tab lists
 * sub-items from every registry in WitcheryResurrected.ITEM_REGISTRIES, not only this one.
 */
package net.syvatro.witchery.init.items

import net.minecraft.creativetab.CreativeTabs
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.item.ItemArthana
import net.syvatro.witchery.item.ItemBiomeNote
import net.syvatro.witchery.item.ItemBoline
import net.syvatro.witchery.item.ItemBrewBag
import net.syvatro.witchery.item.ItemBrewBottle
import net.syvatro.witchery.item.ItemBrewBucket
import net.syvatro.witchery.item.ItemCaneSword
import net.syvatro.witchery.item.ItemCircleTalisman
import net.syvatro.witchery.item.ItemCombustionBrew
import net.syvatro.witchery.item.ItemCreativeMedallion
import net.syvatro.witchery.item.ItemCrossbowPistol
import net.syvatro.witchery.item.ItemDeathsHand
import net.syvatro.witchery.item.ItemDiviner
import net.syvatro.witchery.item.ItemEndlessWaterBrew
import net.syvatro.witchery.item.ItemGlassGoblet
import net.syvatro.witchery.item.ItemHuntsHorn
import net.syvatro.witchery.item.ItemHuntsmanSpear
import net.syvatro.witchery.item.ItemKobolditePickaxe
import net.syvatro.witchery.item.ItemLeonardsUrn
import net.syvatro.witchery.item.ItemMoonCharm
import net.syvatro.witchery.item.ItemMutatingSprig
import net.syvatro.witchery.item.ItemMysticBranch
import net.syvatro.witchery.item.ItemParasyticLouse
import net.syvatro.witchery.item.ItemPlayerCompass
import net.syvatro.witchery.item.ItemPolynesiaCharm
import net.syvatro.witchery.item.ItemPoppetShelfCompass
import net.syvatro.witchery.item.ItemQuartzGrenade
import net.syvatro.witchery.item.ItemSilverSword
import net.syvatro.witchery.item.ItemSpectralStone
import net.syvatro.witchery.item.ItemSplashBrewPotion
import net.syvatro.witchery.item.ItemStew
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.item.ItemUniversalAntidote
import net.syvatro.witchery.item.ItemWitchHand
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryContentRegistrar
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * The default registrar for the helpers below is super.registrar, inherited from the initializer
 * built over RegistryWrappers.ITEMS with the name "items/general".
 */
object WitcheryGeneralItems : WitcheryNamespacedInitializer<Item>(RegistryWrappers.ITEMS, name = "items/general") {
    @JvmField
    val TAB: CreativeTabs = object : CreativeTabs("witchery.tab") {
        // The icon is an item held by WitcheryIngredientItems, so building it reads a field of
        // that object rather than of this one.
        override fun createIcon() = ItemStack(WitcheryIngredientItems.ENCHANTED_BROOM)
        override fun displayAllRelevantItems(list: NonNullList<ItemStack>) {
            // Lists every registered item of all item registries in this tab
            for (registry in WitcheryResurrected.ITEM_REGISTRIES) {
                // The destructuring takes the first component of each registry value, which is
                // then called as a function and may yield null.
                for ((item) in registry.values) {
                    item().let {
                        // Null results are skipped, so an entry whose supplier produces nothing is
                        // left out of the tab instead of failing the whole listing.
                        if (it != null) {
                            // Each item appends its own variants to list, so tab order follows
                            // registry order first, then value order within each registry.
                            it.getSubItems(this, list)
                        }
                    }
                }
            }
        }
    }

    /**
     * The same tab under the name the blocks and items ask for.
     */
    @JvmField
    val GROUP: CreativeTabs = TAB

    /**
     * String overload that only fixes the namespace; for example "boline" becomes witchery:boline
     * with unlocalized name "witchery.boline".
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Item> register0(name: String, item: T, registrar: WitcheryContentRegistrar<ResourceLocation, Item> = super.registrar): T = register0(ResourceLocation("witchery", name), item, registrar)
    @JvmStatic
    @JvmOverloads
    fun <T : Item> register0(name: ResourceLocation, item: T, registrar: WitcheryContentRegistrar<ResourceLocation, Item> = super.registrar): T {
        // The name is set before the item is added, so the returned instance is already named when
        // the field is assigned.
        item.unlocalizedName = "${name.namespace}.${name.path}"
        // The lambda captures the instance that was already built, so every call of the supplier
        // hands back that same object.
        registrar.add(name) { item }
        return item
    }

    /**
     * Unlike register0, construction is deferred to itemSupplier, the unlocalized name is applied
     * each time the supplier runs, and the result is whatever registrar.add returns.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Item> register(name: ResourceLocation, itemSupplier: () -> T, registrar: WitcheryContentRegistrar<ResourceLocation, Item> = super.registrar) =
            registrar.add(name) {
                itemSupplier().apply {
                    unlocalizedName = "${name.namespace}.${name.path}"
                }
            }

    /**
     * The plain and bound kits share one class and differ only in the boolean passed to it.
     */
    @JvmField
    val TAGLOCK_KIT = register0("taglock_kit", ItemTaglockKit(false))
    @JvmField
    val BOUND_TAGLOCK_KIT = register0("bound_taglock_kit", ItemTaglockKit(true))
    @JvmField
    val UNIVERSAL_ANTIDOTE = register0("universal_antidote", ItemUniversalAntidote())
    @JvmField
    val STEW = register0("meaty_stew", ItemStew(12, 1f))
    /**
     * The raw and cooked stews share ItemStew and differ only in the values passed, 1 and 0.1f
     * here against 12 and 1f above.
     */
    @JvmField
    val STEW_RAW = register0("raw_meaty_stew", ItemStew(1, 0.1f))
    @JvmField
    val BOLINE = register0("boline", ItemBoline())

    /**
     * Arthana is registered through the overridden add and exposed as a delegated property, so
     * Java sees a static getter rather than a field.
     */
    @JvmStatic
    val arthana by add("arthana", ::ItemArthana)

    @JvmField
    val HUNTSMANS_SPEAR = register0("huntsmans_spear", ItemHuntsmanSpear())
    @JvmField
    val CROSSBOW_PISTOL = register0("crossbow_pistol", ItemCrossbowPistol())

    @JvmField
    val DEATH_HAND = register0("deaths_hand", ItemDeathsHand(false))
    @JvmField
    val DEPLOYED_DEATH_HAND = register0("deployed_deaths_hand", ItemDeathsHand(true))

    @JvmField
    val SILVER_SWORD = register0("silver_sword", ItemSilverSword())

    @JvmField
    val SHEATHED_CANE_SWORD = register0("cane_sword", ItemCaneSword(true))
    @JvmField
    val DRAWN_CANE_SWORD = register0("drawn_cane_sword", ItemCaneSword(false))

    @JvmField
    val WITCH_HAND = register0("witches_hand", ItemWitchHand())
    @JvmField
    val CIRCLE_TALISMAN = register0("circle_talisman", ItemCircleTalisman())

    @JvmField
    val MYSTIC_BRANCH = register0("mystic_branch", ItemMysticBranch())
    /**
     * Both diviners are the same class and differ only in the block each is given, water or lava.
     */
    @JvmField
    val DIVINER_WATER = register0("water_diviner", ItemDiviner(Blocks.WATER))
    @JvmField
    val DIVINER_LAVA = register0("lava_diviner", ItemDiviner(Blocks.LAVA))
    @JvmField
    val POLYNESIA_CHARM = register0("polynesia_charm", ItemPolynesiaCharm(false))
    @JvmField
    val DEVILS_TONGUE_CHARM = register0("devils_tongue_charm", ItemPolynesiaCharm(true))

    @JvmField
    val MUTATING_SPRIG = register0("mutating_sprig", ItemMutatingSprig())
    @JvmField
    val PARASYTIC_LOUSE = register0("parasytic_louse", ItemParasyticLouse())

    @JvmField
    val BREW_BAG = register0("brew_bag", ItemBrewBag())
    @JvmField
    val SPECTRAL_STONE = register0("spectral_stone", ItemSpectralStone())
    @JvmField
    val SHELF_COMPASS = register0("poppet_shelf_compass", ItemPoppetShelfCompass())

    @JvmField
    val KOBOLDITE_PICKAXE = register0("koboldite_pickaxe", ItemKobolditePickaxe())

    @JvmField
    val BREW_BOTTLE = register0("brew_bottle", ItemBrewBottle())
    @JvmField
    val SPLASH_BREW_BOTTLE = register0("splash_brew_bottle", ItemSplashBrewPotion())
    @JvmField
    val LINGERING_BREW_BOTTLE = register0("lingering_brew_bottle", ItemSplashBrewPotion())
    @JvmField
    val COMBUSTION_BREW = register0("combustion_brew", ItemCombustionBrew())
    @JvmField
    val ENDLESS_WATER_BREW = register0("endless_water_brew", ItemEndlessWaterBrew())
    @JvmField
    val BIOME_NOTE = register0("biome_note", ItemBiomeNote())

    /**
     * Builds four urns named leonards_urn1 through leonards_urn4, each given its index, and keeps
     * them in a list in that order.
     */
    @JvmField
    val LEONARDS_URNS = (1..4).map { register0("leonards_urn$it", ItemLeonardsUrn(it)) }

    @JvmField
    val PLAYER_COMPASS = register0("player_compass", ItemPlayerCompass())
    @JvmField
    val MOON_CHARM = register0("moon_charm", ItemMoonCharm())
    @JvmField
    val HORN_OF_THE_HUNT = register0("hunts_horn", ItemHuntsHorn())
    @JvmField
    val CREATIVE_MEDALLION = register0("creative_medallion", ItemCreativeMedallion())
    @JvmField
    val GLASS_GOBLET = register0("glass_goblet", ItemGlassGoblet(false))
    @JvmField
    val FULL_GLASS_GOBLET = register0("full_glass_goblet", ItemGlassGoblet(true))

    @JvmField
    val SUN_GRENADE = register0("sun_grenade", ItemQuartzGrenade(0))
    @JvmField
    val DUP_GRENADE = register0("duplication_grenade", ItemQuartzGrenade(1))

    @JvmField
    val BREW_BUCKET = register0("brew_bucket", ItemBrewBucket())

    /**
     * Builds the "witchery" location and sets unlocalizedName to "witchery.$name", the same
     * "namespace.path" form that register0 produces. The item is created only when the registrar
     * runs the supplier.
     */
    override fun <T : Item> add(name: String, valueSupplier: () -> T) = registrar.add(ResourceLocation("witchery", name)) {
        valueSupplier().apply {
            unlocalizedName = "witchery.$name"
        }
    }
}
