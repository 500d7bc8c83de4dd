/*
 * Orders quaffing speed brew actions by ascending power cost. Speed plays no part in this
 * ordering.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.QuaffingSpeedBrewAction
import java.util.Comparator

private class SortByQuaffingPowerCost : Comparator<QuaffingSpeedBrewAction> {
    override fun compare(a: QuaffingSpeedBrewAction, b: QuaffingSpeedBrewAction) =
            compareValues(a.powerCost, b.powerCost)
}
