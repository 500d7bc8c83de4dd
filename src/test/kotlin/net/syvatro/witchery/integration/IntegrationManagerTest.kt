/*
 * Tests that IntegrationManager starts an integration only when its mod is loaded and the config
 * allows it. The loaded mod ids are given through the "loader.mods" system property.
 */
package net.syvatro.witchery.integration

import net.minecraft.world.DimensionType
import net.minecraft.world.WorldProviderSurface
import net.minecraftforge.common.DimensionManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class IntegrationManagerTest {
    /**
     * Counts init calls, so the test can see which integrations were started.
     */
    private class Counting(modId: String) : WitcheryIntegration(modId) {
        var started = 0

        override fun init() {
            started++
        }
    }

    @Test
    fun `only integrations whose mod is loaded and that the config allows are started`() {
        System.setProperty("loader.mods", "w15_on,w15_off")
        // Only w15_off gets a config entry, false; w15_on has none and is still started.
        IntegrationManager.CONFIG_MODULE.rootElement.addProperty("w15_off", false)
        val on = Counting("w15_on")
        val off = Counting("w15_off")
        val absent = Counting("w15_absent")

        // registerAll takes factories rather than instances.
        IntegrationManager.registerAll({ on }, { off }, { absent })
        IntegrationManager.init()

        // on starts once; off is held back by the config; absent is held back because it is not
        // listed in loader.mods.
        assertEquals(listOf(1, 0, 0), listOf(on.started, off.started, absent.started))
    }

    @Test
    fun `a loaded Twilight Forest adds its dimension to the generation dimensions`() {
        // Registers a dimension type named twilight_forest with id 7 and a surface provider, so
        // the integration has a dimension to find.
        val twilight = DimensionType.register("twilight_forest", "_twilightforest", 7, WorldProviderSurface::class.java, false)
        DimensionManager.registerDimension(7, twilight)
        System.setProperty("loader.mods", "twilightforest")

        IntegrationManager.registerAll(::TwilightForestIntegration)

        assertTrue(twilight in IntegrationManager.getGenerationDimensions())
    }
}
