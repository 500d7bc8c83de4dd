/*
 * Orders dispersal brew actions by the numeric id of their dispersal in Dispersal.REGISTRY, lowest
 * first. Both ids are looked up again on every comparison.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.Dispersal
import net.syvatro.witchery.brewing.action.DispersalBrewAction
import java.util.Comparator

private class SortByDispersalId : Comparator<DispersalBrewAction> {
    override fun compare(a: DispersalBrewAction, b: DispersalBrewAction): Int {
        val aId = Dispersal.REGISTRY.getId(a.dispersal)
        val bId = Dispersal.REGISTRY.getId(b.dispersal)
        return compareValues(aId, bId)
    }
}
