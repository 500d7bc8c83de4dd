/*
 * Exposes the EntityIllusionSpider constructor as a singleton function, so each invocation builds
 * a new spider entity in the given World.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityIllusionSpider

object IllusionSpiderConstructor : (World) -> EntityIllusionSpider by ::EntityIllusionSpider
