/*
 * Singleton function whose invoke creates a new EntityRitualItem for the given World.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityRitualItem

object WaystoneItemConstructor : (World) -> EntityRitualItem by ::EntityRitualItem
