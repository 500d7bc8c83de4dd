/*
 * Accepts a magma cube only when its isSmallSlime flag is true, rejecting larger ones.
 */
package net.syvatro.witchery.init

import java.util.function.Predicate

import net.minecraft.entity.monster.EntityMagmaCube

private object MagmaCubeSnarePredicate : Predicate<EntityMagmaCube> {
    override fun test(t: EntityMagmaCube) = t.isSmallSlime
}
