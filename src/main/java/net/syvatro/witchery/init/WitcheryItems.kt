/*
 * Supplies the block items for WitcheryBlocks. Every numbered val is a lazy property, so its item
 * is built on first read from the block WitcheryBlocks holds at that moment, and each later read
 * returns that same instance. Kotlin's default lazy is synchronized, so two threads reading at
 * once still build only one item. BELLADONNA_FLOWER instead forwards to an ingredient item on each
 * read.
 */
package net.syvatro.witchery.init

import net.minecraft.item.Item
import net.syvatro.witchery.block.BlockDreamWeaver
import net.syvatro.witchery.block.BlockStatueOfWorship
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.item.ItemAlderDoor
import net.syvatro.witchery.item.ItemAlluringSkull
import net.syvatro.witchery.item.ItemArtichokeSeed
import net.syvatro.witchery.item.ItemChalk
import net.syvatro.witchery.item.ItemDemonHeart
import net.syvatro.witchery.item.ItemLeapingLily
import net.syvatro.witchery.item.ItemMirror
import net.syvatro.witchery.item.ItemRowanDoor
import net.syvatro.witchery.item.ItemWolfHead
import net.syvatro.witchery.item.WitcheryItemDoor
import net.syvatro.witchery.item.WitcheryItemSeeds

/**
 * The items of WitcheryBlocks' blocks, handed to it by its item functions. Each is made from its
 * block the first time it is asked for, which is when the block registry hands out its items, so
 * after the blocks exist.
 */
object WitcheryItems {
    /**
     * The belladonna crop yields the ingredient; this is that item, not a block item.
     */
    val BELLADONNA_FLOWER: Item get() = WitcheryIngredientItems.BELLADONNA

    /**
     * Built straight from the seeds class. Several crops below go through their own factory
     * functions, whose result must fit the declared WitcheryItemSeeds type.
     */
    val BELLADONNA_SEEDS: WitcheryItemSeeds by lazy { WitcheryItemSeeds(WitcheryBlocks.BELLADONNA_SEEDS) }
    val MANDRAKE_SEEDS: WitcheryItemSeeds by lazy { MandrakeSeedsItemFactory(WitcheryBlocks.MANDRAKE_SEEDS) }
    val ARTICHOKE_SEEDS: ItemArtichokeSeed by lazy { ItemArtichokeSeed(WitcheryBlocks.ARTICHOKE_SEEDS) }
    val SNOWBELL_SEEDS: WitcheryItemSeeds by lazy { SnowbellSeedsFactory(WitcheryBlocks.SNOWBELL_SEEDS) }
    val WORMWOOD_SEEDS: WitcheryItemSeeds by lazy { WormwoodSeedsFactory(WitcheryBlocks.WORMWOOD_SEEDS) }
    val WOLFSBANE_SEEDS: WitcheryItemSeeds by lazy { WolfsbaneSeedsFactory(WitcheryBlocks.WOLFSBANE_SEEDS) }
    /**
     * Built on the GARLIC block itself, unlike the _SEEDS blocks above.
     */
    val GARLIC_POD: WitcheryItemSeeds by lazy { WitcheryItemSeeds(WitcheryBlocks.GARLIC) }
    val MINDRAKE_BULB: WitcheryItemSeeds by lazy { MindrakeItemFactory(WitcheryBlocks.MINDRAKE) }

    val PETALS: ItemLeapingLily by lazy { LeapingLilyItemFactory(WitcheryBlocks.LEAPING_LILY) }
    val DEMON_HEART: ItemDemonHeart by lazy { ItemDemonHeart(WitcheryBlocks.DEMON_HEART) }

    /**
     * The !! throws if wolfHead is still null at first read. A lazy whose initializer throws
     * stores nothing, so the next read tries again.
     */
    val WOLF_HEAD: ItemWolfHead by lazy { WolfHeadItemFactory(WitcheryBlocks.wolfHead!!) }
    /**
     * Shares the ItemWolfHead type, with the same !! rule applied to hellhoundHead.
     */
    val HELLHOUND_HEAD: ItemWolfHead by lazy { HellhoundHeadItemFactory(WitcheryBlocks.hellhoundHead!!) }

    val ROWAN_DOOR: ItemRowanDoor by lazy { RowanDoorItemFactory(WitcheryBlocks.ROWAN_DOOR) }
    val ALDER_DOOR: ItemAlderDoor by lazy { ItemAlderDoor(WitcheryBlocks.ALDER_DOOR) }
    /**
     * The same ItemAlderDoor class as ALDER_DOOR, but built on DISGUISED_ALDER_DOOR instead.
     */
    val ALDER_DISGUISED_DOOR: ItemAlderDoor by lazy { ItemAlderDoor(WitcheryBlocks.DISGUISED_ALDER_DOOR) }
    val HAWTHORN_DOOR: WitcheryItemDoor by lazy { HawthornDoorItemFactory(WitcheryBlocks.HAWHTORN_DOOR) }
    val PERPETUAL_ICE_DOOR: WitcheryItemDoor by lazy { PerpetualIceDoorItemFactory(WitcheryBlocks.PERPETUAL_ICE_DOOR) }

    val ALLURING_SKULL: ItemAlluringSkull by lazy { WitcheryBlocksAlluringSkull(WitcheryBlocks.ALLURING_SKULL) }

    /**
     * Fleet foot and fasting build the weaver item directly. The other three go through factories,
     * and all five are typed as BlockDreamWeaver.WeaverItem.
     */
    val FLEET_FOOT: BlockDreamWeaver.WeaverItem by lazy { BlockDreamWeaver.WeaverItem(WitcheryBlocks.FLEET_FOOT_DREAM_WEAVER) }
    val IRON_ARM: BlockDreamWeaver.WeaverItem by lazy { IronArmDreamWeaverItemFactory(WitcheryBlocks.IRON_ARM_DREAM_WEAVER) }
    val FASTING_SPELL: BlockDreamWeaver.WeaverItem by lazy { BlockDreamWeaver.WeaverItem(WitcheryBlocks.FASTING_DREAM_WEAVER) }
    val NIGHTMARES_SPELL: BlockDreamWeaver.WeaverItem by lazy { NightmaresDreamWeaverItemFactory(WitcheryBlocks.NIGHTMARES_DREAM_WEAVER) }
    val INTENSITY_SPELL: BlockDreamWeaver.WeaverItem by lazy { IntensityDreamWeaverItemFactory(WitcheryBlocks.INTENSITY_DREAM_WEAVER) }

    val STATUE_OF_WORSHIP: BlockStatueOfWorship.ClassItemBlock by lazy { StatueOfWorshipItemFactory(WitcheryBlocks.STATUE_OF_WORSHIP) }
    val MIRROR: ItemMirror by lazy { MirrorItemFactory(WitcheryBlocks.MIRROR) }

    /**
     * The plain circle and the infernal glyph build ItemChalk directly, while the ritual and
     * otherwhere glyphs go through factories.
     */
    val CIRCLE: ItemChalk by lazy { ItemChalk(WitcheryBlocks.CIRCLE) }
    val RITUAL_CIRCLE_GLYPH: ItemChalk by lazy { GlyphRitualItemFactory(WitcheryBlocks.GLYPH_RITUAL) }
    val OTHERWHERE_CIRCLE_GLYPH: ItemChalk by lazy { GlyphOtherwhereItemFactory(WitcheryBlocks.GLYPH_OTHERWHERE) }
    val INFERNAL_CIRCLE_GLYPH: ItemChalk by lazy { ItemChalk(WitcheryBlocks.GLYPH_INFERNAL) }
}
