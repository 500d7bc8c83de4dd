/*
 * Tests a JSON-backed config module stored under config/witchery. A module reads each value within
 * a category, writing the default when the key is missing. update() saves the file. A second
 * module built on the same name reads back values edited on disk, and clamps an out-of-range
 * number to its bounds. The file is deleted after each test.
 */
package net.syvatro.witchery.config

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConfigModuleTest {
    /**
     * The nanoTime suffix gives each run its own file, so a file left by an earlier run cannot
     * supply values.
     */
    private val name = "test/config_module_${System.nanoTime()}"
    private val file = Paths.get("./config/witchery/$name.json")

    @AfterEach
    fun cleanUp() {
        Files.deleteIfExists(file)
    }

    /**
     * The file is closed by use even if parsing fails.
     */
    private fun read() = Files.newBufferedReader(file).use { JsonParser().parse(it).asJsonObject }

    @Test
    fun `a module writes its defaults, reads a changed value back and clamps one out of range`() {
        ConfigModule(name).apply {
            setCategory("general")
            // The arguments are key, minimum, maximum and default, so a missing count is written
            // as 5.
            assertEquals(5, get("count", 1, 10, 5))
            assertEquals(true, get("flag", true))
            update()
        }
        val general = read()["general"].asJsonObject
        assertEquals(5, general["count"].asInt)
        assertEquals(true, general["flag"].asBoolean)

        general.addProperty("flag", false)
        general.addProperty("count", 42)
        // The edited category is written back as the whole file, replacing what the first module
        // saved.
        Files.write(file, JsonObject().apply { add("general", general) }.toString().toByteArray())

        ConfigModule(name).apply {
            setCategory("general")
            assertEquals(false, get("flag", true))
            // The edited 42 is above the maximum of 10, so the read clamps it to 10.
            assertEquals(10, get("count", 1, 10, 5))
            update()
        }
        // update() writes the clamped 10 back, so the out-of-range 42 does not stay on disk.
        assertEquals(10, read()["general"].asJsonObject["count"].asInt)
    }
}
