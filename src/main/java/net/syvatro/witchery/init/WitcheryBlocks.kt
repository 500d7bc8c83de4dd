/*
 * Builds the mod's blocks as fields of a singleton object, registering each under the witchery
 * namespace as its initializer runs, and pairs most of them with an item in a separate item
 * registrar. Every register overload records a loot table id in LOOT_TABLES and passes a
 * dot-joined name to func_149663_c, then adds an item only when an item function is given and the
 * returned registry object reports isPrepared. A field either hands over an already built block,
 * registered at once, or a supplier that goes to the registrar and is later read through a
 * WitcheryRegistryObject. Kotlin runs the property initializers and then the init block in textual
 * order, so a field may only use blocks declared above it, and LOOT_TABLES and itemRegistrar must
 * come before the first register call. The maps at the end link vanilla blocks to cursed
 * counterparts and enum variants or makeColorMap keys to generated blocks.
 */
package net.syvatro.witchery.init

import java.util.EnumMap
import java.util.Locale

import net.minecraft.block.Block
import net.minecraft.block.BlockContainer
import net.minecraft.block.BlockPressurePlate
import net.minecraft.block.BlockSlab
import net.minecraft.block.material.MapColor
import net.minecraft.block.material.Material
import net.minecraft.init.Blocks
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemSlab
import net.minecraft.potion.PotionEffect
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.block.BlockAlderDoor
import net.syvatro.witchery.block.BlockAlluringSkull
import net.syvatro.witchery.block.BlockAltar
import net.syvatro.witchery.block.BlockAreaMarker
import net.syvatro.witchery.block.BlockArtichokeCrop
import net.syvatro.witchery.block.BlockBarrier
import net.syvatro.witchery.block.BlockBeartrap
import net.syvatro.witchery.block.BlockBloodCrucible
import net.syvatro.witchery.block.BlockBloodPoppy
import net.syvatro.witchery.block.BlockBloodedWool
import net.syvatro.witchery.block.BlockBrazier
import net.syvatro.witchery.block.BlockBrew
import net.syvatro.witchery.block.BlockCandelabra
import net.syvatro.witchery.block.BlockChalice
import net.syvatro.witchery.block.BlockCircle
import net.syvatro.witchery.block.BlockCircleGlyph
import net.syvatro.witchery.block.BlockCotton
import net.syvatro.witchery.block.BlockCritterSnare
import net.syvatro.witchery.block.BlockCrystalBall
import net.syvatro.witchery.block.BlockCursedDoor
import net.syvatro.witchery.block.BlockDemonHeart
import net.syvatro.witchery.block.BlockDirectionalFetish
import net.syvatro.witchery.block.BlockDisease
import net.syvatro.witchery.block.BlockDistillery
import net.syvatro.witchery.block.BlockDreamWeaver
import net.syvatro.witchery.block.BlockEmberMoss
import net.syvatro.witchery.block.BlockEnderBramble
import net.syvatro.witchery.block.BlockFlowingSpirit
import net.syvatro.witchery.block.BlockForce
import net.syvatro.witchery.block.BlockFumeFunnel
import net.syvatro.witchery.block.BlockGarlicCrop
import net.syvatro.witchery.block.BlockGarlicGarland
import net.syvatro.witchery.block.BlockGasBrew
import net.syvatro.witchery.block.BlockGlintWeed
import net.syvatro.witchery.block.BlockGlowGlobe
import net.syvatro.witchery.block.BlockGrassper
import net.syvatro.witchery.block.BlockHawthornDoor
import net.syvatro.witchery.block.BlockInfinityEgg
import net.syvatro.witchery.block.BlockKettle
import net.syvatro.witchery.block.BlockLeapingLily
import net.syvatro.witchery.block.BlockLeechChest
import net.syvatro.witchery.block.BlockLight
import net.syvatro.witchery.block.BlockLiquidBrew
import net.syvatro.witchery.block.BlockMandrakeCrop
import net.syvatro.witchery.block.BlockMindrakeCrop
import net.syvatro.witchery.block.BlockMirror
import net.syvatro.witchery.block.BlockMirrorWall
import net.syvatro.witchery.block.BlockPerpetualIce
import net.syvatro.witchery.block.BlockPerpetualIceDoor
import net.syvatro.witchery.block.BlockPerpetualIceFence
import net.syvatro.witchery.block.BlockPerpetualIceGate
import net.syvatro.witchery.block.BlockPerpetualIcePressurePlate
import net.syvatro.witchery.block.BlockPerpetualIceSlab
import net.syvatro.witchery.block.BlockPerpetualIceStairs
import net.syvatro.witchery.block.BlockPitDirt
import net.syvatro.witchery.block.BlockPitGrass
import net.syvatro.witchery.block.BlockPitPodzol
import net.syvatro.witchery.block.BlockPlacedItem
import net.syvatro.witchery.block.BlockPlantMine
import net.syvatro.witchery.block.BlockPoppetShelf
import net.syvatro.witchery.block.BlockRefillingChest
import net.syvatro.witchery.block.BlockRemovedBlock
import net.syvatro.witchery.block.BlockRowanDoor
import net.syvatro.witchery.block.BlockScarecrowFetish
import net.syvatro.witchery.block.BlockShadedGlass
import net.syvatro.witchery.block.BlockSilverVat
import net.syvatro.witchery.block.BlockSnowSlab
import net.syvatro.witchery.block.BlockSnowStairs
import net.syvatro.witchery.block.BlockSnowbellCrop
import net.syvatro.witchery.block.BlockSpanishMoss
import net.syvatro.witchery.block.BlockSpinningWheel
import net.syvatro.witchery.block.BlockSpiritPortal
import net.syvatro.witchery.block.BlockStatueGoddess
import net.syvatro.witchery.block.BlockStatueOfWorship
import net.syvatro.witchery.block.BlockStockade
import net.syvatro.witchery.block.BlockSunCollector
import net.syvatro.witchery.block.BlockTormentPortal
import net.syvatro.witchery.block.BlockVoidBramble
import net.syvatro.witchery.block.BlockWickerBundle
import net.syvatro.witchery.block.BlockWildBramble
import net.syvatro.witchery.block.BlockWitchCactus
import net.syvatro.witchery.block.BlockWitchCauldron
import net.syvatro.witchery.block.BlockWitchCrop
import net.syvatro.witchery.block.BlockWitchLilyPad
import net.syvatro.witchery.block.BlockWitchVine
import net.syvatro.witchery.block.BlockWitchWeb
import net.syvatro.witchery.block.BlockWitcheryMobHead
import net.syvatro.witchery.block.BlockWitchesOven
import net.syvatro.witchery.block.BlockWitchsLadderFetish
import net.syvatro.witchery.block.BlockWolfAltar
import net.syvatro.witchery.block.BlockWolfsbaneCrop
import net.syvatro.witchery.block.BlockWormwoodCrop
import net.syvatro.witchery.block.WitcheryBlockButton
import net.syvatro.witchery.block.WitcheryBlockLever
import net.syvatro.witchery.block.WitcheryBlockPressurePlate
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryContentRegistrar
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.registry.WitcheryRegistryObject
import net.syvatro.witchery.util.makeColorMap
/**
 * Blocks go to `registrar`, which the register overloads use without declaring it here; items go
 * to itemRegistrar below, keyed by the same ResourceLocation as their block.
 */
object WitcheryBlocks : WitcheryNamespacedInitializer<Block>(RegistryWrappers.BLOCKS, name = "blocks") {
    /**
     * Must be initialised before the first register call below, because each call may add an item
     * to it while the object is still being built.
     */
    val itemRegistrar = WitcheryContentRegistrar<ResourceLocation, Item>(RegistryWrappers.ITEMS, null)

    /**
     * Written by every register overload, e.g. the supplier overload with "wolf_head" stores
     * ResourceLocation("witchery", "blocks/wolf_head"). It must stay above the first register
     * call; declared lower, its JVM field would still be unset when the first block writes to it.
     */
    @JvmField
    val LOOT_TABLES = HashMap<Block, ResourceLocation>()

    /**
     * The trailing lambda is the item function: it ignores the block it is given and returns the
     * item from WitcheryItems, which is added to itemRegistrar under the block's id.
     * BlockWitchCrop receives a lambda too, so BELLADONNA_FLOWER is not read on this line.
     */
    @JvmField val BELLADONNA_SEEDS = register("belladonna_seeds", BlockWitchCrop { WitcheryItems.BELLADONNA_FLOWER }) { WitcheryItems.BELLADONNA_SEEDS }
    @JvmField val MANDRAKE_SEEDS = register("mandrake_seeds", BlockMandrakeCrop()) { WitcheryItems.MANDRAKE_SEEDS }
    @JvmField val ARTICHOKE_SEEDS = register("artichoke_seeds", BlockArtichokeCrop()) { WitcheryItems.ARTICHOKE_SEEDS }
    @JvmField val SNOWBELL_SEEDS = register("snowbell_seeds", BlockSnowbellCrop()) { WitcheryItems.SNOWBELL_SEEDS }
    @JvmField val WORMWOOD_SEEDS = register("wormwood_seeds", BlockWormwoodCrop()) { WitcheryItems.WORMWOOD_SEEDS }
    @JvmField val WOLFSBANE_SEEDS = register("wolfsbane_seeds", BlockWolfsbaneCrop()) { WitcheryItems.WOLFSBANE_SEEDS }
    @JvmField val GARLIC = register("garlic", BlockGarlicCrop()) { WitcheryItems.GARLIC_POD }
    @JvmField val MINDRAKE = register("mindrake_bulb", BlockMindrakeCrop()) { WitcheryItems.MINDRAKE_BULB }

    /**
     * No item argument means the default item function: a plain ItemBlock whose registry name is
     * copied from the block, so block and item share one id.
     */
    @JvmField val WILD_BRAMBLE = register("wild_bramble", BlockWildBramble())
    @JvmField val ENDER_BRAMBLE = register("ender_bramble", BlockEnderBramble())
    @JvmField val VOID_BRAMBLE = register("void_bramble", BlockVoidBramble())
    @JvmField val GLINT_WEED = register("glint_weed", BlockGlintWeed())
    @JvmField val SPANISH_MOSS = register("spanish_moss", BlockSpanishMoss())
    @JvmField val LEAPING_LILY = register("leaping_lily", BlockLeapingLily()) { WitcheryItems.PETALS }
    @JvmField val EMBER_MOSS = register("ember_moss", BlockEmberMoss())
    /**
     * Only the empty snare is passed through func_149647_a with WitcheryGeneralItems.TAB; the four
     * filled snares below are built without that call.
     */
    @JvmField val EMPTY_CRITTER_SNARE = register("empty_critter_snare", BlockCritterSnare().func_149647_a(WitcheryGeneralItems.TAB))
    @JvmField val BAT_CRITTER_SNARE = register("bat_critter_snare", BlockCritterSnare())
    @JvmField val SILVERFISH_CRITTER_SNARE = register("silverfish_critter_snare", BlockCritterSnare())
    @JvmField val SLIME_CRITTER_SNARE = register("slime_critter_snare", BlockCritterSnare())
    @JvmField val MAGMA_CUBE_CRITTER_SNARE = register("magma_cube_critter_snare", BlockCritterSnare())

    @JvmField val GRASSPER = register("grassper", BlockGrassper())
    @JvmField val BLOOD_POPPY = register("blood_poppy", BlockBloodPoppy())

    @JvmField val WISPY_COTTON = register("wispy_cotton", BlockCotton())
    /**
     * A null item function skips item registration, so web, vine, cactus and lily pad exist only
     * as blocks.
     */
    @JvmField val WEB = register("web", BlockWitchWeb(), null)
    @JvmField val VINE = register("vine", BlockWitchVine(), null)
    @JvmField val CACTUS = register("cactus", BlockWitchCactus(), null)
    @JvmField val LILY = register("waterlily", BlockWitchLilyPad(), null)

    @JvmField val DEMON_HEART = register("demon_heart", BlockDemonHeart()) { WitcheryItems.DEMON_HEART }

    /**
     * Uses the supplier overload, so the head is built inside the registrar's lambda and each read
     * of this property goes through the returned WitcheryRegistryObject as a delegate.
     * wallWolfHead applies !! to this value and throws NullPointerException if it is null.
     */
    @JvmStatic val wolfHead: Block? by register("wolf_head", blockSupplier = { BlockWitcheryMobHead.Wolf() }) { WitcheryItems.WOLF_HEAD }
    @JvmStatic val hellhoundHead: Block? by register("hellhound_head", blockSupplier = { BlockWitcheryMobHead.Hellhound() }) { WitcheryItems.HELLHOUND_HEAD }
    /**
     * A head takes its wall facing from its state, so the head hung on a wall is the same block as
     * the one standing on the floor.
     */
    @JvmStatic val wallWolfHead: Block get() = wolfHead!!

    @JvmField val ROWAN_DOOR = register("rowan_door", BlockRowanDoor()) { WitcheryItems.ROWAN_DOOR }
    /**
     * The plain and disguised alder doors are separate blocks of one class, told apart only by the
     * boolean, and each is paired with its own WitcheryItems item.
     */
    @JvmField val ALDER_DOOR = register("alder_door", BlockAlderDoor(false)) { WitcheryItems.ALDER_DOOR }
    @JvmField val DISGUISED_ALDER_DOOR = register("disguised_alder_door", BlockAlderDoor(true)) { WitcheryItems.ALDER_DISGUISED_DOOR }
    @JvmField val HAWHTORN_DOOR = register("hawthorn_door", BlockHawthornDoor()) { WitcheryItems.HAWTHORN_DOOR }
    @JvmField val PERPETUAL_ICE_DOOR = register("ice_door", BlockPerpetualIceDoor()) { WitcheryItems.PERPETUAL_ICE_DOOR }

    @JvmField val CHALICE = register("chalice", BlockChalice(false))
    @JvmField val FULL_CHALICE = register("full_chalice", BlockChalice(true))
    @JvmField val CANDELABRA = register("candelabra", BlockCandelabra())
    /**
     * Registered without an item, so it can only appear by being placed from code.
     */
    @JvmField val PLACED_ITEM = register("placed_item", BlockPlacedItem(), null)
    @JvmField val ALLURING_SKULL = register("alluring_skull", BlockAlluringSkull()) { WitcheryItems.ALLURING_SKULL }
    @JvmField val PLAIN_WICKER_BUNDLE = register("plain_wicker_bundle", BlockWickerBundle())
    @JvmField val BLOODIED_WICKER_BUNDLE = register("bloodied_wicker_bundle", BlockWickerBundle())
    @JvmField val GLOW_GLOBE = register("glow_globe", BlockGlowGlobe(), null)

    @JvmField val STATUE_GODDESS = register("goddess_statue", BlockStatueGoddess())

    /**
     * Built here but not registered until the end of init, after the STOCKADES loop; until then it
     * has no LOOT_TABLES entry and is not in the block registrar.
     */
    @JvmField val ICE_STOCKADE = BlockStockade(Material.field_151588_w)

    @JvmField val PERPETUAL_ICE = register("perpetual_ice", BlockPerpetualIce())

    /**
     * Built from PERPETUAL_ICE.func_176223_P(), so PERPETUAL_ICE must be declared above this line.
     */
    @JvmField val PERPETUAL_ICE_STAIRS = register("ice_stairs", BlockPerpetualIceStairs(PERPETUAL_ICE.func_176223_P()))
    /**
     * The double slab has no item; only the single slab below carries one.
     */
    @JvmField val PERPETUAL_ICE_SLAB_DOUBLE = register("ice_double_slab", BlockPerpetualIceSlab.Double(), null)
    /**
     * The item function casts the block it receives to BlockSlab and builds an ItemSlab from it
     * and the double slab. Since the item lambda runs inside itemRegistrar,
     * PERPETUAL_ICE_SLAB_DOUBLE is read when that happens, after it was assigned above.
     */
    @JvmField val PERPETUAL_ICE_SLAB: BlockSlab = register("ice_slab", BlockPerpetualIceSlab.Single()) { ItemSlab(it, it as BlockSlab, PERPETUAL_ICE_SLAB_DOUBLE) }

    @JvmField val PERPETUAL_ICE_FENCE = register("ice_fence", BlockPerpetualIceFence())
    @JvmField val PERPETUAL_ICE_FENCE_GATE = register("ice_fence_gate", BlockPerpetualIceGate())
    @JvmField val PERPETUAL_ICE_PRESSURE_PLATE = register("ice_pressure_plate", BlockPerpetualIcePressurePlate(Material.field_151588_w))
    /**
     * Same class as the ice plate with a different Material; this block is also the base of
     * CURSED_SNOW_PRESSURE_PLATE and a key of CURSED_BLOCKS, both declared further down.
     */
    @JvmField val SNOW_PRESSURE_PLATE = register("snow_pressure_plate", BlockPerpetualIcePressurePlate(Material.field_151596_z))

    /**
     * Built from the state func_176223_P gives for Blocks.field_150433_aE, the same vanilla block
     * passed to SPIRIT_PORTAL.
     */
    @JvmField val SNOW_STAIRS = register("snow_stairs", BlockSnowStairs(Blocks.field_150433_aE.func_176223_P()))
    @JvmField val SNOW_SLAB_DOUBLE = register("snow_double_slab", BlockSnowSlab.Double(), null)
    @JvmField val SNOW_SLAB: BlockSlab = register("snow_slab", BlockSnowSlab.Single()) { ItemSlab(it, it as BlockSlab, SNOW_SLAB_DOUBLE) }

    @JvmField val INFINITY_EGG = register("infinity_egg", BlockInfinityEgg())
    @JvmField val REMOVED = register("removed", BlockRemovedBlock(), null)

    @JvmField val PIT_DIRT = register("pit_dirt", BlockPitDirt())
    @JvmField val PIT_PODZOL = register("pit_podzol", BlockPitPodzol())
    @JvmField val PIT_GRASS = register("pit_grass", BlockPitGrass())
    @JvmField val GARLIC_GARLAND = register("garlic_garland", BlockGarlicGarland())
    @JvmField val BLOODED_WOOL = register("blood_stained_wool", BlockBloodedWool())
    @JvmField val MIRROR_WALL = register("mirror_wall", BlockMirrorWall())
    @JvmField val REFILLING_CHEST = register("refilling_chest", BlockRefillingChest())

    /**
     * Two blocks of one class told apart by the boolean; FORCE has no item, TORMENT_STONE gets the
     * default one.
     */
    @JvmField val FORCE = register("force", BlockForce(true), null)
    @JvmField val TORMENT_STONE = register("torment_stone", BlockForce(false))
    @JvmField val BARRIER = register("barrier", BlockBarrier(), null)
    @JvmField val LEECH_CHEST = register("leech_chest", BlockLeechChest())
    @JvmField val ALTAR = register("altar", BlockAltar())
    @JvmField val KETTLE = register("kettle", BlockKettle())
    @JvmField val POPPET_SHELF = register("poppet_shelf", BlockPoppetShelf())

    /**
     * All five dream weavers share a class and take two MobEffects, a number and a Modifier. The
     * first two pass null as the Modifier and 7200, and the other three pass a Modifier and a
     * smaller number. Each item comes from WitcheryItems.
     */
    @JvmField val FLEET_FOOT_DREAM_WEAVER = register("fleet_foot_dream_weaver", BlockDreamWeaver(MobEffects.field_76424_c, MobEffects.field_76421_d, 7200, null)) { WitcheryItems.FLEET_FOOT }
    @JvmField val IRON_ARM_DREAM_WEAVER = register("iron_arm_dream_weaver", BlockDreamWeaver(MobEffects.field_76422_e, MobEffects.field_76419_f, 7200, null)) { WitcheryItems.IRON_ARM }

    @JvmField val FASTING_DREAM_WEAVER = register("fasting_dream_weaver", BlockDreamWeaver(MobEffects.field_76443_y, MobEffects.field_76438_s, 4800, BlockDreamWeaver.Modifier.LONGER_DREAMS)) { WitcheryItems.FASTING_SPELL }
    @JvmField val NIGHTMARES_DREAM_WEAVER = register("nightmares_dream_weaver", BlockDreamWeaver(MobEffects.field_76437_t, MobEffects.field_76440_q, 1200, BlockDreamWeaver.Modifier.CAUSES_NIGHTMARES)) { WitcheryItems.NIGHTMARES_SPELL }
    @JvmField val INTENSITY_DREAM_WEAVER = register("intensity_dream_weaver", BlockDreamWeaver(MobEffects.field_76439_r, MobEffects.field_76440_q, 300, BlockDreamWeaver.Modifier.ENHANCED_DREAMS)) { WitcheryItems.INTENSITY_SPELL }

    @JvmField val CRYSTAL_BALL = register("crystal_ball", BlockCrystalBall())
    /**
     * Registered without an item; receives the same vanilla block the snow stairs are built from.
     */
    @JvmField val SPIRIT_PORTAL = register("spirit_portal", BlockSpiritPortal(Blocks.field_150433_aE), null)
    @JvmField val TORMENT_PORTAL = register("torment_portal", BlockTormentPortal(), null)

    @JvmField val SPINNING_WHEEL = register("spinning_wheel", BlockSpinningWheel())
    @JvmField val BRAZIER = register("brazier", BlockBrazier())
    @JvmField val WITCHES_OVEN = register("witches_oven", BlockWitchesOven(false))
    /**
     * The burning oven and burning distillery below have no item, so only their unlit forms can be
     * held.
     */
    @JvmField val WITCHES_OVEN_BURNING = register("witches_oven_burning", BlockWitchesOven(true), null)

    @JvmField val FUME_FUNNEL = register("fume_funnel", BlockFumeFunnel(false))
    /**
     * Both fume funnels get default items; they differ only in the boolean passed in.
     */
    @JvmField val FILTERED_FUME_FUNNEL = register("filtered_fume_funnel", BlockFumeFunnel(true))
    @JvmField val DISTILLERY = register("distillery", BlockDistillery(false))
    @JvmField val DISTILLERY_BURNING = register("distillery_burning", BlockDistillery(true), null)

    // The spectral variants are declared further down, so they are referenced lazily
    @JvmField val FETISH_SCARECROW = register("scarecrow", BlockScarecrowFetish(this::SPECTRAL_SCARECROW))
    /**
     * Like the scarecrow, gets a bound property reference, so the spectral block is read only when
     * the reference is read, not while this line runs.
     */
    @JvmField val FETISH_TREANT_IDOL = register("trent_effigy", BlockDirectionalFetish(this::SPECTRAL_TRENT))
    @JvmField val FETISH_WITCHS_LADDER = register("witchs_ladder", BlockWitchsLadderFetish(this::SPECTRAL_WITCHS_LADDER))

    /**
     * Registered after the fetishes that refer to them, with no item; each passes null where its
     * fetish above passes a reference to its spectral block.
     */
    @JvmField val SPECTRAL_SCARECROW = register("spectral_scarecrow", BlockScarecrowFetish(null), null)
    @JvmField val SPECTRAL_TRENT = register("spectral_trent_effigy", BlockDirectionalFetish(null), null)
    @JvmField val SPECTRAL_WITCHS_LADDER = register("spectral_witchs_ladder", BlockWitchsLadderFetish(null), null)

    /**
     * Two variants nested in BlockAreaMarker, each with a default item.
     */
    @JvmField val DECURSE_TELEPORT = register("occluded_summons_statue", BlockAreaMarker.TeleportDecurse())
    @JvmField val DECURSE_DIRECTED = register("broken_curses_statue", BlockAreaMarker.DirectedDecurse())

    @JvmField val STATUE_OF_WORSHIP = register("worship_statue", BlockStatueOfWorship()) { WitcheryItems.STATUE_OF_WORSHIP }

    @JvmField val CAULDRON = register("cauldron", BlockWitchCauldron())
    @JvmField val WOLF_ALTAR = register("wolf_altar", BlockWolfAltar())
    @JvmField val SILVER_VAT = register("silver_vat", BlockSilverVat())

    /**
     * Beartrap and wolftrap are one class told apart by the boolean.
     */
    @JvmField val BEARTRAP = register("beartrap", BlockBeartrap(false))
    @JvmField val WOLFTRAP = register("wolftrap", BlockBeartrap(true))

    @JvmField val LIGHT = register("light", BlockLight(), null)

    @JvmField val SUN_COLLECTOR = register("sun_collector", BlockSunCollector())
    @JvmField val BLOOD_CRUCIBLE = register("blood_crucible", BlockBloodCrucible())

    @JvmField val MIRROR = register("mirror", BlockMirror(false)) { WitcheryItems.MIRROR }
    /**
     * The unbreakable mirror has no item; the plain one is paired with WitcheryItems.MIRROR.
     */
    @JvmField val UNBREAKABLE_MIRROR = register("unbreakable_mirror", BlockMirror(true), null)

    @JvmField val CIRCLE = register("heart_circle_glyph", BlockCircle()) { WitcheryItems.CIRCLE }
    /**
     * The ritual glyph uses the constructor with no arguments; the otherwhere and infernal glyphs
     * each pass a TextFormatting colour and a particle type.
     */
    @JvmField val GLYPH_RITUAL = register("ritual_circle_glyph", BlockCircleGlyph()) { WitcheryItems.RITUAL_CIRCLE_GLYPH }
    @JvmField val GLYPH_OTHERWHERE = register("otherwhere_circle_glyph", BlockCircleGlyph(TextFormatting.DARK_PURPLE, EnumParticleTypes.PORTAL)) { WitcheryItems.OTHERWHERE_CIRCLE_GLYPH }
    @JvmField val GLYPH_INFERNAL = register("infernal_circle_glyph", BlockCircleGlyph(TextFormatting.DARK_RED, EnumParticleTypes.FLAME)) { WitcheryItems.INFERNAL_CIRCLE_GLYPH }

    /**
     * Both fluid blocks take a fluid from WitcheryFluids, a MapColor, two PotionEffects and two
     * booleans. The same two effect fields appear in both, in opposite order, and both booleans
     * differ. Neither has an item.
     */
    @JvmField val FLOWING_SPIRIT = register("flowing_spirit", BlockFlowingSpirit(WitcheryFluids.FLOWING_SPIRIT, MapColor.field_151648_G, PotionEffect(MobEffects.field_76428_l, 100, 1), PotionEffect(MobEffects.field_76437_t, 300, 1), true, true), null)
    @JvmField val HOLLOW_TEARS = register("hollow_tears", BlockFlowingSpirit(WitcheryFluids.HOLLOW_TEARS, MapColor.field_151649_A, PotionEffect(MobEffects.field_76437_t, 100, 1), PotionEffect(MobEffects.field_76428_l, 100, 1), false, false), null)
    @JvmField val DISEASE = register("disease", BlockDisease(WitcheryFluids.DISEASE), null)

    /**
     * Gas, liquid and fluid brew blocks are registered without items.
     */
    @JvmField val BREW_GAS = register("gas_brew", BlockGasBrew(), null)
    @JvmField val BREW_LIQUID = register("liquid_brew", BlockLiquidBrew(), null)
    @JvmField val BREW_FLUID = register("brew", BlockBrew(), null)

    /**
     * None of the cursed blocks gets an item. All of them except the wooden door are reached
     * through CURSED_BLOCKS below.
     */
    @JvmField val CURSED_LEVER = register("clever", WitcheryBlockLever(), null)
    @JvmField val CURSED_WOODEN_DOOR = register("cwoodendoor", BlockCursedDoor(Material.field_151575_d), null)
    /**
     * Each cursed pressure plate takes the block it stands in for as its first argument, the same
     * block used as its key in CURSED_BLOCKS.
     */
    @JvmField val CURSED_WOODEN_PRESSURE_PLATE = register("cwoodpressureplate", WitcheryBlockPressurePlate(Blocks.field_150452_aw, BlockPressurePlate.Sensitivity.EVERYTHING), null)
    @JvmField val CURSED_STONE_PRESSURE_PLATE = register("cstonepressureplate", WitcheryBlockPressurePlate(Blocks.field_150456_au, BlockPressurePlate.Sensitivity.MOBS), null)
    @JvmField val CURSED_SNOW_PRESSURE_PLATE = register("csnowpressureplate", WitcheryBlockPressurePlate(SNOW_PRESSURE_PLATE, BlockPressurePlate.Sensitivity.EVERYTHING), null)
    @JvmField val CURSED_BUTTON_WOOD = register("cbuttonwood", WitcheryBlockButton(true), null)
    @JvmField val CURSED_BUTTON_STONE = register("cbuttonstone", WitcheryBlockButton(false), null)

    /**
     * Looks up the cursed counterpart of a block; a block with no entry gives null. It must stay
     * below the seven cursed fields, because their values are read when the map is built.
     */
    @JvmField
    val CURSED_BLOCKS = hashMapOf<Block, BlockContainer>(
            Blocks.field_150452_aw to CURSED_WOODEN_PRESSURE_PLATE,
            Blocks.field_150456_au to CURSED_STONE_PRESSURE_PLATE,
            SNOW_PRESSURE_PLATE to CURSED_SNOW_PRESSURE_PLATE,
            Blocks.field_150471_bO to CURSED_BUTTON_WOOD,
            Blocks.field_150430_aB to CURSED_BUTTON_STONE,
            Blocks.field_150442_at to CURSED_LEVER
    )

    /**
     * Empty EnumMaps, filled per BlockPlantMine.Variant by the init block; iteration follows enum
     * order.
     */
    @JvmField val WEB_PLANT_MINES = EnumMap<BlockPlantMine.Variant, BlockPlantMine>(BlockPlantMine.Variant::class.java)
    @JvmField val INK_PLANT_MINES = EnumMap<BlockPlantMine.Variant, BlockPlantMine>(BlockPlantMine.Variant::class.java)
    @JvmField val THORN_PLANT_MINES = EnumMap<BlockPlantMine.Variant, BlockPlantMine>(BlockPlantMine.Variant::class.java)
    @JvmField val SPROUTING_PLANT_MINES = EnumMap<BlockPlantMine.Variant, BlockPlantMine>(BlockPlantMine.Variant::class.java)

    /**
     * Filled by the init block, one stockade per BlockStockade.Variant; ICE_STOCKADE is not among
     * its values.
     */
    @JvmField val STOCKADES = EnumMap<BlockStockade.Variant, BlockStockade>(BlockStockade.Variant::class.java)

    /**
     * COFFINS is built by makeColorMap from WitcheryBlocksCoffins.
     */
    @JvmField val COFFINS = makeColorMap(WitcheryBlocksCoffins)
    /**
     * makeColorMap calls the lambda with each key it produces, and the key's func_176610_l() value
     * prefixes the registered name. The activated glasses on the next line pass null, so they get
     * no item.
     */
    @JvmField val SHADED_GLASSES = makeColorMap { register("${it.func_176610_l()}_shaded_glass", BlockShadedGlass(it, false)) }
    @JvmField val ACTIVATED_SHADED_GLASSES = makeColorMap { register("${it.func_176610_l()}_activated_shaded_glass", BlockShadedGlass(it, true), null) }

    /**
     * Runs after every property initializer above, so these registrations come last and may use
     * any field.
     */
    init {
        for (type in BlockPlantMine.Variant.VALUES) {
            // Locale.ROOT keeps lower-casing independent of the default locale; a variant named X
            // gives the prefix "x".
            val name = type.name.toLowerCase(Locale.ROOT)
            // Registers four mine blocks per variant, one for each MineEffect, so each map ends
            // with one entry per VALUES element, e.g. "x_web_plant_mine".
            WEB_PLANT_MINES[type] = register("${name}_web_plant_mine", BlockPlantMine(BlockPlantMine.MineEffect.WEBS))
            INK_PLANT_MINES[type] = register("${name}_ink_plant_mine", BlockPlantMine(BlockPlantMine.MineEffect.INK))
            THORN_PLANT_MINES[type] = register("${name}_thorn_plant_mine", BlockPlantMine(BlockPlantMine.MineEffect.THORNS))
            SPROUTING_PLANT_MINES[type] = register("${name}_sprouting_plant_mine", BlockPlantMine(BlockPlantMine.MineEffect.SPROUTING))
        }

        for (type in BlockStockade.Variant.VALUES) {
            // The name uses func_176610_l() as returned, with no lower-casing, unlike the plant
            // mines above.
            STOCKADES[type] = register("${type.func_176610_l()}_stockade", BlockStockade())
        }
        // Registers the stockade built at its field, after all variant stockades, with the default
        // item function.
        register("ice_stockade", ICE_STOCKADE)
    }

    /**
     * Turns the name into ResourceLocation("witchery", name) and delegates to the ResourceLocation
     * overload, so the caller gets the block itself. The default item function is evaluated on
     * each call and builds an ItemBlock named after the block.
     */
    @JvmOverloads
    fun <T : Block> register(name: String, block: T, itemFunction: ((Block) -> ItemBlock)? = {
        ItemBlock(it).apply { setRegistryName(it.registryName) }
    }) = register(ResourceLocation("witchery", name), block, itemFunction)

    /**
     * Supplier form: returns the registry object rather than a block, which is what lets fields
     * such as wolfHead delegate to it.
     */
    @JvmOverloads
    fun <T : Block> register(name: String, blockSupplier: () -> T, itemFunction: ((Block) -> ItemBlock)? = {
        ItemBlock(it).apply { setRegistryName(it.registryName) }
    }): WitcheryRegistryObject<ResourceLocation, T> {
        val id = ResourceLocation("witchery", name)
        // The block is created, stored in LOOT_TABLES and named inside this lambda, so all three
        // happen only when the registrar invokes it.
        val registeredBlock = registrar.add(id, {
            val block = blockSupplier()
            block.apply {
                LOOT_TABLES[block] = ResourceLocation("witchery", "blocks/$name")

                // The name passed is "witchery." plus the plain name, e.g. "witchery.wolf_head";
                // apply returns the block, which is the lambda's result.
                func_149663_c("witchery.$name")
            }
        })

        if (itemFunction != null) {
            // An item is added only when an item function exists and the registry object reports
            // isPrepared; otherwise the block gets no item.
            if (registeredBlock.isPrepared) {
                itemRegistrar.add(id) {
                    // The block is fetched through getUnchecked only when itemRegistrar runs this
                    // lambda, not when register is called.
                    itemFunction(registeredBlock.getUnchecked())
                }
            }
        }

        // Returned as the registry object, not the block.
        return registeredBlock
    }

    @JvmStatic
    @JvmOverloads
    fun <T : Block> register(name: ResourceLocation, block: T, itemFunction: ((Block) -> ItemBlock)? = {
        ItemBlock(it).apply { setRegistryName(it.registryName) }
    }): T {
        // The name passed is func_110624_b() and func_110623_a() joined by a dot; this happens
        // before registration, so the block is named even if the registrar never uses it.
        block.apply {
            func_149663_c("${name.func_110624_b()}.${name.func_110623_a()}")
        }

        // Recorded at once, unlike the supplier overloads, which write LOOT_TABLES only when their
        // supplier runs.
        LOOT_TABLES[block] = ResourceLocation(name.func_110624_b(), "blocks/${name.func_110623_a()}")

        // The registrar gets a lambda that returns this same instance each time it is called.
        val registeredBlock = registrar.add(name, { block })

        if (itemFunction != null) {
            if (registeredBlock.isPrepared) {
                itemRegistrar.add(name) {
                    // Captures the block directly instead of going through the registry object.
                    itemFunction(block)
                }
            }
        }

        // Returns the block so a field can hold it with its own type T.
        return block
    }

    /**
     * Like the String supplier overload, but the caller picks the registrar; this parameter hides
     * the object's own registrar inside the body.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Block> register(name: ResourceLocation, blockSupplier: () -> T, itemFunction: ((Block) -> ItemBlock)? = {
        ItemBlock(it).apply { setRegistryName(it.registryName) }
    }, registrar: WitcheryContentRegistrar<ResourceLocation, Block>): WitcheryRegistryObject<ResourceLocation, T> {
        // Adds the supplier to the registrar passed in, not to the object's own one.
        val registeredBlock = registrar.add(name) {
            val block = blockSupplier()

            // Inside the supplier, so the loot table entry appears only once the block is built.
            LOOT_TABLES[block] = ResourceLocation(name.func_110624_b(), "blocks/${name.func_110623_a()}")

            block.apply {
                func_149663_c("${name.func_110624_b()}.${name.func_110623_a()}")
            }
        }
        if (itemFunction != null && registeredBlock.isPrepared) {
            // The item still goes to this object's itemRegistrar, even when the block went to
            // another registrar.
            itemRegistrar.add(name) {
                itemFunction(registeredBlock.getUnchecked())
            }
        }
        // The caller gets the registry object from the registrar it passed in.
        return registeredBlock
    }
}
