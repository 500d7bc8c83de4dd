/*
 * Dimension tied to a provider class whose type is assigned later, so type, equals and hashCode
 * throw until dimensionType is set. Equality uses only the type.
 */
package net.syvatro.witchery.world.dimension

import net.minecraft.world.DimensionType
import net.minecraft.world.WorldProvider

class WitcheryDimensionImpl(val provider: Class<out WorldProvider>) : WitcheryDimension {
    lateinit var dimensionType: DimensionType

    override val type: DimensionType
        get() = dimensionType

    override fun equals(other: Any?): Boolean {
        return this === other || other is WitcheryDimension && type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
