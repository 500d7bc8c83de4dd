/*
 * Singleton function that constructs a new EntityBrewEffectCloud in the World passed to it.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityBrewEffectCloud

internal object BrewEffectCloudEntityConstructor : (World) -> EntityBrewEffectCloud {
    override fun invoke(world: World) = EntityBrewEffectCloud(world)
}
