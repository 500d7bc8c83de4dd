/*
 * Singleton function that builds a new EntityMorsmordre, despite its DarkMark name, in any given
 * World.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityMorsmordre

internal object DarkMarkEntityConstructor : (World) -> EntityMorsmordre {
    override fun invoke(world: World) = EntityMorsmordre(world)
}
