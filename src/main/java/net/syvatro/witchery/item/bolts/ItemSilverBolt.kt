/*
 * Non-wooden bolt that sorts below every other bolt type.
 */
package net.syvatro.witchery.item.bolts

class ItemSilverBolt : ItemCrossbowBolt() {
    override val isWooden = false
    override fun compareTo(other: ItemCrossbowBolt) = if (this == other) 0 else -1
}
