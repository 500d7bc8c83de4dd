/*
 * Sorts effect modifier brew actions by the ordinal of their type, so earlier enum constants come
 * first.
 */
package net.syvatro.witchery.client.gui.book

import net.syvatro.witchery.brewing.action.EffectModifierBrewAction
import java.util.Comparator

private class SortByEffectModifierType : Comparator<EffectModifierBrewAction> {
    override fun compare(a: EffectModifierBrewAction, b: EffectModifierBrewAction) =
            compareValues(a.type.ordinal, b.type.ordinal)
}
