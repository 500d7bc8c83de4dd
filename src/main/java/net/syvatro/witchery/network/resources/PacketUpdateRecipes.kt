/*
 * Carries the server's recipe collection to the client and installs it there. write sends a flag
 * taken from the sender's compatibility mode, then, only when that flag is false, a count followed
 * by each recipe through writeRecipe; read mirrors this through readRecipe. The buffer constructor
 * decodes at once, so a received packet is complete before apply runs. apply, skipped in
 * compatibility mode or when nothing was decoded, gives the recipes to the world's recipe manager,
 * reloads recipes and, when JEI is loaded and its config entry allows it, reloads the JEI plugin.
 */
package net.syvatro.witchery.network.resources

import com.google.gson.reflect.TypeToken
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.integration.IntegrationManager
import net.syvatro.witchery.integration.jei.JeiWitcheryPlugin
import net.syvatro.witchery.network.WitcheryNetworkPacket
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.registry.RECIPE_SERIALIZER_REGISTRY
import net.syvatro.witchery.util.recipeManager

class PacketUpdateRecipes: WitcheryNetworkPacket {
    constructor(buffer: PacketBuffer) : this() {
        read(buffer)
    }

    /**
     * Stays unset when the received flag is true, which is why apply checks isInitialized before
     * reading it.
     */
    private lateinit var recipes: Collection<WitcheryRecipe<*, *>>

    constructor()

    constructor(
        serverRecipes: Collection<WitcheryRecipe<*, *>>
    ) {
        recipes = serverRecipes
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun<T: WitcheryRecipe<*, *>> writeRecipe(recipe: T, buffer: PacketBuffer) {
            // Each recipe is sent as the serializer's registry id, then the recipe id, then the
            // serializer's own payload; readRecipe reads the same three parts in that order.
            buffer.writeVarInt(RECIPE_SERIALIZER_REGISTRY.getId(recipe.serializer))
            buffer.writeResourceLocation(recipe.id)
            (recipe.serializer as WitcheryRecipeSerializer<T>).write(buffer, recipe)
        }

        fun readRecipe(buffer: PacketBuffer): WitcheryRecipe<*, *> {
            val serializerId = buffer.readVarInt()
            val id = buffer.readResourceLocation()
            // The id is resolved in the local registry, and !! throws if no serializer is
            // registered under it on this side.
            return RECIPE_SERIALIZER_REGISTRY.getValue(serializerId)!!.read(id, buffer) as WitcheryRecipe<*, *>
        }
    }

    override fun read(buffer: PacketBuffer) {
        // When this flag is true the sender wrote nothing more, so no recipe bytes follow it.
        val compatibility = buffer.readBoolean()

        if (!compatibility) {
            // List(n) calls readRecipe n times in order, each call consuming one recipe's bytes; a
            // count of 0 gives an empty list.
            recipes = List(buffer.readVarInt()) {
                readRecipe(buffer)
            }
        }
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeBoolean(WitcheryResurrected.isInCompatibilityMode)

        if (!WitcheryResurrected.isInCompatibilityMode) {
            buffer.writeVarInt(recipes.size)

            for (it in recipes) {
                writeRecipe(it, buffer)
            }
        }
    }

    override fun apply(player: EntityPlayer) {
        if (!WitcheryResurrected.isInCompatibilityMode && ::recipes.isInitialized) {
            val recipeManager = player.world.recipeManager
            val providedRecipes = recipes
            recipeManager.deserializeRecipes(providedRecipes)

            WitcheryResurrected.reloadRecipes()

            // The config lookup defaults to true, so JEI is reloaded unless the "jei" entry is set
            // to false.
            if (Loader.isModLoaded("jei")) {
                if (IntegrationManager.CONFIG_MODULE.get("jei", true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)) {
                    JeiWitcheryPlugin.reload()
                }
            }
        }
    }
}
