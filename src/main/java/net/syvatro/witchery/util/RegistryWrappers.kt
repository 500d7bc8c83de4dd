/*
 * Provides one shared RegistryWrapper per kind of game content. Each is keyed by ResourceLocation,
 * except dimensions, which are keyed by String. Most entries wrap the matching Forge registry
 * through RegistryWrapper.Forge, and villager professions go through RegistryWrapper.Named.
 * Fluids, entities, tile entities, containers and dimensions use dedicated wrapper types built
 * without an argument. Recipe types and serializers instead wrap the mod's own identity registries
 * through wrap, so registering through them is deferred.
 */
package net.syvatro.witchery.util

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
    public val BLOCKS: RegistryWrapper<ResourceLocation, Block> = RegistryWrapper.Forge(ForgeRegistries.BLOCKS)

    @JvmField
    public val FLUIDS: RegistryWrapper<ResourceLocation, Fluid> = RegistryWrapper.Fluids()

    @JvmField
    public val ITEMS: RegistryWrapper<ResourceLocation, Item> = RegistryWrapper.Forge(ForgeRegistries.ITEMS)

    @JvmField
    public val BIOMES: RegistryWrapper<ResourceLocation, Biome> = RegistryWrapper.Forge(ForgeRegistries.BIOMES)

    @JvmField
    public val POTION_EFFECTS: RegistryWrapper<ResourceLocation, Potion> = RegistryWrapper.Forge(ForgeRegistries.POTIONS)

    @JvmField
    public val POTION_TYPES: RegistryWrapper<ResourceLocation, PotionType> = RegistryWrapper.Forge(ForgeRegistries.POTION_TYPES)

    @JvmField
    public val SOUND_EVENTS: RegistryWrapper<ResourceLocation, SoundEvent> = RegistryWrapper.Forge(ForgeRegistries.SOUND_EVENTS)

    @JvmField
    public val ENCHANTMENTS: RegistryWrapper<ResourceLocation, Enchantment> = RegistryWrapper.Forge(ForgeRegistries.ENCHANTMENTS)

    @JvmField
    public val VILLAGER_PROFESSIONS: RegistryWrapper<ResourceLocation, VillagerRegistry.VillagerProfession> = RegistryWrapper.Named(ForgeRegistries.VILLAGER_PROFESSIONS)

    @JvmField
    public val ENTITIES: RegistryWrapper<ResourceLocation, EntityType<*>> = RegistryWrapper.Entities()

    @JvmField
    public val TILE_ENTITIES: RegistryWrapper<ResourceLocation, TileEntityType<*>> = RegistryWrapper.TileEntities()

    @JvmField
    public val CONTAINERS: RegistryWrapper<ResourceLocation, ContainerType<*>> = RegistryWrapper.Containers()

    @JvmField
    public val DIMENSIONS: RegistryWrapper<String, WitcheryDimension> = RegistryWrapper.Dimensions()

    /**
     * Wraps the shared internal RECIPE_TYPE_REGISTRY itself, so entries registered through this
     * wrapper land in that same registry instance.
     */
    @JvmField
    public val RECIPE_TYPES: RegistryWrapper<ResourceLocation, WitcheryRecipeType<*>> = RECIPE_TYPE_REGISTRY.wrap()

    @JvmField
    public val RECIPE_SERIALIZERS: RegistryWrapper<ResourceLocation, WitcheryRecipeSerializer<*>> = RECIPE_SERIALIZER_REGISTRY.wrap()

    @JvmStatic
    public fun <K : Any, V> WitcherySimpleRegistry<K, V>.wrap(): RegistryWrapper<K, V> = SimpleRegistryWrapper(this)
}
