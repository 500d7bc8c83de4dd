/*
 * Declares the spirit world, torment and mirror dimensions, each made from a WorldProvider
 * subclass and stored by name in one shared registrar, which getRegistrar returns to callers.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KClass
import net.minecraft.world.WorldProvider
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryContentRegistrar
import net.syvatro.witchery.world.dimension.WitcheryDimension
import net.syvatro.witchery.world.dimension.WorldProviderMirror
import net.syvatro.witchery.world.dimension.spirit.WorldProviderSpiritWorld
import net.syvatro.witchery.world.dimension.torment.WorldProviderTorment
import net.syvatro.witchery.world.dimension.create

object WitcheryDimensions {
    /**
     * Kotlin initializes object properties top to bottom, and add reads this field, so it must
     * stay above the dimension fields or add would find it null.
     */
    private val registrar = WitcheryContentRegistrar(RegistryWrappers.DIMENSIONS, "dimensions" to { it })

    @JvmField
    val SPIRIT_WORLD: WitcheryDimension = add("spirit_world", WorldProviderSpiritWorld::class)

    @JvmField
    val TORMENT: WitcheryDimension = add("torment", WorldProviderTorment::class)

    @JvmField
    val MIRROR: WitcheryDimension = add("mirror", WorldProviderMirror::class)

    fun getRegistrar() = registrar

    /**
     * create builds the dimension from the provider's Java class, and the dimension is stored in
     * the registrar before it is returned to its field.
     */
    private fun add(name: String, provider: KClass<out WorldProvider>): WitcheryDimension {
        val dimension = create(provider.java)
        registrar[name] = dimension
        return dimension
    }
}
