/*
 * Entity callback whose invoke does nothing.
 */
package net.syvatro.witchery.util

import net.minecraft.entity.Entity

internal object SummonEntityCallback : (Entity) -> Unit {
    override fun invoke(p1: Entity) {
    }
}
