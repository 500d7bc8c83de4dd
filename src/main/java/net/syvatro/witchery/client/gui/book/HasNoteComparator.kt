/*
 * Orders effect brew actions so those without a note precede those with one; equal flags give 0.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.EffectBrewAction

internal object HasNoteComparator : Comparator<EffectBrewAction> {
    override fun compare(o1: EffectBrewAction, o2: EffectBrewAction) = when {
        o1.hasNote == o2.hasNote -> 0
        o1.hasNote -> 1
        else -> -1
    }
}
