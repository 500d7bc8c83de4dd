/*
 * Exposes game registries behind one lookup type, so a key can be turned into a value and a value
 * back into its key, and queues or hooks up the platform registration for a
 * WitcheryContentRegistrar's entries. Each subclass wraps a different backing store and decides
 * how the owner's key suppliers and value factories get registered. Most of them subscribe
 * handlers to the Forge event bus, build the values there, and call update on each key once its
 * entry exists. TileEntities, Dimensions and Deferred also queue the owner on
 * WitcheryResurrected.deferredRegistrars.
 */
package net.syvatro.witchery.registry

import com.google.gson.reflect.TypeToken

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap

import java.util.function.Function

import kotlin.jvm.JvmField

import net.minecraft.entity.BuiltEntityType
import net.minecraft.entity.EntityType
import net.minecraft.entity.WrappingEntityType
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.Container
import net.minecraft.inventory.ContainerType
import net.minecraft.item.Item
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraft.tileentity.WrappingTileEntityType
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.DimensionType
import net.minecraft.world.World
import net.minecraftforge.common.DimensionManager
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fluids.Fluid
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.network.IGuiHandler
import net.minecraftforge.fml.common.network.NetworkRegistry
import net.minecraftforge.fml.common.registry.EntityEntry
import net.minecraftforge.fml.common.registry.EntityRegistry
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.minecraftforge.fml.common.registry.GameRegistry
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.IForgeRegistryEntry
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.WitcheryResurrectedClient
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig
import net.syvatro.witchery.world.dimension.WitcheryDimension
import net.syvatro.witchery.world.dimension.WitcheryDimensionImpl
import net.syvatro.witchery.world.dimension.WrappingWitcheryDimension

/**
 * Instances can be called directly as Kotlin functions or passed as java.util.function.Function,
 * because both invoke and apply delegate to get.
 */
sealed class RegistryWrapper<K, V: Any>: (K?) -> V?, Function<K?, V?> {
    abstract operator fun get(key: K?): V?
    abstract fun getKey(value: V?): K?

    override fun invoke(key: K?) = get(key)
    override fun apply(key: K?) = get(key)
    
    /**
     * Called with the owner of the entries to register; each subclass chooses whether this happens
     * now, on a registry event, or later through the deferred queue.
     */
    internal abstract fun register(owner: WitcheryContentRegistrar<K, V>)

    open class Forge<T: IForgeRegistryEntry<T>>(@JvmField val forgeRegistry: IForgeRegistry<T>): RegistryWrapper<ResourceLocation, T>() {
        override fun get(key: ResourceLocation?) = forgeRegistry.getValue(key)
        override fun getKey(value: T?) = forgeRegistry.getKey(value)

        // The finalizer is built and put on the event bus only on the first register call, so
        // every owner on this wrapper is added to that one finalizer.
        private val registryFinalizer by lazy { ForgePlatformRegistryHandler.RegistryFinalizer(forgeRegistry).also(MinecraftForge.EVENT_BUS::register) }

        override fun register(owner: WitcheryContentRegistrar<ResourceLocation, T>) {
            registryFinalizer.add(owner)

            // Unlike the finalizer, a new handler is created and subscribed for each owner.
            MinecraftForge.EVENT_BUS.register(createHandler(owner))
        }

        protected open fun createHandler(owner: WitcheryContentRegistrar<ResourceLocation, T>) =
                ForgePlatformRegistryHandler(owner.values, forgeRegistry)
    }

    class VillagerProfessions<T: IForgeRegistryEntry<T>>(forgeRegistry: IForgeRegistry<T>): Forge<T>(forgeRegistry) {
        /**
         * The handler keeps the base handler's behaviour except that createName hands back the
         * value unchanged.
         */
        override fun createHandler(owner: WitcheryContentRegistrar<ResourceLocation, T>) =
            object : ForgePlatformRegistryHandler<T>(owner.values, forgeRegistry) {
                override fun createName(name: ResourceLocation, value: T) = value
            }
    }

    class Fluids: RegistryWrapper<ResourceLocation, Fluid>() {
        override fun get(key: ResourceLocation?): Fluid? {
            TODO("Not yet implemented")
        }

        override fun getKey(value: Fluid?): ResourceLocation? {
            TODO("Not yet implemented")
        }

        override fun register(owner: WitcheryContentRegistrar<ResourceLocation, Fluid>) {
            TODO("Not yet implemented")
        }
    }

    class Entities: RegistryWrapper<ResourceLocation, EntityType<*>>() {
        /**
         * Goes from the registered EntityEntry to its entity class, then wraps that class; a
         * missing entry or class gives null.
         */
        override fun get(key: ResourceLocation?) = ForgeRegistries.ENTITIES.getValue(key)?.entityClass?.let(WrappingEntityType.Companion::get)
        /**
         * Goes the other way, from the type's entity class to its EntityEntry and then to that
         * entry's key.
         */
        override fun getKey(value: EntityType<*>?) = ForgeRegistries.ENTITIES.getKey(EntityRegistry.getEntry(value?.entityClass))

        private val registryFinalizer by lazy { ForgePlatformRegistryHandler.RegistryFinalizer(ForgeRegistries.ENTITIES).also(MinecraftForge.EVENT_BUS::register) }

        override fun register(owner: WitcheryContentRegistrar<ResourceLocation, EntityType<*>>) {
            registryFinalizer.add(owner)

            // The owner's entries are re-keyed here, so the Forge handler works on EntityEntry
            // rather than on the wrapped EntityType.
            val internalRegistrar = mutableMapOf<RegistrySupplier<ResourceLocation, EntityEntry?>, () -> EntityEntry>()

            owner.values.forEach { (key, value) ->
                val newKey = object : RegistrySupplier<ResourceLocation, EntityEntry?> {
                    override val registryKey get() = key.registryKey
                    override fun update() = key.update()
                    override fun get(): EntityEntry? =
                        key.get()?.entityClass?.let(EntityRegistry::getEntry)
                }

                // The factory fails with a ClassCastException unless the owner's value is a
                // BuiltEntityType, which is unwrapped under the entry's key.
                internalRegistrar[newKey] = { (value() as BuiltEntityType<*>).unwrap(key.registryKey) }
            }

            MinecraftForge.EVENT_BUS.register(object : ForgePlatformRegistryHandler<EntityEntry>(internalRegistrar, ForgeRegistries.ENTITIES) {
                override fun createName(name: ResourceLocation, value: EntityEntry) = value
            })
        }
    }

    class TileEntities: RegistryWrapper<ResourceLocation, TileEntityType<*>>() {
        override fun get(key: ResourceLocation?) = TileEntity.field_190562_f.func_82594_a(key)?.let(WrappingTileEntityType.Companion::get)
        override fun getKey(value: TileEntityType<*>?) = value?.entityClass?.let(TileEntity.field_190562_f::func_177774_c)
        
        override fun register(owner: WitcheryContentRegistrar<ResourceLocation, TileEntityType<*>>) {
            // A type names its blocks, and some blocks are made only when Forge registers blocks,
            // so the types are registered on the item registration that follows.
            MinecraftForge.EVENT_BUS.register(object {
                @SubscribeEvent
                fun register(event: RegistryEvent.Register<Item>) {
                    // The check is by identity, so events fired for any other Item registry are
                    // ignored.
                    if (event.registry !== ForgeRegistries.ITEMS) return

                    owner.values.forEach { (key, value) ->
                        GameRegistry.registerTileEntity(value().entityClass, key.registryKey)
                        // Calling update after registerTileEntity lets the key supplier see the
                        // newly registered type.
                        key.update()
                    }
                }
            })

            WitcheryResurrected.deferredRegistrars += owner
        }
    }

    class Containers: RegistryWrapper<ResourceLocation, ContainerType<*>>() {
        override fun get(key: ResourceLocation?) = CONTAINER_REGISTRY[key]

        override fun getKey(value: ContainerType<*>?) = CONTAINER_REGISTRY.getKey(value)

        override fun register(owner: WitcheryContentRegistrar<ResourceLocation, ContainerType<*>>) {
            // The id map is captured by the GUI handler below. Types sharing an id overwrite each
            // other, and the last one wins.
            val map = Int2ObjectOpenHashMap<ContainerType<*>>()

            owner.values.forEach { (key, value) ->
                val type = value()

                map[type.id] = type
                // Fills CONTAINER_REGISTRY at once instead of waiting for an event, so get and
                // getKey work right after register.
                CONTAINER_REGISTRY[key.registryKey] = type

                key.update()
            }

            // Each register call installs its own GUI handler, which covers only the types in this
            // owner's map.
            NetworkRegistry.INSTANCE.registerGuiHandler(WitcheryResurrected.instance, object : IGuiHandler {
                override fun getServerGuiElement(id: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Container? =
                        map[id]?.create(player, makePos(x, y, z))

                override fun getClientGuiElement(id: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Any? {
                    // On a non-client side no client GUI is built and null is returned.
                    if (!WitcheryResurrected.isClient())
                        return null

                    val type = map[id] ?: return null
                    // Null if the id is unknown or no client GUI exists for the type; otherwise
                    // the GUI is built around a freshly created container.
                    return WitcheryResurrectedClient.getGui(type)?.invoke(type.create(player, makePos(x, y, z)))
                }

                // Coordinates of (0, 0, 0) reuse the shared BlockPos constant instead of
                // allocating a new position.
                private fun makePos(x: Int, y: Int, z: Int) =
                        if (x == 0 && y == 0 && z == 0) BlockPos.field_177992_a
                        else BlockPos(x, y, z)
            })
        }
    }

    class Dimensions: RegistryWrapper<String, WitcheryDimension>() {
        /**
         * The search runs from the end, so when two dimension types share a name, say at indices 3
         * and 7, the one at 7 is returned.
         */
        override fun get(key: String?) = key?.let { name ->
            DimensionType.values().reversedArray()
                .find { it.func_186065_b() == name }
                ?.let(WrappingWitcheryDimension.Companion::get)
        }

        override fun getKey(value: WitcheryDimension?) = value?.type?.func_186065_b()

        override fun register(owner: WitcheryContentRegistrar<String, WitcheryDimension>) {
            val idModule = WitcheryConfig["dimension_ids"]

            owner.values.forEach { (key, value) ->
                val dimension = value()
                // The next free id is used only as the config default, so an id already saved in
                // config takes precedence.
                val def = DimensionManager.getNextFreeDimId()

                // The id is read from the dimension_ids config module under the entry's key.
                val id = idModule.get(key.registryKey, def, object : TypeToken<Int>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER).toInt()
                (dimension as WitcheryDimensionImpl).dimensionType =
                    DimensionType.register(
                        key.registryKey,
                        "_${key.registryKey}",
                        id,
                        dimension.provider,
                        false,
                    )

                // This must come after dimensionType is assigned, because the dimension is
                // registered by its type.
                DimensionManager.registerDimension(id, dimension.type)
                key.update()
            }

            // The owner is also queued, so deferred processing sees these dimensions after they
            // have been registered.
            WitcheryResurrected.deferredRegistrars += owner
        }
    }

    /**
     * Registration is deferred: the registrar is queued on deferredRegistrars, and init stores its
     * entries in the registry.
     */
    class Deferred<K, V : Any>(@JvmField val registry: WitcheryRegistry<K, V>) : RegistryWrapper<K, V>() {
        /**
         * Lookups go straight to the WitcheryRegistry, so they find nothing until the queued
         * registrar has filled it.
         */
        override fun get(key: K?) = registry[key]
        override fun getKey(value: V?) = registry.getKey(value)

        override fun register(owner: WitcheryContentRegistrar<K, V>) {
            // Nothing is registered here; the owner only joins the shared deferred queue.
            WitcheryResurrected.deferredRegistrars += owner
        }
    }
}
