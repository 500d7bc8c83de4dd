package net.minecraft.entity

import net.minecraft.world.World

/**
 * A kind of entity, known by its class. Two types of the same class are equal, whether built by
 * the mod or wrapped around a registered class.
 */
abstract class EntityType<T : Entity> {
    abstract val entityClass: Class<out T>

    /**
     * A new entity of this type in the world, not yet spawned; null when it can't be made.
     */
    abstract fun create(world: World): T?

    override fun equals(other: Any?) = other is EntityType<*> && other.entityClass == entityClass

    override fun hashCode() = entityClass.hashCode()

    override fun toString() = "EntityType(${entityClass.name})"

    data class Size(val width: Float, val height: Float)

    /**
     * Settings left unset keep the defaults of a living entity: tracked within 80 blocks, updated
     * every 3 ticks.
     */
    class Builder<T : Entity> private constructor(private val factory: (World) -> T, private val category: EnumCreatureType?) {
        private var size: Size? = null
        private var trackingInterval = 3
        private var trackingRange = 80
        private var entityClass: Class<out T>? = null

        fun size(width: Float, height: Float): Builder<T> {
            size = Size(width, height)
            return this
        }

        fun setTracking(interval: Int, range: Int): Builder<T> {
            trackingInterval = interval
            trackingRange = range
            return this
        }

        fun entity(entityClass: Class<out T>): Builder<T> {
            this.entityClass = entityClass
            return this
        }

        /**
         * entity() must have been called: the class is what registers the type.
         */
        fun build(name: String): EntityType<T> {
            val type = checkNotNull(entityClass) { "Entity type $name has no entity class" }
            return BuiltEntityType(name, type, factory, category, size, trackingInterval, trackingRange)
        }

        companion object {
            @JvmStatic
            fun <T : Entity> create(factory: (World) -> T, category: EnumCreatureType?) = Builder(factory, category)
        }
    }
}
