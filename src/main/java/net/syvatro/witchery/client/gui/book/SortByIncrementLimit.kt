/*
 * Orders increment brew actions by ascending limit; equal limits compare as 0, so a stable sort
 * keeps their order.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.IncrementBrewAction
import java.util.Comparator

private class SortByIncrementLimit : Comparator<IncrementBrewAction> {
    override fun compare(a: IncrementBrewAction, b: IncrementBrewAction): Int {
        return compareValues(a.limit, b.limit)
    }
}
