/*
 * Adapts several kinds of game content to one registry interface, where each nested wrapper offers
 * key/value lookup through `registry` and a `register` step that hands an owner's values to the
 * platform. Lookups are served by Forge registries, the tile entity name registry, the shared
 * container registry or the dimension type enum. In each `register` that is implemented, the
 * wrapper walks `owner.values`, builds or forwards each value from its supplier, registers it, and
 * calls `data.update()` for that entry. Containers also install a GUI handler that turns numeric
 * ids back into container types.
 */
package net.syvatro.witchery.util

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap

import net.minecraft.entity.BuiltEntityType
import net.minecraft.entity.EntityType
import net.minecraft.entity.WrappingEntityType
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.Container
import net.minecraft.inventory.ContainerType
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraft.tileentity.WrappingTileEntityType
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.DimensionType
import net.minecraft.world.World
import net.minecraftforge.common.DimensionManager
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.network.IGuiHandler
import net.minecraftforge.fml.common.network.NetworkRegistry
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
 * Implementers only need to supply `registry` and `register`, because `get` and `getKey` default
 * to delegating to `registry`.
 */
interface RegistryWrapper<K, V> : WitcheryRegistry<K, V> {
    val registry: WitcheryRegistry<K, V>

    fun register(owner: WitcheryContentRegistrar<K, V>)

    @JvmDefault
    override fun get(key: K?): V? = registry[key]
    @JvmDefault
    override fun getKey(value: V?): K? = registry.getKey(value)

    /**
     * Lookups go through a WrappedForgeRegistry over the given Forge registry. Registration is
     * deferred: a handler built from the owner is subscribed to the Forge event bus, so values
     * reach the registry when the bus dispatches to it, not when `register` returns.
     */
    open class Forge<T : IForgeRegistryEntry<T>>(@JvmField val forgeRegistry: IForgeRegistry<T>) : RegistryWrapper<ResourceLocation, T> {
        override val registry: WitcheryRegistry<ResourceLocation, T> = WrappedForgeRegistry(forgeRegistry)

        override fun register(owner: WitcheryContentRegistrar<ResourceLocation, T>) {
            MinecraftForge.EVENT_BUS.register(createHandler(owner))
        }

        // Subclasses override this to change how the handler names entries, as Named does below.
        protected open fun createHandler(owner: WitcheryContentRegistrar<ResourceLocation, T>) = ForgePlatformRegistryHandler(owner)
    }

    open class Named<T : IForgeRegistryEntry<T>>(forgeRegistry: IForgeRegistry<T>) : Forge<T>(forgeRegistry) {
        override fun createHandler(owner: WitcheryContentRegistrar<ResourceLocation, T>): ForgePlatformRegistryHandler<T> {
            return object : ForgePlatformRegistryHandler<T>(owner) {
                /**
                 * The value itself is returned as the entry, and `name` is ignored.
                 */
                override fun createName(name: ResourceLocation, value: T): IForgeRegistryEntry<*> {
                    return value
                }
            }
        }
    }

    class Fluids : RegistryWrapper<Nothing, Nothing> {
        override val registry: Nothing get() = TODO("Not yet implemented")

        override fun register(owner: WitcheryContentRegistrar<Nothing, Nothing>) {
            TODO("Not yet implemented")
        }
    }

    class Entities : RegistryWrapper<ResourceLocation, EntityType<*>> {
        override val registry = object : WitcheryRegistry<ResourceLocation, EntityType<*>> {
            // A Forge entity entry found by key is re-expressed as a WrappingEntityType around its
            // entity class. A missing key or a missing class gives null.
            override fun get(key: ResourceLocation?) = ForgeRegistries.ENTITIES.getValue(key)?.entityClass?.let(::WrappingEntityType)
            // The reverse lookup goes from the value's entity class to its EntityRegistry entry,
            // then to that entry's Forge key.
            override fun getKey(value: EntityType<*>?) = ForgeRegistries.ENTITIES.getKey(EntityRegistry.getEntry(value?.entityClass))
        }

        override fun register(owner: WitcheryContentRegistrar<ResourceLocation, EntityType<*>>) {
            // Entity types are registered through Forge's entity entry registry
            WitcheryContentRegistrar(Named(ForgeRegistries.ENTITIES), null).also {
                // Each supplier casts to BuiltEntityType, so every value here must be one, or the
                // cast throws when the supplier runs.
                owner.values.forEach { (data, value) ->
                    it.set(data.registryKey) {
                        (value() as BuiltEntityType<*>).unwrap(data.registryKey)
                    }

                    // `data.update()` runs as each entry is copied, while the unwrap lambda is
                    // only passed to `set` here.
                    data.update()
                }
            }.initialize()
        }
    }

    class TileEntities : RegistryWrapper<ResourceLocation, TileEntityType<*>> {
        override val registry = object : WitcheryRegistry<ResourceLocation, TileEntityType<*>> {
            // TileEntity.REGISTRY maps names to tile entity classes. A found class is wrapped, and
            // an unknown name gives null.
            override fun get(key: ResourceLocation?) = TileEntity.REGISTRY.getObject(key)?.let(::WrappingTileEntityType)
            override fun getKey(value: TileEntityType<*>?) = value?.entityClass?.let { TileEntity.REGISTRY.getNameForObject(it) }
        }

        override fun register(owner: WitcheryContentRegistrar<ResourceLocation, TileEntityType<*>>) {
            // Unlike the Forge path, each value is built at once and its class is registered under
            // the key during this call.
            owner.values.forEach { (data, value) ->
                GameRegistry.registerTileEntity((value() as TileEntityType<*>).entityClass, data.registryKey)

                data.update()
            }
        }
    }

    class Containers : RegistryWrapper<ResourceLocation, ContainerType<*>> {
        /**
         * The getter returns the shared CONTAINER_REGISTRY, so every Containers instance sees the
         * same entries.
         */
        override val registry get() = CONTAINER_REGISTRY

        override fun register(owner: WitcheryContentRegistrar<ResourceLocation, ContainerType<*>>) {
            val map = Int2ObjectOpenHashMap<ContainerType<*>>()

            owner.values.forEach { (data, value) ->
                val type = value() as ContainerType<*>

                // The map is keyed by each type's numeric id, and a later type with the same id
                // replaces an earlier one. The GUI handler below captures this map.
                map[type.id] = type
                CONTAINER_REGISTRY[data.registryKey] = type
                data.update()
            }

            // Each `register` call adds one handler tied to the mod instance. The int id it
            // receives is looked up in `map`.
            NetworkRegistry.INSTANCE.registerGuiHandler(WitcheryResurrected.instance, object : IGuiHandler {
                override fun getClientGuiElement(id: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Any? {
                    // Only the client looks for a screen factory. An unknown id or a type without
                    // a factory yields null.
                    if (WitcheryResurrected.isClient) {
                        val type = map[id]
                        if (type != null) {
                            val factory = WitcheryResurrectedClient.getGui(type)

                            if (factory != null) {
                                return factory(type.create(player, makePos(x, y, z)))
                            }
                        }
                    }

                    return null
                }

                override fun getServerGuiElement(id: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Container? {
                    // The server creates the container for the id at the given position. An
                    // unknown id yields null.
                    return map[id]?.create(player, makePos(x, y, z))
                }

                private fun makePos(x: Int, y: Int, z: Int): BlockPos {
                    // For example, (0,0,0) gives the shared BlockPos.ORIGIN, and (1,0,0) gives a
                    // new BlockPos.
                    return if (x == 0 && y == 0 && z == 0) {
                        BlockPos.ORIGIN
                    } else {
                        BlockPos(x, y, z)
                    }
                }
            })
        }
    }

    class Dimensions : RegistryWrapper<String, WitcheryDimension> {
        override val registry = object : WitcheryRegistry<String, WitcheryDimension> {
            // If several dimension types share the name, `lastOrNull` picks the one that comes
            // last in `values()`.
            override fun get(key: String?) = key?.let { name ->
                DimensionType.values().lastOrNull { it.getName() == name }?.let(::WrappingWitcheryDimension)
            }

            override fun getKey(value: WitcheryDimension?) = value?.type?.getName()
        }

        override fun register(owner: WitcheryContentRegistrar<String, WitcheryDimension>) {
            val idModule = WitcheryConfig["dimension_ids"]

            owner.values.forEach { (data, value) ->
                val dimension = value() as WitcheryDimension

                // The id is read from the "dimension_ids" config under the registry key, with the
                // next free dimension id passed as the default. The dimension is then cast to
                // WitcheryDimensionImpl, and its type is registered with `_` plus the key as the
                // suffix and false as the last flag.
                val id = idModule.get<Int>(data.registryKey, DimensionManager.getNextFreeDimId(), ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)

                (dimension as WitcheryDimensionImpl).dimensionType = DimensionType.register(data.registryKey, "_${data.registryKey}", id, dimension.provider, false)

                // This step comes after `dimensionType` is assigned above, so that
                // `dimension.type` is available to register under that id.
                DimensionManager.registerDimension(id, dimension.type)

                data.update()
            }
        }
    }
}
