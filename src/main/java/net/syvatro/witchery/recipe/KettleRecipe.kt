/*
 * Defines a kettle recipe that is checked against the kettle tile entity's slots and can be loaded
 * from JSON or sent over the network. canCraft first checks the optional dimension, then pairs
 * slot stacks with the listed inputs one for one. craft needs six filled slots and lets Forge's
 * RecipeMatcher find the pairing before it hands out a copy of the result. Both methods compare
 * stacks through areStacksEqual. The nested Serializer builds instances, and its buffer read and
 * write must keep the same field order.
 */
package net.syvatro.witchery.recipe

import com.google.common.base.Predicate
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.ShapedRecipes
import net.minecraft.nbt.NBTUtil
import net.minecraft.network.PacketBuffer
import net.minecraft.util.JsonUtils
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.DimensionType
import net.minecraft.world.World
import net.minecraftforge.common.DimensionManager
import net.minecraftforge.common.util.RecipeMatcher
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.block.entity.TileEntityKettle
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.asCompoundTag
class KettleRecipe(
    id: ResourceLocation,
    private val result: ItemStack,
    val inputs: NonNullList<ItemStack>,
    val hatBonus: Int,
    val familiarPower: ResourceLocation?,
    val powerRequired: Float,
    private val dimension: DimensionType?,
    val special: Boolean
) : WitcheryRecipe<TileEntityKettle, KettleRecipe>(id, WitcheryRecipeTypes.KETTLE.serializer) {
    override fun canCraft(inventory: TileEntityKettle, world: World?): Boolean {
        // A recipe bound to a dimension fails when world is null, because the safe-call chain then
        // yields null, and null never equals the non-null dimension checked here.
        if (dimension != null && world?.provider?.dimensionType != dimension) {
            return false
        }

        // This is a working copy: each slot match removes one entry, so an input listed twice
        // needs two matching slots.
        val inputsToFind = ArrayList(inputs)

        // Scans slots 0 through 6 inclusive, which is seven slots. The first slot that matches
        // nothing ends the scan: an empty slot succeeds only if every input was used, and an
        // occupied one fails. Example: inputs A,B with slots A,B,empty gives true; slots A,empty,B
        // stops at slot 1 with B still left, giving false.
        for (j in 0..6) {
            val stack = inventory.getStackInSlot(j)
            var foundOne = false

            for (i in inputsToFind.indices) {
                val input = inputsToFind[i]

                if (areStacksEqual(input, stack)) {
                    // The break right after the removal keeps the index loop from reading the
                    // shifted list.
                    inputsToFind.removeAt(i)
                    foundOne = true

                    break
                }
            }

            if (foundOne)
                continue

            return if (stack.isEmpty)
                inputsToFind.isEmpty()
            else
                false
        }

        // This is reached only when all seven slots matched some input.
        return inputsToFind.isEmpty()
    }

    override fun craft(inventory: TileEntityKettle): ItemStack {
        val found = ArrayList<ItemStack>()

        // Every one of the first six slots has to hold an ingredient
        for (i in 0 until 6) {
            val stack = inventory.getStackInSlot(i)
            if (stack.isEmpty)
                return ItemStack.EMPTY

            found.add(stack)
        }

        // Each input becomes a predicate, and a null stack is treated as empty.
        val destination = inputs.map({ input ->
            Predicate<ItemStack> {
                areStacksEqual(input, it ?: ItemStack.EMPTY)
            }
        })

        // RecipeMatcher returns null when no one-to-one pairing of the six stacks with the inputs
        // exists, so the order of slots does not matter.
        if (RecipeMatcher.findMatches(found, destination) == null) {
            return ItemStack.EMPTY
        }

        // A copy lets the caller change or consume the stack without altering the recipe's stored
        // result.
        return result.copy()
    }

    /**
     * The item must match with damage ignored. The NBT check passes when the input has no tag;
     * otherwise the input's tags must be present and equal in the stack, which may carry extra
     * tags.
     */
    fun areStacksEqual(input: ItemStack, stack: ItemStack): Boolean =
        input.isItemEqualIgnoreDurability(stack) && NBTUtil.areNBTEquals(
            input.tagCompound,
            stack.tagCompound,
            true
        )

    /**
     * Kettle recipes have no crafting grid, so any size is accepted.
     */
    override fun canFit(width: Int, height: Int): Boolean = true

    override fun getRecipeOutput(): ItemStack = result

    class Serializer : WitcheryRecipeSerializer<KettleRecipe> {
        override val type get() = WitcheryRecipeTypes.KETTLE
        override fun read(
            id: ResourceLocation,
            json: JsonObject
        ): KettleRecipe {
            val result = ShapedRecipes.deserializeItem(json.getAsJsonObject("result"), true)
            // Missing optional keys fall back to 0, 0f, no familiar, no dimension and false.
            val hatBonus = json.get("hat_bonus")?.asInt ?: 0

            val powerRequired = json.get("power_required")?.asFloat ?: 0f
            val ingredients = json.getAsJsonArray("ingredients")
            val inputs = NonNullList.create<ItemStack>()

            for (ingredient in ingredients) {
                inputs.add(deserializeItem(ingredient))
            }

            val familiar = json.get("familiar_power")?.asString
            val dimension = json.get("dimension")
            // A name missing from DIMENSION_MAP also gives null, which leaves the recipe usable in
            // any dimension.
            val dimensionType = if (dimension != null) {
                WitcheryResurrected.DIMENSION_MAP[dimension.asString]
            } else {
                null
            }
            val special = json.get("special")?.asBoolean ?: false

            return KettleRecipe(
                id,
                result,
                inputs,
                hatBonus,
                familiar?.let(::ResourceLocation),
                powerRequired,
                dimensionType,
                special
            )
        }

        /**
         * Accepts a bare item id string, or an object with item, optional data metadata (default
         * 0) and optional nbt. An unregistered item or any other JSON shape yields an empty stack,
         * while an object without item makes JsonUtils throw.
         */
        private fun deserializeItem(element: JsonElement): ItemStack {
            if (element.isJsonPrimitive) {
                val item = RegistryWrappers.ITEMS[ResourceLocation(element.asString)]

                return if (item != null) {
                    ItemStack(item)
                } else {
                    ItemStack.EMPTY
                }
            }
            if (element.isJsonObject) {
                val json = element.asJsonObject

                val item = RegistryWrappers.ITEMS[ResourceLocation(JsonUtils.getString(json, "item"))]

                if (item != null) {
                    val stack = ItemStack(item, 1, JsonUtils.getInt(json, "data", 0))
                    val nbt = json.get("nbt")

                    if (nbt != null) {
                        stack.tagCompound = nbt.asCompoundTag
                    }

                    return stack
                }
            }
            return ItemStack.EMPTY
        }

        /**
         * Fields must be read in exactly the order write emits them: result, input count and
         * inputs, hat bonus, flagged familiar, power, flagged dimension id, then special.
         */
        override fun read(
            id: ResourceLocation,
            buffer: PacketBuffer
        ): KettleRecipe {
            val result = buffer.readItemStack()

            val inputs = Array(
                buffer.readVarInt()
            ) { buffer.readItemStack() }.toCollection(NonNullList.create())

            val hatBonus = buffer.readVarInt()
            // The boolean flag tells whether the optional value follows.
            val familiarPower = if (buffer.readBoolean()) buffer.readResourceLocation() else null

            val powerRequired = buffer.readFloat()
            // Dimensions travel as numeric ids and are mapped back through Forge's
            // DimensionManager.
            val dimension = if (buffer.readBoolean()) DimensionManager.getProviderType(buffer.readVarInt()) else null
            val special = buffer.readBoolean()

            return KettleRecipe(
                id,
                result,
                inputs,
                hatBonus,
                familiarPower,
                powerRequired,
                dimension,
                special
            )
        }

        override fun write(
            buffer: PacketBuffer,
            recipe: KettleRecipe
        ) {
            buffer.writeItemStack(recipe.result)

            buffer.writeVarInt(recipe.inputs.size)

            for (input in recipe.inputs) {
                buffer.writeItemStack(input)
            }

            buffer.writeVarInt(recipe.hatBonus)
            if (recipe.familiarPower == null) {
                buffer.writeBoolean(false)
            } else {
                buffer.writeBoolean(true)
                buffer.writeResourceLocation(recipe.familiarPower)
            }

            buffer.writeFloat(recipe.powerRequired)

            if (recipe.dimension == null) {
                buffer.writeBoolean(false)
            } else {
                buffer.writeBoolean(true)
                buffer.writeVarInt(recipe.dimension.id)
            }

            buffer.writeBoolean(recipe.special)
        }
    }
}
