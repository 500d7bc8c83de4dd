/*
 * Creates the mod's ingredient, food and tool items and registers each one, with one Java-visible
 * static field per item. Every field passes a registry string and a new item to register, which
 * forwards both, along with the registrar, to WitcheryGeneralItems.register0 and keeps what that
 * call returns. Plain ingredients are bare IngredientItem instances, items with behaviour of their
 * own use their own classes, and the four meats come from food. All of this runs in the object's
 * initialiser, so no item is built until something first touches this object.
 */
package net.syvatro.witchery.init.items

import kotlin.jvm.JvmField
import net.minecraft.item.Item
import net.minecraft.item.ItemFood
import net.syvatro.witchery.item.ItemAnointingPaste
import net.syvatro.witchery.item.ItemArtichokeGlobe
import net.syvatro.witchery.item.ItemBatBall
import net.syvatro.witchery.item.ItemBloodedWaystone
import net.syvatro.witchery.item.ItemBoundWaystone
import net.syvatro.witchery.item.ItemChargedAttunedStone
import net.syvatro.witchery.item.ItemCreeperHeart
import net.syvatro.witchery.item.ItemDemonicBlood
import net.syvatro.witchery.item.ItemEnchantedBroom
import net.syvatro.witchery.item.ItemFrozenHeart
import net.syvatro.witchery.item.ItemHappenstanceOil
import net.syvatro.witchery.item.ItemLilithsBlood
import net.syvatro.witchery.item.ItemQuicklime
import net.syvatro.witchery.item.ItemRowanDoorKey
import net.syvatro.witchery.item.ItemRowanKeyring
import net.syvatro.witchery.item.ItemSeerStone
import net.syvatro.witchery.item.ItemSleepingApple
import net.syvatro.witchery.item.ItemSubduedSpirit
import net.syvatro.witchery.item.ItemTreefydSeeds
import net.syvatro.witchery.item.ItemWarmBlood
import net.syvatro.witchery.item.ItemWolfsbane
import net.syvatro.witchery.item.ItemWormyApple
import net.syvatro.witchery.item.ingredients.IngredientItem
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * Ingredients, foods and the small tools made from them, under the "items/ingredients" path.
 * Fields initialise top to bottom, so items are registered in declaration order.
 */
object WitcheryIngredientItems : WitcheryNamespacedInitializer<Item>(RegistryWrappers.ITEMS, name = "items/ingredients") {
    // Herbs and crop yields
    @JvmField val BELLADONNA = register("belladonna_flower", IngredientItem())
    /**
     * Code reads the field name, while register0 receives only the string, so the two can differ
     * without harm, as they do for BELLADONNA, NECRO_STONE and PLAYER_BOUND_WAYSTONE.
     */
    @JvmField val MANDRAKE_ROOT = register("mandrake_root", IngredientItem())
    @JvmField val SNOWBELL_FLOWER = register("snowbell_flower", IngredientItem())
    @JvmField val WORMWOOD = register("wormwood", IngredientItem())
    /**
     * An item built from its own class, as here, gets its behaviour from that class. The
     * IngredientItem entries get none set in this file.
     */
    @JvmField val WOLFSBANE = register("wolfsbane", ItemWolfsbane())
    @JvmField val ARTICHOKE = register("artichoke", ItemArtichokeGlobe())
    @JvmField val ICY_NEEDLE = register("icy_needle", IngredientItem())

    // Animal parts
    @JvmField val BAT_WOOL = register("bat_wool", IngredientItem())
    @JvmField val DOG_TONGUE = register("dog_tongue", IngredientItem())
    @JvmField val BINKY_HEAD = register("binky_head", IngredientItem())
    @JvmField val CREEPER_HEART = register("creeper_heart", ItemCreeperHeart())
    @JvmField val FROZEN_HEART = register("frozen_heart", ItemFrozenHeart())
    @JvmField val WARM_BLOOD = register("warm_blood", ItemWarmBlood())
    @JvmField val LILITHS_BLOOD = register("liliths_blood", ItemLilithsBlood())
    @JvmField val DEMONIC_BLOOD = register("demonic_blood", ItemDemonicBlood())

    // Foods; the odd porkchop and the liver cook like their vanilla kin
    @JvmField val ODD_PORKCHOP = register("odd_porkchop", food(3, 0.3f))
    /**
     * Under vanilla food rules this restores 8 hunger and adds 8 × 0.8 × 2 = 12.8 saturation,
     * capped at the hunger level. The raw chop gives 3 hunger and 3 × 0.3 × 2 = 1.8 saturation.
     */
    @JvmField val COOKED_ODD_PORKCHOP = register("cooked_odd_porkchop", food(8, 0.8f))
    @JvmField val SHEEP_LIVER = register("sheep_liver", food(2, 0.2f))
    /**
     * The liver follows the same rule: 2 hunger and 0.8 saturation raw, 6 hunger and 7.2
     * saturation cooked.
     */
    @JvmField val COOKED_SHEEP_LIVER = register("cooked_sheep_liver", food(6, 0.6f))
    /**
     * These come from their own classes rather than from food, so nothing in this file sets their
     * food values or creative tab.
     */
    @JvmField val WORMY_APPLE = register("wormy_apple", ItemWormyApple())
    @JvmField val SLEEPING_APPLE = register("sleeping_apple", ItemSleepingApple())
    @JvmField val HAPPENSTANCE_OIL = register("happenstance_oil", ItemHappenstanceOil())

    // Dusts, ashes and threads
    @JvmField val WOOD_ASH = register("wood_ash", IngredientItem())
    @JvmField val QUICKLIME = register("quicklime", ItemQuicklime())
    @JvmField val GYPSUM = register("gypsum", IngredientItem())
    @JvmField val SPECTRAL_DUST = register("spectral_dust", IngredientItem())
    @JvmField val SILVER_DUST = register("silver_dust", IngredientItem())
    @JvmField val GOLDEN_THREAD = register("golden_thread", IngredientItem())
    @JvmField val WEB = register("web", IngredientItem())
    @JvmField val DARK_CLOTH = register("dark_cloth", IngredientItem())
    @JvmField val IMPREGNATED_LEATHER = register("impregnated_leather", IngredientItem())
    @JvmField val VAMPIRE_BOOK_PAGE = register("vampire_book_page", IngredientItem())
    @JvmField val ANOINTING_PASTE = register("anointing_paste", ItemAnointingPaste())

    // Stones
    @JvmField val ATTUNED_STONE = register("attuned_stone", IngredientItem())
    @JvmField val CHARGED_ATTUNED_STONE = register("charged_attuned_stone", ItemChargedAttunedStone())
    @JvmField val QUARTZ_SPHERE = register("quartz_sphere", IngredientItem())
    @JvmField val NECRO_STONE = register("necromantic_stone", IngredientItem())
    @JvmField val SEER_STONE = register("seer_stone", ItemSeerStone())
    @JvmField val WAYSTONE = register("waystone", IngredientItem())
    @JvmField val BOUND_WAYSTONE = register("bound_waystone", ItemBoundWaystone())
    @JvmField val PLAYER_BOUND_WAYSTONE = register("blooded_waystone", ItemBloodedWaystone())
    /**
     * Both subdued spirit entries use ItemSubduedSpirit and differ only by the constructor flag,
     * false here and true on the next line, and each is registered as a separate item.
     */
    @JvmField val SUBDUED_SPIRIT = register("subdued_spirit", ItemSubduedSpirit(false))
    @JvmField val SUBDUED_SPIRIT_VILLAGE = register("subdued_spirit_village", ItemSubduedSpirit(true))

    // Tools and seeds
    @JvmField val BROOM = register("broom", IngredientItem())
    @JvmField val ENCHANTED_BROOM = register("enchanted_broom", ItemEnchantedBroom())
    @JvmField val DOOR_KEY = register("door_key", ItemRowanDoorKey())
    @JvmField val DOOR_KEYRING = register("door_keyring", ItemRowanKeyring())
    @JvmField val BAT_BALL = register("bat_ball", ItemBatBall())
    @JvmField val TREEFYD_SEEDS = register("treefyd_seeds", ItemTreefydSeeds())

    /**
     * Builds a food with the given hunger points and saturation modifier. The true flag marks it
     * as meat that wolves eat, and apply sets the creative tab before the item is returned. Only
     * the four meat fields use this.
     */
    private fun food(amount: Int, saturation: Float) = ItemFood(amount, saturation, true).apply { creativeTab = WitcheryGeneralItems.TAB }

    /**
     * Accepts any Item subclass and adds no logic of its own; each field holds whatever register0
     * returns.
     */
    private fun <T : Item> register(name: String, item: T) = WitcheryGeneralItems.register0(name, item, registrar)
}
