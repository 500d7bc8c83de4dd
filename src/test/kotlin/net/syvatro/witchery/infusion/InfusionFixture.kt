package net.syvatro.witchery.infusion

import net.minecraft.util.ResourceLocation
import net.minecraft.world.WorldServer
import net.syvatro.witchery.ModStart

/**
 * The overworld of the started server, whose players carry their extended data, for the infusion
 * tests.
 */
internal object InfusionFixture {
    val world: WorldServer get() = ModStart.world

    fun player(name: String) = ModStart.player(name)

    fun infusion(id: String) = Infusion.REGISTRY[ResourceLocation("witchery", id)]!!
}
