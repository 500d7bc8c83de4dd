package net.syvatro.witchery.common

import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * Finds the power sources (altars) whose range covers a position, among the loaded tile entities
 * of the world.
 */
object PowerSources {
    @JvmStatic
    fun instance() = this

    /**
     * Every valid source in range of the position, the closest first.
     */
    fun get(world: World, pos: BlockPos): List<RelativePowerSource> = world.loadedTileEntityList
        .asSequence()
        .filterIsInstance<IPowerSource>()
        .filter { it.isValid() && inRange(it, pos) }
        .map { RelativePowerSource(it, it.getLocation().distanceSq(pos)) }
        .sortedBy { it.distanceSq }
        .toList()

    /**
     * Nothing in the project nullifies an area, so no area is nullified.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isAreaNullified(pos: BlockPos) = false

    @JvmStatic
    fun findClosestPowerSource(world: World, pos: BlockPos): IPowerSource? = get(world, pos).firstOrNull()?.source()

    @JvmStatic
    fun findClosestPowerSource(tile: TileEntity): IPowerSource? = findClosestPowerSource(tile.world, tile.pos)

    private fun inRange(source: IPowerSource, pos: BlockPos): Boolean {
        val location = source.getLocation()
        val range = source.getRange()

        return Math.abs(location.x - pos.x) <= range && Math.abs(location.y - pos.y) <= range && Math.abs(location.z - pos.z) <= range
    }

    class RelativePowerSource(private val source: IPowerSource, val distanceSq: Double) {
        fun source() = source
    }
}
