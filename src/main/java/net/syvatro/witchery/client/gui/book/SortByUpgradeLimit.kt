/*
 * Orders upgrade brew actions by ascending limit, smallest limit first.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.UpgradeBrewAction
import java.util.Comparator

private class SortByUpgradeLimit : Comparator<UpgradeBrewAction> {
    override fun compare(a: UpgradeBrewAction, b: UpgradeBrewAction) =
            compareValues(a.limit, b.limit)
}
