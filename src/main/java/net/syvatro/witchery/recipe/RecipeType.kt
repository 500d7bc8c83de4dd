/*
 * Marker interface tagging recipe kinds with an IRecipe subtype; it declares no members.
 */
package net.syvatro.witchery.recipe

import net.minecraft.item.crafting.IRecipe

interface RecipeType<T : IRecipe>
