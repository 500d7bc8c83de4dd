/*
 * Pairs a factory that builds a player's Transformation with the highest level it can reach, which
 * is 10 unless given; types are kept in REGISTRY.
 */
package net.syvatro.witchery.transformation

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

class TransformationType<T : Transformation> @JvmOverloads constructor(val create: (PlayerExtendedData) -> T, val maxLevel: Int = 10) {
    companion object {
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, TransformationType<*>>(2)
    }
}
