/*
 * Function object that builds a new EntitySpellEffect in the given World on every invocation.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect

internal object SpellEffectEntityConstructor : (World) -> EntitySpellEffect {
    override fun invoke(world: World) = EntitySpellEffect(world)
}
