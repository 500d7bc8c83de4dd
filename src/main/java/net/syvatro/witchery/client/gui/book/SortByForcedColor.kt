/*
 * Orders set-color brew actions by ascending forced-color metadata. An action with no forced color
 * counts as metadata 0.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.SetColorBrewAction
import java.util.Comparator

private class SortByForcedColor : Comparator<SetColorBrewAction> {
    override fun compare(a: SetColorBrewAction, b: SetColorBrewAction): Int {
        return compareValues(a.forcedColor?.metadata ?: 0, b.forcedColor?.metadata ?: 0)
    }
}
