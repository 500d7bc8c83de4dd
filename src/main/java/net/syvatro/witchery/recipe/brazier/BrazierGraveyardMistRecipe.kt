package net.syvatro.witchery.recipe.brazier

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.crafting.Ingredient
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.network.PacketAddGraveyardMist
import net.syvatro.witchery.network.WitcheryNetworkChannel

class BrazierGraveyardMistRecipe(id: ResourceLocation, inputs: NonNullList<Ingredient>, burnTime: Int, needsPower: Boolean, hidden: Boolean) : BrazierRecipe(id, WitcheryRecipeSerializers.brazierGraveyardMist, inputs, burnTime, needsPower, hidden) {
    /**
     * The player must be a server-side EntityPlayerMP or the cast throws. The player's position is
     * sent here, and no position on removal.
     */
    override fun addPlayer(player: EntityPlayer) {
        WitcheryNetworkChannel.sendTo(PacketAddGraveyardMist(player.func_180425_c()), player as EntityPlayerMP)
    }

    override fun removePlayer(player: EntityPlayer) {
        WitcheryNetworkChannel.sendTo(PacketAddGraveyardMist(null), player as EntityPlayerMP)
    }
}
