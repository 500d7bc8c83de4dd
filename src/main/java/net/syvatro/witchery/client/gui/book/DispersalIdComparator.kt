/*
 * Orders dispersal actions by the registry id of each action's dispersal, lowest first, via
 * compareValues.
 */
package net.syvatro.witchery.client.gui.book

import kotlin.comparisons.compareValues

import net.syvatro.witchery.brewing.Dispersal
import net.syvatro.witchery.brewing.action.DispersalBrewAction

open class DispersalIdComparator<T : DispersalBrewAction> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(Dispersal.REGISTRY.getId(a.dispersal), Dispersal.REGISTRY.getId(b.dispersal))
}
