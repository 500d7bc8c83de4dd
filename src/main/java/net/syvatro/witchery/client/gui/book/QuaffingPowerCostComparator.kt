/*
 * Orders quaffing speed actions by ascending powerCost using compareValues, so cheaper actions
 * come first.
 */
package net.syvatro.witchery.client.gui.book

import kotlin.comparisons.compareValues

import net.syvatro.witchery.brewing.action.QuaffingSpeedBrewAction

open class QuaffingPowerCostComparator<T : QuaffingSpeedBrewAction> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(a.powerCost, b.powerCost)
}
