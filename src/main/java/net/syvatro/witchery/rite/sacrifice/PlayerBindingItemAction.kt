/*
 * Stores on the summoned stack the unique id of the player nearest the ritual position. The search
 * box reaches radius blocks out horizontally and one block up. When no player is inside, the
 * action fails without changing the stack.
 */
package net.syvatro.witchery.rite.sacrifice

import com.google.gson.JsonObject
import kotlin.jvm.JvmField
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.util.getOrCreateTag
class PlayerBindingItemAction(private val radius: Int) : ItemRiteSacrifice.SummonedItemAction() {
    override fun invoke(stack: ItemStack, world: World, position: BlockPos, ritual: TileEntityCircle.ActivatedRitual): Boolean {
        var bestPlayer: EntityPlayer? = null
        
        for (player in world.getEntitiesWithinAABB(EntityPlayer::class.java, AxisAlignedBB(position.add(-radius, 0, -radius), position.add(radius, 1, radius)))) {
            // Squared distance to the position decides the winner, and ties keep the earlier
            // player.
            if (bestPlayer == null || player.getDistanceSq(position) < bestPlayer.getDistanceSq(position)) {
                bestPlayer = player
            }
        }
        
        if (bestPlayer == null) {
            return false
        }
        
        // The id goes under "BoundPlayer" in the tag returned by getOrCreateTag.
        stack.getOrCreateTag().setUniqueId("BoundPlayer", bestPlayer.uniqueID)
        
        return true
    }
    
    companion object {
        /**
         * radius defaults to 4 when the JSON has no "radius" value.
         */
        @JvmField
        val DESERIALIZER: (JsonObject) -> PlayerBindingItemAction = {
            PlayerBindingItemAction(JsonUtils.getInt(it, "radius", 4))
        }
    }
}
