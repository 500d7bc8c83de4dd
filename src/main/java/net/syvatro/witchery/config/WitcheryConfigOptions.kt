/*
 * Holds every mod setting as a mutable field on one object, grouped under general, towns and
 * entities. Other code reads these fields directly wherever a setting matters, and the config load
 * writes the user's values over the defaults given here.
 */
package net.syvatro.witchery.config

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.item.Item
import net.minecraft.world.DimensionType
import net.minecraft.world.biome.Biome
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.syvatro.witchery.util.BlockStatePredicate
import net.syvatro.witchery.util.WeightedElement

/**
 * The values of the options WitcheryConfig.init reads from config/witchery/general.json. Until
 * then each holds the same default the config gives it.
 */
object WitcheryConfigOptions {
    // general
    @JvmField var compatibilityMode = false
    @JvmField var doubleFumeFilterChance = false
    @JvmField var worldGenDistance = 12
    @JvmField var allowStatueGoddessRecipe = false
    @JvmField var allowHellOnEarthFires = true
    @JvmField var allowVoidBrambleRecipe = false
    @JvmField var restrictPoppetShelvesToVanillaAndSpiritDimensions = true
    @JvmField var allowDeathsHoodToFreezeVictims = true
    @JvmField var decurseTeleportPullRadius = 32
    @JvmField var decurseDirectedRadius = 32
    @JvmField var restrictTaglockCollectionOnNonPVPServers = false
    @JvmField var restrictTaglockCollectionForStaffMembers = false
    /**
     * The collection options start empty and are filled by the config.
     */
    @JvmField var mutandisExtras: Set<IBlockState> = emptySet()
    @JvmField var hobgoblinGodSpawnChance = 10
    @JvmField var mantrapAlpha = 30.0
    @JvmField var allowVolatilityPotionBlockDamage = true
    @JvmField var diseaseRemovalChance = 10
    @JvmField var vampireDeathItemKeepAliveMins = 12.0
    @JvmField var hudShowVampireTargetBloodText = false
    @JvmField var fairestSpawnChance = 1.0
    @JvmField var allowPlayerToPlayerWolfInfection = true
    @JvmField var allowChatMasquerading = true
    @JvmField var allowNameplateMasquerading = true
    @JvmField var predictionForceFulfillmentProbability = 5.0
    @JvmField var predictionRegularFulfillmentProbability = 1.0
    @JvmField var shrinkMirrorWorld = false
    /**
     * Only the overworld is listed until the config gives more dimensions.
     */
    @JvmField var allowedGenerationDimensions: Set<DimensionType> = setOf(DimensionType.OVERWORLD)

    // towns
    @JvmField var townParts: List<Building> = emptyList()
    @JvmField var townWallChance = 1
    @JvmField var townWallWeight = 100
    @JvmField var townKeepChance = 1
    @JvmField var townKeepWeight = 100
    @JvmField var townAllowSandy = true
    @JvmField var townAllowPlains = true
    @JvmField var townAllowMountain = true
    @JvmField var townAllowHills = true
    @JvmField var townAllowForest = true
    @JvmField var townAllowSnowy = true
    @JvmField var townAllowMesa = true
    @JvmField var townAllowJungle = false
    /**
     * Items and block-state predicates use the config's registered handlers, so they are written
     * by id.
     */
    @JvmField var townBooks: List<Item> = emptyList()
    @JvmField var naturePowerReplaceableBlocks: List<BlockStatePredicate> = emptyList()
    @JvmField var allowVampireQuests = true
    @JvmField var allowVampireRitual = true

    // entities
    @JvmField var covenWitchSpawnWeight = 2
    @JvmField var goblinDespawns = false
    @JvmField var percentageOfPlayersSleepingForBuff = 100
    /**
     * Each entry pairs an entity type with a weight; the list is empty until the config is read.
     */
    @JvmField var strawManSpawnerMobs: List<WeightedElement<EntityType<*>>> = emptyList()
    @JvmField var allowExplodingCreeperHearts = true
    @JvmField var vampireHunterSpawnChance = 1.0
    @JvmField var townZombieMode = 1
    @JvmField var allowVampireWolfHybrids = true
    @JvmField var allowStakingVampires = true
    @JvmField var allowCovenWitchVisits = true
    /**
     * The entity classes and biomes start as empty sets, so nothing is listed before the config
     * fills them.
     */
    @JvmField var disallowedDreamEntities: Set<Class<out Entity>> = emptySet()
    @JvmField var werewolfEntities: Set<Class<out Entity>> = emptySet()
    @JvmField var nightBiomes: Set<Biome> = emptySet()

    /**
     * A village piece and how towns build it.
     */
    class Building(val pieceClass: Class<out StructureVillagePieces.Village>, val info: Info) {
        /**
         * Plain fields, so Gson keeps an Info as an object of four numbers in the config.
         */
        class Info(val minCount: Int, val maxCount: Int, val countPerSize: Int, val weight: Int) {
            companion object {
                @JvmStatic
                fun create(minCount: Int, maxCount: Int, countPerSize: Int, weight: Int) = Info(minCount, maxCount, countPerSize, weight)
            }
        }
    }
}
