/*
 * Creates a new EntityMirrorFace for the World passed in, keeping no state itself.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityMirrorFace

internal object MirrorFaceEntityFactory : (World) -> EntityMirrorFace {
    override fun invoke(world: World) = EntityMirrorFace(world)
}
