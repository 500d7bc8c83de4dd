/*
 * Declares the mod's own identity registries for recipe serializers, recipe types and container
 * types as single shared top-level instances.
 */
@file:JvmName("RegistryWrappersKt")

package net.syvatro.witchery.util

import net.minecraft.inventory.ContainerType
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.recipe.WitcheryRecipeType

public val RECIPE_SERIALIZER_REGISTRY: WitcheryIdentityRegistry<ResourceLocation, WitcheryRecipeSerializer<*>> = WitcheryIdentityRegistry()

@JvmField
internal val RECIPE_TYPE_REGISTRY: WitcheryIdentityRegistry<ResourceLocation, WitcheryRecipeType<*>> = WitcheryIdentityRegistry()

@JvmField
internal val CONTAINER_REGISTRY: WitcheryIdentityRegistry<ResourceLocation, ContainerType<*>> = WitcheryIdentityRegistry()
