/*
 * Keeps every base default and sorts above every other bolt type.
 */
package net.syvatro.witchery.item.bolts

class ItemWoodenBolt : ItemCrossbowBolt() {
    override fun compareTo(other: ItemCrossbowBolt) = if (this == other) 0 else 1
}
