/*
 * Checks how dimension ids are assigned once the mod has started. It reads dimension_ids.json from
 * the config folder and compares each of the three Witchery dimensions' registered type id with
 * the entry under its name. It also checks that Forge builds the expected world provider class for
 * that id, and that no two of the three ids are the same.
 */
package net.syvatro.witchery.init

import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Paths
import net.minecraftforge.common.DimensionManager
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.world.dimension.WorldProviderMirror
import net.syvatro.witchery.world.dimension.spirit.WorldProviderSpiritWorld
import net.syvatro.witchery.world.dimension.torment.WorldProviderTorment
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WitcheryDimensionsTest {
    private val world = ModStart.world

    @Test
    fun `each dimension takes its id from the dimension_ids config, or the next free id which is then kept there`() {
        // The start read the config (a missing id took the next free one) and wrote every id back.
        val ids = Files.newBufferedReader(Paths.get("./config/witchery/dimension_ids.json")).use { JsonParser().parse(it).asJsonObject }
        val dimensions = listOf(
                Triple("spirit_world", WitcheryDimensions.SPIRIT_WORLD, WorldProviderSpiritWorld::class.java),
                Triple("torment", WitcheryDimensions.TORMENT, WorldProviderTorment::class.java),
                Triple("mirror", WitcheryDimensions.MIRROR, WorldProviderMirror::class.java))

        for ((name, dimension, provider) in dimensions) {
            val id = dimension.type.id
            assertEquals(id, ids[name].asInt, name)
            // A provider created from the id that is an instance of the expected class shows the
            // id is registered to that dimension's provider.
            assertTrue(provider.isInstance(DimensionManager.createProviderFor(id)), name)
        }
        // A set of size 3 means the three ids are distinct.
        assertEquals(3, dimensions.map { it.second.type.id }.toSet().size)
    }
}
