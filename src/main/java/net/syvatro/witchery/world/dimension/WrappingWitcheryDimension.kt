/*
 * Adapts an existing DimensionType into a WitcheryDimension and hands out one shared wrapper per
 * type. Equality rests only on the type, so a wrapper also equals any other WitcheryDimension of
 * that type.
 */
package net.syvatro.witchery.world.dimension

import java.util.HashMap

import net.minecraft.world.DimensionType

import kotlin.jvm.JvmStatic

class WrappingWitcheryDimension private constructor(override val type: DimensionType) : WitcheryDimension {

    override fun equals(other: Any?): Boolean {
        return this === other || other is WitcheryDimension && type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    companion object {
        private val cache = HashMap<DimensionType, WrappingWitcheryDimension>()

        @JvmStatic
        operator fun get(type: DimensionType): WrappingWitcheryDimension =
            cache.computeIfAbsent(type, ::WrappingWitcheryDimension)
    }
}
