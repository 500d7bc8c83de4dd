/*
 * Combines one door matching doorIngredient with one different item matching otherDoor and
 * produces result tagged with that item's registry name under "CopyOf". canCraft accepts exactly
 * one stack of each kind. It requires the disguise item's registry name to resolve in
 * RegistryWrappers.BLOCKS, and it rejects the pair when func_77969_a holds between alder and
 * other, or between other and result. craft searches only for the disguise stack and writes its
 * name onto a func_77946_l of result. The Serializer maps JSON keys "door", "disguise" and
 * "result" and sends those three values in a fixed order.
 */
package net.syvatro.witchery.recipe.crafting

import com.google.gson.JsonObject
import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.network.PacketBuffer
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.parseIngredient
import net.syvatro.witchery.util.parseStack
import net.syvatro.witchery.util.readIngredient
import net.syvatro.witchery.util.writeIngredient

class BindAlderDoorRecipe(
        id: ResourceLocation,
        private val doorIngredient: Ingredient,
        private val otherDoor: Ingredient,
        private val result: ItemStack
) : WitcheryRecipe<InventoryCrafting, BindAlderDoorRecipe>(id, WitcheryRecipeSerializers.bindDoor) {
    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        var alder = ItemStack.field_190927_a
        var other = ItemStack.field_190927_a

        for (i in 0 until inventory.func_70302_i_()) {
            val stack = inventory.func_70301_a(i)

            // doorIngredient is tested first, so a stack matching both ingredients counts only as
            // the door. The next branch repeats that exclusion.
            if (doorIngredient.test(stack)) {
                if (!alder.func_190926_b())
                    return false
                alder = stack
            } else if (otherDoor.test(stack) && !doorIngredient.test(stack)) {
                if (!other.func_190926_b())
                    return false
                // A disguise whose item's registry name has no entry in BLOCKS fails the grid.
                if (RegistryWrappers.BLOCKS[stack.func_77973_b().registryName] == null)
                    return false
                other = stack
            } else if (!stack.func_190926_b()) {
                return false
            }
        }

        // This also keeps the disguise from matching the door itself or the recipe's own result.
        return !(alder.func_190926_b() || other.func_190926_b() || alder.func_77969_a(other) || other.func_77969_a(result))
    }

    /**
     * Relies on canCraft; it takes the first stack that matches otherDoor but not doorIngredient.
     */
    override fun craft(inventory: InventoryCrafting): ItemStack {
        var other = ItemStack.field_190927_a

        for (i in 0 until inventory.func_70302_i_()) {
            val stack = inventory.func_70301_a(i)

            if (otherDoor.test(stack) && !doorIngredient.test(stack)) {
                other = stack
                break
            }
        }

        // If no such stack is found, it falls back to func_77571_b, which is field_190927_a.
        return if (other.func_190926_b()) {
            func_77571_b()
        } else {
            val stack = result.func_77946_l()
            stack.getOrCreateTag().func_74778_a("CopyOf", other.func_77973_b().registryName.toString())
            stack
        }
    }

    override fun func_77571_b() = ItemStack.field_190927_a

    /**
     * Two slots are needed, so a 1x1 grid (1 slot) is refused.
     */
    override fun func_194133_a(width: Int, height: Int) = width * height >= 2

    class Serializer : WitcheryRecipeSerializer<BindAlderDoorRecipe> {
        override fun read(id: ResourceLocation, json: JsonObject) = BindAlderDoorRecipe(
                id,
                parseIngredient(json["door"]),
                parseIngredient(json["disguise"]),
                parseStack(JsonUtils.func_152754_s(json, "result"))
        )

        /**
         * Read order must match write: door, disguise, then result.
         */
        override fun read(id: ResourceLocation, buffer: PacketBuffer): BindAlderDoorRecipe {
            val doorIngredient = buffer.readIngredient()
            val otherDoor = buffer.readIngredient()
            val result = buffer.func_150791_c()

            return BindAlderDoorRecipe(id, doorIngredient, otherDoor, result)
        }

        override fun write(buffer: PacketBuffer, recipe: BindAlderDoorRecipe) {
            buffer.writeIngredient(recipe.doorIngredient)
            buffer.writeIngredient(recipe.otherDoor)
            buffer.func_150788_a(recipe.result)
        }
    }
}
