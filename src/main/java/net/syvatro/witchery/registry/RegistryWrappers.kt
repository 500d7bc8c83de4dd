/*
 * Central list of registry wrappers, one per kind of game content, exposed to Java as static
 * fields through @JvmField. Seven of them wrap a Forge registry through RegistryWrapper.Forge.
 * Fluids, villager professions, entities, tile entities, containers and dimensions use dedicated
 * RegistryWrapper subclasses. Recipe serializers and recipe types are backed by the mod's own
 * identity registries: the first is used as is, and the second goes through wrap.
 */
package net.syvatro.witchery.registry

import kotlin.jvm.JvmField

import net.minecraft.block.Block
import net.minecraft.enchantment.Enchantment
import net.minecraft.entity.EntityType
import net.minecraft.inventory.ContainerType
import net.minecraft.item.Item
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionType
import net.minecraft.tileentity.TileEntityType
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundEvent
import net.minecraft.world.biome.Biome
import net.minecraftforge.fluids.Fluid
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.minecraftforge.fml.common.registry.VillagerRegistry
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.recipe.WitcheryRecipeType
import net.syvatro.witchery.world.dimension.WitcheryDimension

object RegistryWrappers {
    @JvmField
    val BLOCKS: RegistryWrapper<ResourceLocation, Block> = RegistryWrapper.Forge(ForgeRegistries.BLOCKS)

    /**
     * Unlike blocks and items, fluids get a wrapper built with no Forge registry argument.
     */
    @JvmField
    val FLUIDS: RegistryWrapper<ResourceLocation, Fluid> = RegistryWrapper.Fluids()

    @JvmField
    val ITEMS: RegistryWrapper<ResourceLocation, Item> = RegistryWrapper.Forge(ForgeRegistries.ITEMS)

    @JvmField
    val BIOMES: RegistryWrapper<ResourceLocation, Biome> = RegistryWrapper.Forge(ForgeRegistries.BIOMES)

    @JvmField
    val POTION_EFFECTS: RegistryWrapper<ResourceLocation, Potion> = RegistryWrapper.Forge(ForgeRegistries.POTIONS)

    @JvmField
    val POTION_TYPES: RegistryWrapper<ResourceLocation, PotionType> = RegistryWrapper.Forge(ForgeRegistries.POTION_TYPES)

    @JvmField
    val SOUND_EVENTS: RegistryWrapper<ResourceLocation, SoundEvent> = RegistryWrapper.Forge(ForgeRegistries.SOUND_EVENTS)

    @JvmField
    val ENCHANTMENTS: RegistryWrapper<ResourceLocation, Enchantment> = RegistryWrapper.Forge(ForgeRegistries.ENCHANTMENTS)

    /**
     * Villager professions still take the Forge registry, but through their own wrapper subclass.
     */
    @JvmField
    val VILLAGER_PROFESSIONS: RegistryWrapper<ResourceLocation, VillagerRegistry.VillagerProfession> = RegistryWrapper.VillagerProfessions(ForgeRegistries.VILLAGER_PROFESSIONS)

    @JvmField
    val ENTITIES: RegistryWrapper<ResourceLocation, EntityType<*>> = RegistryWrapper.Entities()

    @JvmField
    val TILE_ENTITIES: RegistryWrapper<ResourceLocation, TileEntityType<*>> = RegistryWrapper.TileEntities()

    @JvmField
    val CONTAINERS: RegistryWrapper<ResourceLocation, ContainerType<*>> = RegistryWrapper.Containers()

    /**
     * This is the only wrapper keyed by String rather than ResourceLocation.
     */
    @Deprecated("Dimensions should not be abstracted, they vary too much for one single abstraction.")
    @JvmField
    val DIMENSIONS: RegistryWrapper<String, WitcheryDimension> = RegistryWrapper.Dimensions()

    /**
     * The registry object itself is assigned here rather than a wrap() result. This type-checks
     * only because WitcheryIdentityRegistry is usable as a RegistryWrapper.
     */
    @JvmField
    val RECIPE_SERIALIZERS: RegistryWrapper<ResourceLocation, WitcheryRecipeSerializer<*>> = RECIPE_SERIALIZER_REGISTRY

    /**
     * Recipe types go through wrap(), so they get the deferred registration described there,
     * unlike the recipe serializers above.
     */
    @JvmField
    val RECIPE_TYPES: RegistryWrapper<ResourceLocation, WitcheryRecipeType<*>> = wrap(RECIPE_TYPE_REGISTRY)

    /**
     * Wrappers made here do not register immediately. They queue their registrar for the deferred
     * registration that init drains.
     */
    @JvmStatic
    fun <K, V : Any> wrap(registry: WitcheryRegistry<K, V>): RegistryWrapper<K, V> = RegistryWrapper.Deferred(registry)
}
