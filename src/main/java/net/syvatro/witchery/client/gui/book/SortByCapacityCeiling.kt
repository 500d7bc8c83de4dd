/*
 * Sorts capacity brew actions by ceiling in ascending order; equal ceilings compare as 0.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.CapacityBrewAction
import java.util.Comparator

private class SortByCapacityCeiling : Comparator<CapacityBrewAction> {
    override fun compare(a: CapacityBrewAction, b: CapacityBrewAction) =
            compareValues(a.ceiling, b.ceiling)
}
