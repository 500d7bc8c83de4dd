/*
 * Orders effect modifier actions by the ordinal of their type enum, so earlier-declared types come
 * first.
 */
package net.syvatro.witchery.client.gui.book

import kotlin.comparisons.compareValues

import net.syvatro.witchery.brewing.action.EffectModifierBrewAction

open class EffectModifierTypeComparator<T : EffectModifierBrewAction> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(a.type.ordinal, b.type.ordinal)
}
