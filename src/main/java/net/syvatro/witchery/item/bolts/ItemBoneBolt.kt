/*
 * Places bone bolts after splitting bolts and before nullifying bolts. Against any other bolt it
 * negates that bolt's own comparison.
 */
package net.syvatro.witchery.item.bolts

import net.syvatro.witchery.init.items.WitcheryBoltItems

class ItemBoneBolt : ItemCrossbowBolt() {
    override fun compareTo(other: ItemCrossbowBolt) = when (other) {
        this -> 0
        WitcheryBoltItems.SPLITTING_BOLT -> 1
        WitcheryBoltItems.NULLIFYING_BOLT -> -1
        else -> -other.compareTo(this)
    }
}
