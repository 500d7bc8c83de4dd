package net.minecraft.tileentity

import java.util.concurrent.ConcurrentHashMap

import org.apache.logging.log4j.LogManager

/**
 * The type of a tile entity class registered elsewhere; it makes its tile entities through the
 * class's no-argument constructor, as the game does when loading them.
 */
class WrappingTileEntityType<T : TileEntity>(entityClass: Class<out T>) : TileEntityType<T>(entityClass, { newInstance(entityClass) }, emptySet()) {
    companion object {
        private val LOGGER = LogManager.getLogger("witchery/WrappingTileEntityType")
        private val TYPES = ConcurrentHashMap<Class<*>, WrappingTileEntityType<*>>()

        /**
         * One type per class, made on first use.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        operator fun <T : TileEntity> get(entityClass: Class<out T>): WrappingTileEntityType<T> =
            TYPES.computeIfAbsent(entityClass) { WrappingTileEntityType(entityClass) } as WrappingTileEntityType<T>

        private fun <T : TileEntity> newInstance(entityClass: Class<out T>): T? = try {
            entityClass.getDeclaredConstructor().newInstance()
        } catch (exception: ReflectiveOperationException) {
            LOGGER.error("Couldn't create tile entity {}", entityClass.name, exception)
            null
        }
    }
}
