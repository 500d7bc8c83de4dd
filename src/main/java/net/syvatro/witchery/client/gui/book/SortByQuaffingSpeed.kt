/*
 * Orders quaffing speed brew actions by ascending speed. Power cost plays no part in this
 * ordering.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.QuaffingSpeedBrewAction
import java.util.Comparator

private class SortByQuaffingSpeed : Comparator<QuaffingSpeedBrewAction> {
    override fun compare(a: QuaffingSpeedBrewAction, b: QuaffingSpeedBrewAction) =
            compareValues(a.speed, b.speed)
}
