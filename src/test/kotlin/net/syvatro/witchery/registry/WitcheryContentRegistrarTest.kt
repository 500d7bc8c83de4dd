/*
 * Checks how a namespaced initializer registers its entries. In the first case, a per-test JSON
 * config under ./config/witchery/registry switches one entry off. The entries that stay on are
 * stored under the witchery namespace, and the handles returned by add() resolve to them. A
 * switched-off entry gives a null handle. In the second case the registry is wrapped in a
 * deferring wrapper. register() alone then stores nothing.
 */
package net.syvatro.witchery.registry

import java.nio.file.Files
import java.nio.file.Paths
import net.minecraft.util.ResourceLocation
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class WitcheryContentRegistrarTest {
    /**
     * The nanoTime suffix gives each test instance its own config file name, so runs do not read
     * each other's files.
     */
    private val name = "test_${System.nanoTime()}"
    private val file = Paths.get("./config/witchery/registry/$name.json")

    @AfterEach
    fun cleanUp() {
        Files.deleteIfExists(file)
    }

    @Test
    fun `an entry the config switches off is left out, the others are registered and resolve`() {
        Files.createDirectories(file.parent)
        // The key is the entry's path without the namespace. A value of false switches that entry
        // off.
        Files.write(file, """{"off": false}""".toByteArray())

        val registry = WitcheryRegistry<ResourceLocation, String>()
        val initializer = WitcheryNamespacedInitializer(registry, name = name)
        val on = initializer.add("on") { "on value" }
        val off = initializer.add("off") { "off value" }
        initializer.register()

        assertEquals("on value", registry[ResourceLocation("witchery", "on")])
        assertFalse(ResourceLocation("witchery", "off") in registry)
        assertEquals("on value", on.get())
        // The handle of a switched-off entry resolves to null instead of its value.
        assertNull(off.get())
    }

    @Test
    fun `a deferring wrapper stores its entries only when init drains it`() {
        val registry = WitcheryRegistry<ResourceLocation, String>()
        val initializer = WitcheryNamespacedInitializer(RegistryWrappers.wrap(registry))
        val value = initializer.add("later") { "later value" }
        initializer.register()

        // Without the wrapper being drained, neither a registry lookup nor the handle finds the
        // value.
        assertNull(registry[ResourceLocation("witchery", "later")])
        assertNull(value.get())
    }
}
