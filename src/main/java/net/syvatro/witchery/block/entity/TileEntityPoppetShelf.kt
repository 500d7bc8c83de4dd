package net.syvatro.witchery.block.entity

/**
 * A shelf that holds poppets; poppets on a shelf keep working while their owner is away, and the
 * shelf keeps its chunk in mind.
 */
class TileEntityPoppetShelf : InventoryTileEntity(4) {
    override fun func_70297_j_() = 1
}
