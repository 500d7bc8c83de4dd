/*
 * Tests entity registration and spawning against the JSON files the mod start wrote under
 * ./config/witchery. One test creates a demon from its entity type and checks its loot table path.
 * Another checks that spawn entries read through the entity_spawns config module match what the
 * file holds, and that the switches in registry/entities decide which entities are in the Forge
 * registry. The last finds the hellhound's entry in the Nether biome's monster spawn list.
 */
package net.syvatro.witchery.init

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.minecraft.entity.EnumCreatureType
import net.minecraft.init.Biomes
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig
import net.syvatro.witchery.entity.EntityDemon
import net.syvatro.witchery.entity.monster.EntityHellhound
import net.minecraftforge.fml.relauncher.Side
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Files
import java.nio.file.Paths

class WitcheryEntitiesTest {
    private val world: World = ModStart.world

    /** A config file as the start left it: what it read, with the defaults it wrote in. */
    private fun config(name: String): JsonObject =
            Files.newBufferedReader(Paths.get("./config/witchery/$name.json")).use { JsonParser().parse(it).asJsonObject }

    @Test
    fun `an entity type creates its entity in the world, with its loot table under its name`() {
        // create returns a nullable entity, hence the !! further down.
        val demon = WitcheryEntities.DEMON.create(world)

        assertTrue(demon is EntityDemon)
        assertSame(world, demon!!.world)
        // LOOT_TABLES is keyed by entity class and holds the path entities/<registry name> in the
        // witchery namespace.
        assertEquals(ResourceLocation("witchery", "entities/demon"), WitcheryEntities.LOOT_TABLES[EntityDemon::class.java])
    }

    @Test
    fun `spawn entries are read from the config and an entity switched off there is not registered`() {
        val module = WitcheryConfig["entity_spawns"]
        // Reads through the config module with an empty-list default, IMMEDIATE change level and
        // the server side. Each entry is reduced to weight, min, max and biomes so that the
        // comparison does not depend on SpawnEntry equality.
        fun spawns(name: String) = module.get(name, emptyList(), WitcheryEntitiesSpawnEntryListToken(),
                ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER).map { listOf(it.weight, it.min, it.max, it.biomes) }
        // Decodes the same key straight from the file with the module's Gson and the same list
        // type token, reduced the same way.
        fun written(name: String) = ConfigModule.GSON.fromJson<List<WitcheryEntities.SpawnEntry>>(config("entity_spawns")[name], WitcheryEntitiesSpawnEntryListToken().type)
                .map { listOf(it.weight, it.min, it.max, it.biomes) }
        // Each entity with spawns has them in the file under its registry name (its defaults if
        // they were absent), and the entries the mod reads are the file's.
        assertEquals(written("coven_witch"), spawns("coven_witch"))
        // Keeps the next comparison from passing with two empty lists.
        assertTrue(written("spirit").isNotEmpty())
        assertEquals(written("spirit"), spawns("spirit"))

        // Every entity is on or off in registry/entities; only those on are registered.
        val switches = config("registry/entities")
        // Makes sure the switches file is not empty of the demon, so the loop below checks at
        // least one entity.
        assertTrue(switches["demon"] != null)
        for ((name, on) in switches.entrySet()) {
            // A switch set to true must be in the registry, and one set to false must be absent
            // from it.
            assertEquals(on.asBoolean, ForgeRegistries.ENTITIES.containsKey(ResourceLocation("witchery", name)), name)
        }
    }

    @Test
    fun `a mob with natural spawns is in its biomes' spawn lists`() {
        // Only the hellhound entries of the Nether (Biomes.HELL) monster list are kept.
        val hellhounds = Biomes.HELL.getSpawnableList(EnumCreatureType.MONSTER).filter { it.entityClass == EntityHellhound::class.java }

        // There is exactly one entry, with weight 25 and groups of 1 to 3.
        assertEquals(listOf(listOf(25, 1, 3)), hellhounds.map { listOf(it.itemWeight, it.minGroupCount, it.maxGroupCount) })
    }
}
