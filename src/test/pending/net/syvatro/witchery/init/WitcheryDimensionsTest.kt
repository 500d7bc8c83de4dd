package net.syvatro.witchery.init

import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Paths
import net.minecraftforge.common.DimensionManager
import net.syvatro.witchery.world.dimension.WorldProviderMirror
import net.syvatro.witchery.world.dimension.spirit.WorldProviderSpiritWorld
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WitcheryDimensionsTest {
    @Test
    fun `each dimension takes its id from the dimension_ids config, or the next free id which is then kept there`() {
        val file = Paths.get("./config/witchery/dimension_ids.json")
        Files.createDirectories(file.parent)
        Files.write(file, """{"spirit_world": 71}""".toByteArray())

        WitcheryDimensions.getRegistrar().initialize()

        assertEquals(71, WitcheryDimensions.SPIRIT_WORLD.type.id)
        assertTrue(DimensionManager.createProviderFor(71) is WorldProviderSpiritWorld)
        val mirror = WitcheryDimensions.MIRROR.type.id
        assertTrue(DimensionManager.createProviderFor(mirror) is WorldProviderMirror)

        val ids = Files.newBufferedReader(file).use { JsonParser().parse(it).asJsonObject }
        assertEquals(71, ids["spirit_world"].asInt)
        assertEquals(mirror, ids["mirror"].asInt)
    }
}
