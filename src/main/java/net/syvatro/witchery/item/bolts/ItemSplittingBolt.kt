/*
 * Non-wooden bolt with a count of 3 and damage 1.0 instead of the base 2.0. It sorts above silver
 * bolts and below all others.
 */
package net.syvatro.witchery.item.bolts

import net.syvatro.witchery.init.items.WitcheryBoltItems

class ItemSplittingBolt : ItemCrossbowBolt() {
    override val isWooden = false
    override val count = 3
    override val damage = 1.0

    override fun compareTo(other: ItemCrossbowBolt) = when (other) {
        this -> 0
        WitcheryBoltItems.SILVER_BOLT -> 1
        else -> -1
    }
}
