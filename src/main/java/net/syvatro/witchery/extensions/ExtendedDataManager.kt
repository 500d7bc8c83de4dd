/*
 * Keeps a registry of extended data types, indexes them by the entity class each was registered
 * for, and attaches the matching types to entities. register fills both REGISTRY and MAPPED.
 * attach works out the types for an entity's concrete class once, caches that list and reuses it.
 * Registration must therefore finish before the first attach for a class, or that class's cached
 * list will lack the later types.
 */
package net.syvatro.witchery.extensions

import java.util.function.BiConsumer

import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.WitcheryRegistry

object ExtendedDataManager {
    @JvmField
    val REGISTRY = WitcheryRegistry<ResourceLocation, ExtendedDataType<out Entity, out WitcheryExtendedData<out Entity>>>()
    @JvmField
    val MAPPED = HashMap<Class<out Entity>, MutableList<ExtendedDataType<out Entity, out WitcheryExtendedData<out Entity>>>>(3)
    // Extension types resolved per concrete entity class
    private val CACHE = HashMap<Class<out Entity>, List<ExtendedDataType<out Entity, out WitcheryExtendedData<out Entity>>>>()

    @JvmStatic
    fun <E : Entity, T : WitcheryExtendedData<E>> register(id: ResourceLocation, entity: Class<E>, extendedData: ExtendedDataType<E, T>): ExtendedDataType<E, T> {
        REGISTRY[id] = extendedData
        // Registering the same type twice for one class appends it twice, so it is then attached
        // twice.
        MAPPED.computeIfAbsent(entity) { ArrayList() } += extendedData
        return extendedData
    }

    @JvmStatic
    fun attach(attachFunction: BiConsumer<ResourceLocation, WitcheryExtendedData<*>>, entity: Entity) {
        val entityClass = entity.javaClass
        val list = CACHE[entityClass]
        // On the first entity of a class, every type registered for that class or any of its
        // supertypes matches. A skeleton horse thus gets types mapped to EntitySkeletonHorse and
        // to EntityLivingBase, in HashMap iteration order.
        if (list == null) {
            val extensions = ArrayList<ExtendedDataType<out Entity, out WitcheryExtendedData<out Entity>>>()
            MAPPED.forEach { (k, v) ->
                if (k.isAssignableFrom(entityClass)) {
                    v.forEach {
                        extensions += it
                        it.attach(attachFunction, entity)
                    }
                }
            }
            CACHE[entityClass] = extensions
        } else {
            list.forEach { it.attach(attachFunction, entity) }
        }
    }
}
