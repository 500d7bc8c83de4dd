/*
 * Puts effect brew actions without a note before those that have one. Within each group, actions
 * compare equal.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.EffectBrewAction
import java.util.Comparator

private object SortByHasNote : Comparator<EffectBrewAction> {
    override fun compare(o1: EffectBrewAction, o2: EffectBrewAction): Int {
        return when {
            o1.hasNote == o2.hasNote -> 0
            o1.hasNote -> 1
            else -> -1
        }
    }
}
