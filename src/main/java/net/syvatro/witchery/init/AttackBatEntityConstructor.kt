/*
 * Singleton function that builds a new EntityAttackBat in whichever World it receives.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.monster.EntityAttackBat

internal object AttackBatEntityConstructor : (World) -> EntityAttackBat {
    override fun invoke(world: World) = EntityAttackBat(world)
}
