/*
 * Accepts a slime only when its isSmallSlime flag is true; any larger slime fails.
 */
package net.syvatro.witchery.init

import java.util.function.Predicate

import net.minecraft.entity.monster.EntitySlime

private object SlimeCritterSnarePredicate : Predicate<EntitySlime> {
    override fun test(it: EntitySlime) = it.isSmallSlime
}
