@file:JvmName("RegistryWrappersKt")

package net.syvatro.witchery.registry

import net.minecraft.inventory.ContainerType
import net.minecraft.recipe.RecipeType
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer

/**
 * The JvmName above fixes the Java class name that holds these fields.
 */
val RECIPE_SERIALIZER_REGISTRY = WitcheryIdentityRegistry<ResourceLocation, WitcheryRecipeSerializer<*>>()

val RECIPE_TYPE_REGISTRY = WitcheryIdentityRegistry<ResourceLocation, RecipeType<*>>()

internal val CONTAINER_REGISTRY = WitcheryIdentityRegistry<ResourceLocation, ContainerType<*>>()
