package net.syvatro.witchery.init

import net.minecraft.server.MinecraftServer
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig
import net.syvatro.witchery.entity.EntityDemon
import net.minecraftforge.fml.relauncher.Side
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.nio.file.Files
import java.nio.file.Paths

class WitcheryEntitiesTest {
    companion object {
        /** Written before WitcheryEntities is first touched, as a user's config would be. */
        @BeforeAll
        @JvmStatic
        fun writeConfig() {
            val dir = Paths.get("./config/witchery")
            Files.createDirectories(dir.resolve("registry"))
            Files.write(dir.resolve("registry/entities.json"), """{"eye": false}""".toByteArray())
            Files.write(dir.resolve("entity_spawns.json"),
                    """{"coven_witch": [{"weight": 7, "min": 1, "max": 3, "biomes": []}]}""".toByteArray())
        }
    }

    private val world: World = MinecraftServer(null).apply { loadAllWorlds("entity_types", 0L) }.getWorld(0)

    @Test
    fun `an entity type creates its entity in the world, with its loot table under its name`() {
        val demon = WitcheryEntities.DEMON.create(world)

        assertTrue(demon is EntityDemon)
        assertSame(world, demon!!.world)
        assertEquals(ResourceLocation("witchery", "entities/demon"), WitcheryEntities.LOOT_TABLES[EntityDemon::class.java])
    }

    @Test
    fun `a spawn entry is read from the config and an entity switched off there is not registered`() {
        WitcheryEntities.COVEN_WITCH
        val module = WitcheryConfig["entity_spawns"]
        fun spawns(name: String) = module.get(name, emptyList(), WitcheryEntitiesSpawnEntryListToken(),
                ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
        // The configured entry replaces the coven witch's defaults; an entity absent from the
        // file has its defaults written there under its registry name.
        assertEquals(listOf(7 to 3), spawns("coven_witch").map { it.weight to it.max })
        assertTrue(spawns("spirit").isNotEmpty())

        val names = WitcheryEntities.registrar.values.keys.map { it.registryKey.path }
        assertTrue("demon" in names)
        assertTrue("eye" !in names)
    }
}
