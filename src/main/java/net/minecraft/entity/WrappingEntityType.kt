package net.minecraft.entity

import java.util.concurrent.ConcurrentHashMap

import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.EntityRegistry

/**
 * The type of an entity class registered elsewhere (vanilla or another mod); it creates its
 * entities through the class's registry entry.
 */
class WrappingEntityType<T : Entity>(override val entityClass: Class<out T>) : EntityType<T>() {
    override fun create(world: World): T? {
        val entity = EntityRegistry.getEntry(entityClass)?.newInstance(world)
        return if (entityClass.isInstance(entity)) entityClass.cast(entity) else null
    }

    companion object {
        private val TYPES = ConcurrentHashMap<Class<*>, WrappingEntityType<*>>()

        /**
         * One type per class, made on first use.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        operator fun <T : Entity> get(entityClass: Class<out T>): WrappingEntityType<T> =
            TYPES.computeIfAbsent(entityClass) { WrappingEntityType(entityClass) } as WrappingEntityType<T>
    }
}
