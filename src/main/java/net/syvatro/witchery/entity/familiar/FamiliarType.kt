package net.syvatro.witchery.entity.familiar

import net.minecraft.entity.Entity
import net.syvatro.witchery.util.WitcherySimpleRegistry

class FamiliarType<T : Entity>(private val factory: (T) -> Familiar<T>) {
    fun create(entity: Entity): Familiar<T> {
        // The cast is unchecked, so an entity that is not a T fails only when the familiar uses
        // it.
        @Suppress("UNCHECKED_CAST")
        return factory(entity as T)
    }

    companion object {
        @JvmField
        val REGISTRY = WitcherySimpleRegistry<Class<out Entity>, FamiliarType<out Entity>>(3)
    }
}

/**
 * For entities that implement Familiar themselves, where the factory returns the entity unchanged.
 */
fun <T : Entity> basicFamiliarType(): FamiliarType<T> where T : Familiar<T> = FamiliarType { it }
