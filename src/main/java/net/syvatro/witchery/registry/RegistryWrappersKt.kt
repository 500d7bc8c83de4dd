/*
 * Top-level identity registries shared by the registry package. The explicit file name keeps the
 * Java class RegistryWrappersKt instead of the default RegistryWrappersKtKt.
 */
@file:JvmName("RegistryWrappersKt")

package net.syvatro.witchery.registry

import net.minecraft.inventory.ContainerType
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.recipe.WitcheryRecipeType

val RECIPE_SERIALIZER_REGISTRY = WitcheryIdentityRegistry<ResourceLocation, WitcheryRecipeSerializer<*>>()

val RECIPE_TYPE_REGISTRY = WitcheryIdentityRegistry<ResourceLocation, WitcheryRecipeType<*>>()

/**
 * Marked internal, so only this module can reach it directly.
 */
internal val CONTAINER_REGISTRY = WitcheryIdentityRegistry<ResourceLocation, ContainerType<*>>()
