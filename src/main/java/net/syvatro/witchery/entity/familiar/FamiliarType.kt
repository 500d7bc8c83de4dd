package net.syvatro.witchery.entity.familiar

import net.minecraft.entity.Entity
import net.syvatro.witchery.registry.WitcheryRegistry

/**
 * factory makes the familiar for an entity of the registered class; update brings a cached
 * familiar back in line with that entity when it is looked up again.
 */
class FamiliarType<T : Entity, F : Familiar<T>> @JvmOverloads constructor(private val factory: (T) -> F, private val updater: (T, F) -> Unit = { _, _ -> }) {
    fun create(entity: Entity): F {
        // The cast is unchecked, so an entity that is not a T fails only when the familiar uses
        // it.
        @Suppress("UNCHECKED_CAST")
        return factory(entity as T)
    }

    fun update(entity: Entity, familiar: Familiar<*>) {
        @Suppress("UNCHECKED_CAST")
        updater(entity as T, familiar as F)
    }

    companion object {
        @JvmField
        val REGISTRY = WitcheryRegistry<Class<out Entity>, FamiliarType<out Entity, out Familiar<*>>>(3)
    }
}

/**
 * For entities that implement Familiar themselves, where the factory returns the entity unchanged.
 */
fun <T> basicFamiliarType(): FamiliarType<T, T> where T : Entity, T : Familiar<T> = FamiliarType({ it })
