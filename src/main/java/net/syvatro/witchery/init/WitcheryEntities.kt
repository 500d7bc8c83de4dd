/*
 * Declares each mod entity type as a field. Each field is built by create from an entity
 * constructor, a fluent Properties description and optional SpawnEntry defaults. create derives a
 * snake_case registry name from the class and builds the EntityType. It then records the type's
 * size and loot-table location in the shared SIZES and LOOT_TABLES maps, attaches spawn-egg
 * colours and config-backed spawns, registers a renderer on the client, and hands the type to
 * add0. The fields are object property initializers, so they run top to bottom when the object is
 * first initialized. That is why SPAWN_MODULE and both maps are declared above the first create
 * call.
 */
package net.syvatro.witchery.init

import com.google.common.base.CaseFormat
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmField
import kotlin.reflect.KClass
import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.entity.BuiltEntityType
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.entity.EnumCreatureType
import net.minecraft.init.Biomes
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import net.minecraftforge.common.BiomeDictionary
import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.WitcheryResurrectedClient
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig
import net.syvatro.witchery.entity.EntityBabaYaga
import net.syvatro.witchery.entity.EntityBanshee
import net.syvatro.witchery.entity.EntityBrewEffectCloud
import net.syvatro.witchery.entity.EntityBroom
import net.syvatro.witchery.entity.EntityDeath
import net.syvatro.witchery.entity.EntityDemon
import net.syvatro.witchery.entity.EntityDroplet
import net.syvatro.witchery.entity.EntityEnt
import net.syvatro.witchery.entity.EntityEye
import net.syvatro.witchery.entity.EntityGoblin
import net.syvatro.witchery.entity.EntityGoblinGulg
import net.syvatro.witchery.entity.EntityGoblinMog
import net.syvatro.witchery.entity.EntityIllusionCreeper
import net.syvatro.witchery.entity.EntityIllusionSpider
import net.syvatro.witchery.entity.EntityIllusionZombie
import net.syvatro.witchery.entity.EntityImp
import net.syvatro.witchery.entity.EntityLeonard
import net.syvatro.witchery.entity.EntityLordOfTorment
import net.syvatro.witchery.entity.EntityLostSoul
import net.syvatro.witchery.entity.EntityMindrake
import net.syvatro.witchery.entity.EntityMirrorFace
import net.syvatro.witchery.entity.EntityMorsmordre
import net.syvatro.witchery.entity.EntityNightmare
import net.syvatro.witchery.entity.EntityParasyticLouse
import net.syvatro.witchery.entity.EntityPoltergeist
import net.syvatro.witchery.entity.EntityReflection
import net.syvatro.witchery.entity.EntityRitualItem
import net.syvatro.witchery.entity.EntitySleepingBody
import net.syvatro.witchery.entity.EntitySoulfire
import net.syvatro.witchery.entity.EntitySpectralFamiliar
import net.syvatro.witchery.entity.EntitySpectre
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.entity.EntitySpirit
import net.syvatro.witchery.entity.EntitySplatter
import net.syvatro.witchery.entity.EntityTreefyd
import net.syvatro.witchery.entity.EntityVampire
import net.syvatro.witchery.entity.EntityVillageGuard
import net.syvatro.witchery.entity.EntityWereVillager
import net.syvatro.witchery.entity.EntityWerewolf
import net.syvatro.witchery.entity.EntityWingedMonkey
import net.syvatro.witchery.entity.EntityWitchHunter
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.entity.item.EntityBrew
import net.syvatro.witchery.entity.item.EntityCrossbowBolt
import net.syvatro.witchery.entity.item.EntityHuntsmansSpear
import net.syvatro.witchery.entity.item.EntityQuartzGrenade
import net.syvatro.witchery.entity.item.EntityWitchBoat
import net.syvatro.witchery.entity.monster.EntityAttackBat
import net.syvatro.witchery.entity.monster.EntityHellhound
import net.syvatro.witchery.entity.monster.EntityHornedHuntsman
import net.syvatro.witchery.entity.monster.EntityLilith
import net.syvatro.witchery.entity.monster.EntityMandrake
import net.syvatro.witchery.entity.passive.EntityCatFamiliar
import net.syvatro.witchery.entity.passive.EntityDuplicate
import net.syvatro.witchery.entity.passive.EntityElle
import net.syvatro.witchery.entity.passive.EntityFairest
import net.syvatro.witchery.entity.passive.EntityOwl
import net.syvatro.witchery.entity.passive.EntityToad
import net.syvatro.witchery.entity.passive.coven.EntityCovenWitch
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

@Suppress("unused")
object WitcheryEntities : WitcheryNamespacedInitializer<EntityType<*>>(RegistryWrappers.ENTITIES, name = "entities") {
    /**
     * Config module that create reads for spawn lists, keyed by registry name. It is used inside
     * create, so it has to be initialized before the first entity field below.
     */
    private val SPAWN_MODULE = WitcheryConfig["entity_spawns"]

    /**
     * Maps each entity class to witchery:entities/<registry name>. create fills it for every type
     * it builds, living or not. It must be declared above the entity fields because create writes
     * to it while they initialize.
     */
    @JvmField
    val LOOT_TABLES = hashMapOf<Class<out Entity>, ResourceLocation>()

    /**
     * An entry is written only when the built type's size is non-null, so a class can have a loot
     * table here but no size.
     */
    @JvmField
    val SIZES = hashMapOf<Class<out Entity>, EntityType.Size>()

    /**
     * CREATURE category but no SpawnEntry arguments, so create registers no spawns for it. The egg
     * colours are still attached.
     */
    @JvmField
    val DEMON = create(::EntityDemon, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(1f, 2.9f)
            .egg(0x910000, 0xAE6C0F)
            .render(::demonRenderer))

    /**
     * No creature call, so the category stays null and no egg colours are set. create passes that
     * null category straight to EntityType.Builder.create.
     */
    @JvmField
    val BROOM = create(::EntityBroom, Properties()
            .size(1.2f, .5f)
            .render(::broomRenderer))

    /**
     * track(3, 64) sets the tracking interval and range. create forwards them to setTracking only
     * because neither is still -1.
     */
    @JvmField
    val WITCH_PROJECTILE = create(::EntityWitchProjectile, Properties()
            .size(.25f, .25f)
            .track(3, 64)
            .render(::witchProjectileRenderer))

    @JvmField
    val SPECTRAL_FAMILIAR = create(::EntitySpectralFamiliar, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.8f, .8f)
            .render(::spectralFamiliarRenderer))

    /**
     * Uses the Properties object exposed by EntityMandrake instead of building one here. create
     * treats it like any other.
     */
    @JvmField
    val MANDRAKE = create(::EntityMandrake, EntityMandrake.properties)

    @JvmField
    val TREEFYD = create(::EntityTreefyd, Properties()
            .creature(EnumCreatureType.MONSTER)
            .egg(0x478729, 0x903236)
            .size(.4f, 1.8f)
            .render(::treefydRenderer))

    @JvmField
    val HORNED_HUNTSMAN = create(::EntityHornedHuntsman, Properties()
            .creature(EnumCreatureType.MONSTER)
            .egg(0x2D03, 0x3D281C)
            .size(1.4f, 3.2f)
            .render(::hornedHuntsmanRenderer))

    @JvmField
    val SPELL_EFFECT = create(::EntitySpellEffect, Properties()
            .size(1f, 1f)
            .track(3, 64)
            .render(::spellEffectRenderer))

    @JvmField
    val ENT = create(::EntityEnt, Properties()
            .creature(EnumCreatureType.MONSTER)
            .egg(0x517755, 0x575850)
            .size(1.2f, 3f)
            .render(::entRenderer))

    /**
     * No size call, so width and height stay -1 and create skips builder.size; no egg is set
     * either. The two illusion types below follow the same pattern.
     */
    @JvmField
    val ILLUSION_CREEPER = create(::EntityIllusionCreeper, Properties()
            .creature(EnumCreatureType.MONSTER)
            .render(::illusionCreeperRenderer))

    @JvmField
    val ILLUSION_SPIDER = create(::EntityIllusionSpider, Properties()
            .creature(EnumCreatureType.MONSTER)
            .render(::illusionSpiderRenderer))

    @JvmField
    val ILLUSION_ZOMBIE = create(::EntityIllusionZombie, Properties()
            .creature(EnumCreatureType.MONSTER)
            .render(::illusionZombieRenderer))

    @JvmField
    val OWL = create(::EntityOwl, EntityOwl.properties)

    @JvmField
    val TOAD = create(::EntityToad, EntityToad.properties)

    @JvmField
    val CAT_FAMILIAR = create(::EntityCatFamiliar, EntityCatFamiliar.properties)

    @JvmField
    val PARASYTIC_LOUSE = create(::EntityParasyticLouse, Properties()
            .creature(EnumCreatureType.MONSTER)
            .size(.3f, .7f)
            .render(::parasyticLouseRenderer))

    /**
     * size(0f, 0f) still passes create's -1 check, so a zero-by-zero size is applied. With no
     * renderer, nothing is registered for this type on the client.
     */
    @JvmField
    val EYE = create(::EntityEye, Properties()
            .size(0f, 0f)
            .track(1, 150))

    @JvmField
    val BABA_YAGA = create(::EntityBabaYaga, Properties()
            .creature(EnumCreatureType.MONSTER)
            .egg(0xA69A88, 0x352E1D)
            .render(::babaYagaRenderer))

    /**
     * Two default spawn entries. The first has weight 2 and a group of exactly one, in a single
     * biome, through the vararg constructor. The second has weight 1 and a group of one, across
     * every biome the dictionary tags FOREST.
     */
    @JvmField
    val COVEN_WITCH = create(::EntityCovenWitch, EntityCovenWitch.properties,
            SpawnEntry(2, 1, 1, Biomes.field_76780_h),
            SpawnEntry(1, 1, 1, BiomeDictionary.getBiomes(BiomeDictionary.Type.FOREST)))

    /**
     * Registered as sleeping_body, because the name comes from EntitySleepingBody and not from
     * this field's name.
     */
    @JvmField
    val PLAYER_CORPSE = create(::EntitySleepingBody, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(1.2f, .5f)
            .render(::playerCorpseRenderer))

    @JvmField
    val NIGHTMARE = create(::EntityNightmare, Properties()
            .creature(EnumCreatureType.MONSTER)
            .egg(0xF003D, 0)
            .size(.6f, 1.8f)
            .render(::nightmareRenderer))

    @JvmField
    val SPECTRE = create(::EntitySpectre, Properties()
            .creature(EnumCreatureType.MONSTER)
            .egg(0x101010, 0xF8B417)
            .render(::spectreRenderer))

    @JvmField
    val POLTERGEIST = create(::EntityPoltergeist, Properties()
            .creature(EnumCreatureType.MONSTER)
            .egg(0xC3FF75, 0xC3FF75)
            .render(::poltergeistRenderer))

    @JvmField
    val BANSHEE = create(::EntityBanshee, Properties()
            .creature(EnumCreatureType.MONSTER)
            .egg(0xD0C9AC, 0x9AAD71)
            .render(::bansheeRenderer))

    /**
     * AMBIENT category with nine default entries, one per dictionary type, each with weight 1 and
     * groups of 2 to 5. They are stored together as one list under the key spirit.
     */
    @JvmField
    val SPIRIT = create(::EntitySpirit, Properties()
            .creature(EnumCreatureType.AMBIENT)
            .size(.25f, .25f)
            .egg(0xFFA530, 0xEECA00)
            .render(::spiritRenderer),
            SpawnEntry(1, 2, 5, BiomeDictionary.getBiomes(BiomeDictionary.Type.MESA)),
            SpawnEntry(1, 2, 5, BiomeDictionary.getBiomes(BiomeDictionary.Type.FOREST)),
            SpawnEntry(1, 2, 5, BiomeDictionary.getBiomes(BiomeDictionary.Type.PLAINS)),
            SpawnEntry(1, 2, 5, BiomeDictionary.getBiomes(BiomeDictionary.Type.MOUNTAIN)),
            SpawnEntry(1, 2, 5, BiomeDictionary.getBiomes(BiomeDictionary.Type.HILLS)),
            SpawnEntry(1, 2, 5, BiomeDictionary.getBiomes(BiomeDictionary.Type.SWAMP)),
            SpawnEntry(1, 2, 5, BiomeDictionary.getBiomes(BiomeDictionary.Type.SANDY)),
            SpawnEntry(1, 2, 5, BiomeDictionary.getBiomes(BiomeDictionary.Type.SNOWY)),
            SpawnEntry(1, 2, 5, BiomeDictionary.getBiomes(BiomeDictionary.Type.WASTELAND)))

    /**
     * egg(0, 0) is still applied: only -1 counts as unset, so zero egg colours are registered.
     */
    @JvmField
    val DEATH = create(::EntityDeath, Properties()
            .creature(EnumCreatureType.MONSTER)
            .size(.6f, 1.8f)
            .egg(0, 0)
            .render(::deathRenderer))

    @JvmField
    val CROSSBOW_BOLT = create(::EntityCrossbowBolt, EntityCrossbowBolt.properties)

    @JvmField
    val WITCH_HUNTER = create(::EntityWitchHunter, Properties()
            .creature(EnumCreatureType.CREATURE)
            .egg(0x78706B, 0x231C19)
            .render(::witchHunterRenderer))

    @JvmField
    val LORD_OF_TORMENT = create(::EntityLordOfTorment, Properties()
            .creature(EnumCreatureType.MONSTER)
            .size(.6f, 1.9f)
            .egg(0x910000, 0x331111)
            .render(::lordOfTormentRenderer))

    /**
     * No renderer and no category, so only the size and tracking values reach the builder.
     */
    @JvmField
    val SOULFIRE = create(::EntitySoulfire, Properties()
            .size(.3125f, .3125f)
            .track(3, 64))

    @JvmField
    val IMP = create(::EntityImp, Properties()
            .creature(EnumCreatureType.MONSTER)
            .size(.4f, 1.3f)
            .track(3, 64)
            .egg(0x58230F, 0xFF6A00)
            .render(::impRenderer))

    /**
     * The registry name is morsmordre, taken from EntityMorsmordre, so its loot table is
     * entities/morsmordre.
     */
    @JvmField
    val DARK_MARK = create(::EntityMorsmordre, Properties()
            .size(2f, 2f)
            .track(3, 64)
            .render(::darkMarkRenderer))

    @JvmField
    val MINDRAKE = create(::EntityMindrake, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.6f, .8f)
            .track(3, 64)
            .egg(0x4C07, 0x401900)
            .render(::mindrakeRenderer))

    /**
     * Spawn defaults are weight 4 in SWAMP with groups of 1–2, weight 4 in FOREST with groups of
     * 1–3, and weight 3 in PLAINS with groups of 1–2.
     */
    @JvmField
    val GOBLIN = create(::EntityGoblin, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.6f, .95f)
            .track(3, 64)
            .egg(0x2A00, 0x3D00)
            .render(::goblinRenderer),
            SpawnEntry(4, 1, 2, BiomeDictionary.getBiomes(BiomeDictionary.Type.SWAMP)),
            SpawnEntry(4, 1, 3, BiomeDictionary.getBiomes(BiomeDictionary.Type.FOREST)),
            SpawnEntry(3, 1, 2, BiomeDictionary.getBiomes(BiomeDictionary.Type.PLAINS)))

    /**
     * Shares GOBLIN's egg colours. It has the MONSTER category but no spawn entries, so create
     * registers no spawns.
     */
    @JvmField
    val GOBLIN_MOG = create(::EntityGoblinMog, Properties()
            .creature(EnumCreatureType.MONSTER)
            .size(.8f, 1.8f)
            .track(3, 64)
            .egg(0x2A00, 0x3D00)
            .render(::goblinMogRenderer))

    @JvmField
    val GOBLIN_GULG = create(::EntityGoblinGulg, Properties()
            .creature(EnumCreatureType.MONSTER)
            .size(.8f, 1.8f)
            .track(3, 64)
            .egg(0x2A00, 0x3D00)
            .render(::goblinGulgRenderer))

    @JvmField
    val BREW = create(::EntityBrew, EntityBrew.properties)

    /**
     * Registered as ritual_item after its class. Its tracking interval is 20, against 3 for the
     * projectile-style types above.
     */
    @JvmField
    val ITEM_WAYSTONE = create(::EntityRitualItem, Properties()
            .size(.25f, .25f)
            .track(20, 64)
            .render(::itemWaystoneRenderer))

    @JvmField
    val DROPLET = create(::EntityDroplet, Properties()
            .size(.25f, .25f)
            .track(20, 64)
            .render(::dropletRenderer))

    @JvmField
    val SPLATTER = create(::EntitySplatter, Properties()
            .size(.25f, .25f)
            .track(20, 64)
            .render(::splatterRenderer))

    @JvmField
    val LEONARD = create(::EntityLeonard, Properties()
            .creature(EnumCreatureType.MONSTER)
            .size(.6f, 1.8f)
            .egg(0xB96F3A, 0x2B0000)
            .render(::leonardRenderer))

    @JvmField
    val LOST_SOUL = create(::EntityLostSoul, Properties()
            .creature(EnumCreatureType.AMBIENT)
            .egg(0xB96F3A, 0x2B0044)
            .render(::lostSoulRenderer))

    @JvmField
    val WEREWOLF = create(::EntityWerewolf, Properties()
            .creature(EnumCreatureType.MONSTER)
            .size(.6f, 1.8f)
            .egg(0x2D2D2D, 0x606060)
            .render(::werewolfRenderer))

    /**
     * Weight 25, groups of 1 to 3, across Nether-tagged biomes. These defaults go through the
     * spawn config like every other list.
     */
    @JvmField
    val HELLHOUND = create(::EntityHellhound, EntityHellhound.properties, SpawnEntry(25, 1, 3, BiomeDictionary.getBiomes(BiomeDictionary.Type.NETHER)))

    @JvmField
    val WERE_VILLAGER = create(::EntityWereVillager, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.6f, 1.95f)
            .egg(0x563C33, 0xBD8B72)
            .render(::wereVillagerRenderer))

    @JvmField
    val VILLAGE_GUARD = create(::EntityVillageGuard, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.6f, 1.8f)
            .egg(0x222222, 0x513830)
            .render(::villageGuardRenderer))

    @JvmField
    val VAMPIRE = create(::EntityVampire, Properties()
            .creature(EnumCreatureType.CREATURE)
            .egg(0x513830, 0xCC0000)
            .render(::vampireRenderer))

    @JvmField
    val GRENADE = create(::EntityQuartzGrenade, EntityQuartzGrenade.properties)

    @JvmField
    val LILITH = create(::EntityLilith, Properties()
            .creature(EnumCreatureType.MONSTER)
            .size(.8f, 2.5f)
            .egg(0, 0x2B0000)
            .render(::lilithRenderer))

    @JvmField
    val ELLE = create(::EntityElle, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.6f, 1.8f)
            .render(::elleRenderer))

    @JvmField
    val FAIREST = create(::EntityFairest, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.6f, 1.8f)
            .render(::fairestRenderer))

    /**
     * ELLE, FAIREST and DUPLICATE all use CREATURE and a 0.6 by 1.8 size, and none sets egg
     * colours, so create adds no egg for any of the three.
     */
    @JvmField
    val DUPLICATE = create(::EntityDuplicate, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.6f, 1.8f)
            .render(::duplicateRenderer))

    @JvmField
    val WINGED_MONKEY = create(::EntityWingedMonkey, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.6f, .8f)
            .egg(0x687980, 0x7394B5)
            .render(::wingedMonkeyRenderer))

    @JvmField
    val ATTACK_BAT = create(::EntityAttackBat, EntityAttackBat.properties)

    @JvmField
    val MIRROR_FACE = create(::EntityMirrorFace, Properties()
            .creature(EnumCreatureType.CREATURE)
            .size(.5f, .5f)
            .render(::mirrorFaceRenderer))

    @JvmField
    val REFLECTION = create(::EntityReflection, Properties()
            .creature(EnumCreatureType.MONSTER)
            .egg(0x5566AA, 0x6677FF)
            .size(.6f, 1.8f)
            .render(::reflectionRenderer))

    @JvmField
    val HUNTSMANS_SPEAR = create(::EntityHuntsmansSpear, EntityHuntsmansSpear.properties)

    @JvmStatic
    val BREW_EFFECT_CLOUD = create(::EntityBrewEffectCloud, Properties()
            .render(::brewEffectCloudRenderer))

    @JvmStatic
    val WITCH_BOAT = create(::EntityWitchBoat, Properties()
            .size(1.375f, .5625f)
            .render(::witchBoatRenderer))

    /**
     * Captures the reified class of T, so callers pass only a constructor reference. The vararg is
     * spread again into the public overload.
     */
    private inline fun <reified T : Entity> create(noinline factory: (World) -> T, properties: Properties, vararg spawns: SpawnEntry): EntityType<T> =
            this.create(T::class, factory, properties, *spawns)

    /**
     * Builds one entity type and performs all the side registrations for it, once per field above.
     * A second call for the same class would overwrite its SIZES and LOOT_TABLES entries and pass
     * the same name to add0 again.
     */
    fun <T : Entity> create(entityClass: KClass<T>, factory: (World) -> T, properties: Properties, vararg spawns: SpawnEntry): EntityType<T> {
        // Registry name from the class name, e.g. EntityGoblinMog -> goblin_mog
        val name = entityClass.java.simpleName.replace("Entity", "")

        // The replace above strips every occurrence of Entity, not only the prefix. The camel-case
        // rest is then lowered, e.g. WereVillager becomes were_villager and HuntsmansSpear becomes
        // huntsmans_spear.
        @Suppress("DEPRECATION")
        val entityName = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, name)

        // The category here is null for every type that never called creature.
        val entityBuilder = EntityType.Builder
                .create(factory, properties.category)

        // A size is applied only when both dimensions were set. Because -1 is the unset marker, a
        // real dimension of -1 cannot be expressed.
        if (properties.width != -1f && properties.height != -1f) {
            entityBuilder.size(properties.width, properties.height)
        }

        // Tracking is applied only when both values are set. track always writes them together, so
        // the pair is either fully set or fully unset.
        if (properties.trackingInterval != -1 && properties.trackingRange != -1) {
            entityBuilder.setTracking(properties.trackingInterval, properties.trackingRange)
        }

        // The cast checks only the outer BuiltEntityType class; T is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        val entityType = entityBuilder
                .entity(entityClass.java)
                .build(entityName) as BuiltEntityType<T>

        // The size is kept for constructEntity, which applies it to each new entity of the class,
        // and the loot table for livingDrops, under entities/<registry name>.
        entityType.size?.let { SIZES[entityClass.java] = it }
        LOOT_TABLES[entityClass.java] = ResourceLocation("witchery", "entities/$entityName")

        // Egg colours are attached to the built type, not the builder, and zero values count as
        // set.
        if (properties.eggPrimary != -1 && properties.eggSecondary != -1) {
            entityType.egg(properties.eggPrimary, properties.eggSecondary)
        }

        // Spawns need a category. Types with no creature call ignore any SpawnEntry arguments, and
        // types with a category but no entries register no spawns.
        if (properties.category != null) {
            if (spawns.isNotEmpty()) {
                // The declared entries are passed as the default list for a config value keyed by
                // the registry name. The anonymous TypeToken subclass keeps the List<SpawnEntry>
                // element type for Gson. Whatever list the module returns is what spawn receives.
                entityType.spawn(SPAWN_MODULE.get(entityName, spawns.toList(), object : TypeToken<List<SpawnEntry>>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER))
            }
        }

        // The renderer supplier is invoked only on this branch, so on a server the stored lambda
        // is never called.
        if (WitcheryResurrected.isClient()) {
            properties.renderer?.let {
                // Narrows Render<*> to Render<in T> so it fits the typed entity. The cast is
                // unchecked and cannot fail at this point because of erasure.
                @Suppress("UNCHECKED_CAST")
                val renderer = it() as (RenderManager) -> Render<in T>
                WitcheryResurrectedClient.registerEntityRenderer(entityType, renderer)
            }
        }

        // Registers the name and type through the inherited add0 and returns its result, which
        // becomes the field's value.
        return add0(entityName, entityType)
    }

    /**
     * Fluent, mutable description of one entity. Each method stores its values and returns this,
     * so calling one twice keeps the last values. Fields start at -1 or null, which create reads
     * as unset.
     */
    class Properties {
        /**
         * Null means no creature category, which also turns off spawn registration in create.
         */
        var category: EnumCreatureType? = null
            private set

        /**
         * create adds an egg only when both colours differ from -1; egg always sets them as a
         * pair.
         */
        var eggPrimary: Int = -1
            private set

        var eggSecondary: Int = -1
            private set

        /**
         * Width and height are set together by size, and -1 marks either one as unset.
         */
        var width = -1.0f
            private set

        var height = -1.0f
            private set

        /**
         * Interval and range are set together by track, and create forwards them only when neither
         * is -1.
         */
        var trackingInterval = -1
            private set

        var trackingRange = -1
            private set

        /**
         * Holds a supplier of a renderer factory rather than the factory itself; create calls it
         * only on the client.
         */
        var renderer: (() -> (RenderManager) -> Render<*>)? = null
            private set

        fun creature(type: EnumCreatureType): Properties {
            this.category = type
            return this
        }

        fun egg(primary: Int, secondary: Int): Properties {
            this.eggPrimary = primary
            this.eggSecondary = secondary
            return this
        }

        fun size(width: Float, height: Float): Properties {
            this.width = width
            this.height = height
            return this
        }

        fun track(interval: Int, range: Int): Properties {
            this.trackingInterval = interval
            this.trackingRange = range
            return this
        }

        fun render(renderer: () -> (RenderManager) -> Render<*>): Properties {
            this.renderer = renderer
            return this
        }
    }

    /**
     * One spawn rule: a weight, a minimum and maximum group size, and the biomes it covers. All
     * four are mutable vars.
     */
    class SpawnEntry(var weight: Int, var min: Int, var max: Int, var biomes: Set<Biome>) {
        /**
         * Produces weight 0, group bounds of 0 and an empty biome set.
         */
        constructor() : this(0, 0, 0, setOf())
        /**
         * Collects the varargs into a set, so a biome passed twice is kept once. COVEN_WITCH uses
         * this form with a single biome.
         */
        constructor(weight: Int, min: Int, max: Int, vararg biomes: Biome)
                : this(weight, min, max, setOf(*biomes))
    }
}
