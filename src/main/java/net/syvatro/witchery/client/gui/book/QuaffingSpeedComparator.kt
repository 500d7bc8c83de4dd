/*
 * Orders quaffing speed actions by their speed value, lowest first, via compareValues.
 */
package net.syvatro.witchery.client.gui.book

import kotlin.comparisons.compareValues

import net.syvatro.witchery.brewing.action.QuaffingSpeedBrewAction

open class QuaffingSpeedComparator<T : QuaffingSpeedBrewAction> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(a.speed, b.speed)
}
