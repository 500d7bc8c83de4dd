/*
 * Registers the mod's custom recipe serializers through the recipe-serializer registry wrapper,
 * one delegated property per serializer. Each property passes register a string name and a lambda
 * that builds the serializer, so the inherited register logic decides when construction happens.
 * The object holds no other state, and @JvmStatic also exposes each property to Java callers as a
 * static getter.
 */
package net.syvatro.witchery.init.data.recipes

import net.syvatro.witchery.recipe.BrazierDrainGrowthRecipe
import net.syvatro.witchery.recipe.ShapedPotionRecipe
import net.syvatro.witchery.recipe.ShapelessPotionRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.recipe.brazier.BrazierEffectRecipe
import net.syvatro.witchery.recipe.brazier.BrazierGraveyardMistRecipe
import net.syvatro.witchery.recipe.brazier.BrazierRecipe
import net.syvatro.witchery.recipe.brazier.BrazierSummoningRecipe
import net.syvatro.witchery.recipe.crafting.AddPotionsRecipe
import net.syvatro.witchery.recipe.crafting.BindAlderDoorRecipe
import net.syvatro.witchery.recipe.crafting.BindTaglockRecipe
import net.syvatro.witchery.recipe.crafting.CopyBiomeRecipe
import net.syvatro.witchery.recipe.crafting.ImpregnatedLeatherRepairRecipe
import net.syvatro.witchery.recipe.crafting.ItemDyeRecipe
import net.syvatro.witchery.recipe.crafting.RepairEndlessWaterRecipe
import net.syvatro.witchery.recipe.crafting.UpdateKeyringRecipe
import net.syvatro.witchery.recipe.crafting.UpdateVampireBookRecipe
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * The type argument WitcheryRecipeSerializer<*> lets one initializer hold serializers for
 * unrelated recipe types.
 */
object WitcheryRecipeSerializers : WitcheryNamespacedInitializer<WitcheryRecipeSerializer<*>>(RegistryWrappers.RECIPE_SERIALIZERS) {
    /**
     * The string, not the property name, is the registered name, so changing a string changes the
     * id that recipe data must reference, while renaming a property only affects code.
     */
    @JvmStatic val bindTaglock by register("bind_taglock") { BindTaglockRecipe.Serializer() }
    @JvmStatic val addPotions by register("add_potions") { AddPotionsRecipe.Serializer() }
    @JvmStatic val impregnatedLeatherRepair by register("impregnated_leather_repair") { ImpregnatedLeatherRepairRecipe.Serializer() }
    /**
     * The property name and the registered name differ here: updateVampireBook is registered as
     * update_immortals_observations_book.
     */
    @JvmStatic val updateVampireBook by register("update_immortals_observations_book") { UpdateVampireBookRecipe.Serializer() }
    @JvmStatic val itemDye by register("item_dye") { ItemDyeRecipe.Serializer() }
    @JvmStatic val copyBiome by register("copy_biome") { CopyBiomeRecipe.Serializer() }
    @JvmStatic val updateKeyring by register("update_keyring") { UpdateKeyringRecipe.Serializer() }
    @JvmStatic val repairEndlessWater by register("repair_endless_water") { RepairEndlessWaterRecipe.Serializer() }
    @JvmStatic val bindDoor by register("bind_door") { BindAlderDoorRecipe.Serializer() }
    @JvmStatic val brazierEntitySummoning by register("brazier_entity_summoning") { BrazierSummoningRecipe.Serializer() }
    /**
     * Brazier recipes that need no dedicated Serializer class share
     * BrazierRecipe.SimpleSerializer, which receives the recipe constructor as a reference.
     */
    @JvmStatic val brazierGraveyardMist by register("brazier_graveyard_mist") { BrazierRecipe.SimpleSerializer(::BrazierGraveyardMistRecipe) }
    @JvmStatic val brazierEffect by register("brazier_effect") { BrazierEffectRecipe.Serializer() }
    @JvmStatic val brazierDrainGrowth by register("brazier_drain_growth") { BrazierRecipe.SimpleSerializer(::BrazierDrainGrowthRecipe) }
    /**
     * Upper-case property names here and on the next line behave like the camel-case ones above;
     * only the accessor name differs.
     */
    @JvmStatic val SHAPED_POTION_CRAFTING by register("shaped_potion_crafting") { ShapedPotionRecipe.Serializer() }
    @JvmStatic val SHAPELESS_POTION_CRAFTING by register("shapeless_potion_crafting") { ShapelessPotionRecipe.Serializer() }
}
