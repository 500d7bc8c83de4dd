/*
 * Orders set-color actions by func_176765_a of their forced color, treating a missing color as 0.
 */
package net.syvatro.witchery.client.gui.book

import kotlin.comparisons.compareValues

import net.syvatro.witchery.brewing.action.SetColorBrewAction

open class SetColorComparator<T : SetColorBrewAction> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(a.forcedColor?.func_176765_a() ?: 0, b.forcedColor?.func_176765_a() ?: 0)
}
