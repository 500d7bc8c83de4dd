/*
 * Reads every Witchery setting through the shared general ConfigModule and stores each result in a
 * WitcheryConfigOptions field, converting some on the way into sets of dimension types or entity
 * classes, or into a weighted list. Each option is filed under whatever category the module holds
 * when its get runs, and init moves that category from general to towns to entities, so the order
 * of the calls decides where each option lands. Once all options are read, init updates the
 * general module and then every module held in the private map. Other modules are fetched by name
 * through the get operator, which creates and caches each one on first request.
 */
package net.syvatro.witchery.config

import com.google.gson.reflect.TypeToken
import net.minecraft.block.BlockTallGrass
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.entity.WrappingEntityType
import net.minecraft.entity.monster.EntityEnderman
import net.minecraft.entity.monster.EntitySkeleton
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.util.ResourceLocation
import net.minecraft.world.DimensionType
import net.minecraft.world.biome.Biome
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.integration.IntegrationManager
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.BlockStatePredicate
import net.syvatro.witchery.util.ElementWeight
import net.syvatro.witchery.util.toWeightedList
import net.syvatro.witchery.world.dimension.WitcheryDimension
import net.syvatro.witchery.world.dimension.WrappingWitcheryDimension
import net.syvatro.witchery.world.gen.structure.VillageTowerVillagePiece

/**
 * Singleton holding the general module plus a lazily filled map of named modules; init must run
 * before any WitcheryConfigOptions field read here is used.
 */
object WitcheryConfig {
    /**
     * Filled only by the get operator below. generalModule is constructed directly rather than
     * through that operator, so it never appears in this map and init updates it on its own.
     */
    private val MODULES = HashMap<String, ConfigModule>()
    val generalModule = ConfigModule("general")

    /**
     * Performs every option read and then the update pass; the reads must come first because the
     * update calls follow them inside the same block.
     */
    @JvmStatic
    fun init() {
        // Inside apply, the unqualified get, setCategory and update calls all go to generalModule
        // and not to WitcheryConfig's own get operator.
        generalModule.apply {
            // The category of generalModule stays set until the next setCategory call below. Moving
            // a get call across one of those calls files the option under a different category.
            setCategory("general")

            // The five-argument form passes key, default, a TypeToken, a ChangeLevel and a Side;
            // each anonymous TypeToken subclass captures the full generic type at runtime, which
            // is how the module can tell Set<IBlockState> or List<Item> apart from a plain
            // Boolean.
            WitcheryConfigOptions.compatibilityMode = get("compatibility_mode", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.doubleFumeFilterChance = get("double_fume_filter_chance", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // The seven-argument form inserts a minimum and maximum before the default: here 1 to
            // 64, with a default of 12.
            WitcheryConfigOptions.worldGenDistance = get("world_gen_distance", 1, 64, 12, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowStatueGoddessRecipe = get("goddess_statue_recipe", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RECIPE_DATA, Side.SERVER)
            WitcheryConfigOptions.allowHellOnEarthFires = get("hell_on_earth_fires", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowVoidBrambleRecipe = get("void_bramble_recipe", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RECIPE_DATA, Side.SERVER)
            WitcheryConfigOptions.restrictPoppetShelvesToVanillaAndSpiritDimensions = get("restricted_poppet_shelves", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowDeathsHoodToFreezeVictims = get("deaths_hood_freezing", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // This radius and the next share the same range, 0 to 128, and the same default of 32.
            WitcheryConfigOptions.decurseTeleportPullRadius = get("occluded_summons_radius", 0, 128, 32, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.decurseDirectedRadius = get("broken_curses_radius", 0, 128, 32, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.restrictTaglockCollectionOnNonPVPServers = get("no_pvp_taglock", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.restrictTaglockCollectionForStaffMembers = get("no_op_taglock", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // The default set holds two states: the default state of GLINT_WEED, and a state of
            // Blocks.field_150329_H whose BlockTallGrass.field_176497_a property is set to FERN.
            WitcheryConfigOptions.mutandisExtras = get("mutandis_extra_blocks", setOf(WitcheryBlocks.GLINT_WEED.func_176223_P(), Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.FERN)), object : TypeToken<Set<IBlockState>>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.hobgoblinGodSpawnChance = get("goblin_god_spawn_chance", 0, 100, 10, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // The Double form of the ranged get works the same way as the Int form: 10.0 to 100.0,
            // default 30.0.
            WitcheryConfigOptions.mantrapAlpha = get("mantrap_opacity", 10.0, 100.0, 30.0, object : TypeToken<Double>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowVolatilityPotionBlockDamage = get("volatility_brew_damage", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // Int.MAX_VALUE as the maximum leaves 0 as the only effective bound.
            WitcheryConfigOptions.diseaseRemovalChance = get("disease_removal_chance", 0, Int.MAX_VALUE, 10, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.vampireDeathItemKeepAliveMins = get("vampire_items_despawn_time", 5.0, 30.0, 12.0, object : TypeToken<Double>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // The only option in this file registered with Side.CLIENT; every other call passes
            // Side.SERVER.
            WitcheryConfigOptions.hudShowVampireTargetBloodText = get("vampire_blood_text", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.CLIENT)
            // The minimum and the default are both 1.0, so the default sits at the bottom of its
            // range.
            WitcheryConfigOptions.fairestSpawnChance = get("fairest_spawn_chance", 1.0, 100.0, 1.0, object : TypeToken<Double>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowPlayerToPlayerWolfInfection = get("player_wolf_infection", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowChatMasquerading = get("allow_chat_masquerading", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowNameplateMasquerading = get("allow_nameplate_masquerading", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // Both fulfillment probabilities range from 0.0 to 100.0, with defaults of 5.0 for the
            // forced one and 1.0 for the regular one.
            WitcheryConfigOptions.predictionForceFulfillmentProbability = get("forced_fulfillment_probability", 0.0, 100.0, 5.0, object : TypeToken<Double>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.predictionRegularFulfillmentProbability = get("fulfillment_probability", 0.0, 100.0, 1.0, object : TypeToken<Double>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.shrinkMirrorWorld = get("shrink_mirror_world", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)

            // The default list maps each dimension from IntegrationManager through
            // WrappingWitcheryDimension and appends the overworld. The result is then stripped of
            // nulls, reduced to each entry's type and turned into a set, so repeated entries
            // collapse. For example, if the integrations return nothing, the stored set holds only
            // the overworld's type.
            WitcheryConfigOptions.allowedGenerationDimensions = get(
                    "generation_dimensions",
                    IntegrationManager.getGenerationDimensions().map { WrappingWitcheryDimension[it] } + WrappingWitcheryDimension[DimensionType.OVERWORLD],
                    object : TypeToken<List<WitcheryDimension>>() {},
                    ConfigModule.ChangeLevel.IMMEDIATE,
                    Side.SERVER
            )
                    .filterNotNull()
                    .map { it.type }
                    .toSet()

            // From here until setCategory("entities"), every option is filed under towns,
            // including the bookshop items, nature's power blocks and the two vampire options that
            // follow.
            setCategory("towns")
            // Each Building pairs a village piece class with an Info read from config under
            // ChangeLevel.WORLD_DATA. Seven pieces share the default Info.create(3, 20, 3, 5);
            // blacksmith uses (1, 5, 0, 5), church (0, 10, 0, 1) and guard_tower (4, 20, 0, 1).
            // The list keeps the order written here.
            val buildings = listOf(
                    WitcheryConfigOptions.Building(
                            StructureVillagePieces.House4Garden::class.java,
                            get("garden_house", WitcheryConfigOptions.Building.Info.create(3, 20, 3, 5), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    ),
                    WitcheryConfigOptions.Building(
                            StructureVillagePieces.House1::class.java,
                            get("library", WitcheryConfigOptions.Building.Info.create(3, 20, 3, 5), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    ),
                    WitcheryConfigOptions.Building(
                            StructureVillagePieces.WoodHut::class.java,
                            get("wood_hut", WitcheryConfigOptions.Building.Info.create(3, 20, 3, 5), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    ),
                    WitcheryConfigOptions.Building(
                            StructureVillagePieces.Hall::class.java,
                            get("hall", WitcheryConfigOptions.Building.Info.create(3, 20, 3, 5), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    ),
                    WitcheryConfigOptions.Building(
                            StructureVillagePieces.House3::class.java,
                            get("house", WitcheryConfigOptions.Building.Info.create(3, 20, 3, 5), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    ),
                    WitcheryConfigOptions.Building(
                            StructureVillagePieces.Field1::class.java,
                            get("single_field", WitcheryConfigOptions.Building.Info.create(3, 20, 3, 5), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    ),
                    WitcheryConfigOptions.Building(
                            StructureVillagePieces.Field2::class.java,
                            get("double_field", WitcheryConfigOptions.Building.Info.create(3, 20, 3, 5), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    ),
                    WitcheryConfigOptions.Building(
                            StructureVillagePieces.House2::class.java,
                            get("blacksmith", WitcheryConfigOptions.Building.Info.create(1, 5, 0, 5), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    ),
                    WitcheryConfigOptions.Building(
                            StructureVillagePieces.Church::class.java,
                            get("church", WitcheryConfigOptions.Building.Info.create(0, 10, 0, 1), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    ),
                    WitcheryConfigOptions.Building(
                            VillageTowerVillagePiece::class.java,
                            get("guard_tower", WitcheryConfigOptions.Building.Info.create(4, 20, 0, 1), object : TypeToken<WitcheryConfigOptions.Building.Info>() {}, ConfigModule.ChangeLevel.WORLD_DATA, Side.SERVER)
                    )
            )

            // Assigned only after all ten building options have been read inside the listOf above.
            WitcheryConfigOptions.townParts = buildings
            // The two mode options accept 0 to 2 with a default of 1, and the two weights accept 0
            // to 1000 with a default of 100; all four use ChangeLevel.RESTART_GAME.
            WitcheryConfigOptions.townWallChance = get("town_wall_mode", 0, 2, 1, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townWallWeight = get("town_wall_weight", 0, 1000, 100, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townKeepChance = get("town_keep_mode", 0, 2, 1, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townKeepWeight = get("town_keep_weight", 0, 1000, 100, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            // Of the eight village-type toggles, only jungle_villages defaults to false.
            WitcheryConfigOptions.townAllowSandy = get("sandy_villages", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townAllowPlains = get("plain_villages", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townAllowMountain = get("mountain_villages", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townAllowHills = get("hill_villages", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townAllowForest = get("forest_villages", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townAllowSnowy = get("snowy_villages", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townAllowMesa = get("mesa_villages", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            WitcheryConfigOptions.townAllowJungle = get("jungle_villages", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.RESTART_GAME, Side.SERVER)
            // The only option in this file that uses ChangeLevel.RELOADABLE_DATA.
            WitcheryConfigOptions.townBooks = get(
                    "extra_bookshop_items",
                    // Only items from mods that are actually loaded end up in the default list
                    listOf("thaumcraft:thaumonomicon", "tconstruct:book").mapNotNull {
                        // ResourceLocation splits each id at the colon into a namespace and a path
                        // before the ITEMS lookup.
                        RegistryWrappers.ITEMS[ResourceLocation(it)]
                    },
                    object : TypeToken<List<Item>>() {},
                    ConfigModule.ChangeLevel.RELOADABLE_DATA,
                    Side.SERVER
            )

            // The default holds four BlockStatePredicate entries built from Blocks fields, and the
            // TypeToken reads the stored value back as List<BlockStatePredicate>.
            WitcheryConfigOptions.naturePowerReplaceableBlocks = get(
                    "natures_power_blocks",
                    mutableListOf(
                            BlockStatePredicate(Blocks.field_150348_b),
                            BlockStatePredicate(Blocks.field_150354_m),
                            BlockStatePredicate(Blocks.field_150351_n),
                            BlockStatePredicate(Blocks.field_150391_bh)
                    ),
                    object : TypeToken<List<BlockStatePredicate>>() {},
                    ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER
            )

            // These two vampire options still fall under the towns category, because the switch to
            // entities comes only afterwards.
            WitcheryConfigOptions.allowVampireQuests = get("vampire_quests", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowVampireRitual = get("vampire_ritual", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)

            setCategory("entities")
            // A minimum of 1 keeps the configured weight from dropping to 0; the default is 2.
            WitcheryConfigOptions.covenWitchSpawnWeight = get("coven_witch_spawn_chance", 1, Int.MAX_VALUE, 2, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.goblinDespawns = get("goblin_despawns", false, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // Ranges from 1 to 100 and defaults to the top of that range, 100.
            WitcheryConfigOptions.percentageOfPlayersSleepingForBuff = get("sleeping_buff_requirement", 1, 100, 100, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // The default gives zombies weight 2 and skeletons weight 1, a total weight of 3.
            // toWeightedList converts whatever list the config returns, and only its output is
            // stored.
            WitcheryConfigOptions.strawManSpawnerMobs = get(
                    "straw_man_spawner_mobs",
                    listOf(
                            EntityWeightedElement(2, WrappingEntityType.get(EntityZombie::class.java)),
                            EntityWeightedElement(1, WrappingEntityType.get(EntitySkeleton::class.java))
                    ),
                    object : TypeToken<List<EntityWeightedElement>>() {},
                    ConfigModule.ChangeLevel.IMMEDIATE,
                    Side.SERVER
            )
                    .toWeightedList()

            WitcheryConfigOptions.allowExplodingCreeperHearts = get("exploding_creeper_hearts", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.vampireHunterSpawnChance = get("vampire_hunter_spawn_chance", 0.0, 100.0, 1.0, object : TypeToken<Double>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // Accepts 0 to 2 with a default of 1, the same shape as the town wall and keep modes.
            WitcheryConfigOptions.townZombieMode = get("town_zombie_attack_reduction_mode", 0, 2, 1, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowVampireWolfHybrids = get("hybrids", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowStakingVampires = get("vampire_staking", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            WitcheryConfigOptions.allowCovenWitchVisits = get("coven_witch_visits", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
            // The default is a one-element array holding the Enderman type. The value read is
            // reduced to entity classes and stored as a set, so duplicate entries collapse.
            WitcheryConfigOptions.disallowedDreamEntities = get("disallowed_dream_entities", arrayOf(WrappingEntityType.get(EntityEnderman::class.java)), object : TypeToken<Array<EntityType<out Entity>>>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
                    .map { it.entityClass }
                    .toSet()

            // The default keeps only those ids that ENTITIES resolves, as with the bookshop items.
            // The result is reduced to a set of entity classes, just like the disallowed dream
            // entities.
            WitcheryConfigOptions.werewolfEntities = get(
                    "extra_werewolf_entities",
                    listOf("huntersdream:werewolf", "howlingmoon:entitywerewolf").mapNotNull {
                        RegistryWrappers.ENTITIES[ResourceLocation(it)]
                    },
                    object : TypeToken<List<EntityType<out Entity>>>() {},
                    ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER
            )
                    .map { it.entityClass }
                    .toSet()

            // setOfNotNull makes the default an empty set whenever the ENTITIES-style lookup in
            // BIOMES returns null for the id.
            WitcheryConfigOptions.nightBiomes = get(
                    "night_biomes",
                    setOfNotNull(RegistryWrappers.BIOMES[ResourceLocation("biomesoplenty:ominous_woods")]),
                    object : TypeToken<Set<Biome>>() {},
                    ConfigModule.ChangeLevel.IMMEDIATE,
                    Side.SERVER
            )

            // Updates generalModule after all of its gets. The loop that follows updates only the
            // modules already in MODULES at this point; a module first requested after init is not
            // updated here.
            update()
            MODULES.values.forEach {
                it.update()
            }
        }
    }

    /**
     * Returns the cached module for the name or creates and stores a new one, so repeated calls
     * with the same name share one instance. Asking for "general" creates a separate module and
     * does not return generalModule.
     */
    @JvmStatic
    operator fun get(module: String) = MODULES.computeIfAbsent(module) { ConfigModule(it) }

    /**
     * Fixes ElementWeight's type parameter to EntityType<*>, which gives the
     * List<EntityWeightedElement> TypeToken used for straw_man_spawner_mobs a concrete element
     * class.
     */
    private class EntityWeightedElement(weight: Int, type: EntityType<*>) : ElementWeight<EntityType<*>>(weight, type)
}
