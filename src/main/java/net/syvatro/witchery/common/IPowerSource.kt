package net.syvatro.witchery.common

import net.minecraft.util.math.BlockPos

/**
 * Something that devices and rites draw power from, such as an altar.
 */
interface IPowerSource {
    /**
     * Takes the amount when the source holds at least that much; otherwise takes nothing and
     * returns false.
     */
    fun consumePower(amount: Float): Boolean

    fun getLocation(): BlockPos

    fun isLocationEqual(location: BlockPos?): Boolean = location == getLocation()

    /**
     * Whether the source still stands and can give power.
     */
    fun isValid(): Boolean

    /**
     * How far, in blocks along each axis, devices and rites may be from the source to draw on it.
     */
    fun getRange(): Int
}
