/*
 * Binds a taglock on the summoned stack to the living entity nearest the ritual position, and
 * players take precedence over other mobs. The search box reaches radius blocks out on x and z and
 * one block up. Within it, the entity with the smallest squared distance to the position wins, and
 * ItemTaglockKit writes it onto the stack.
 */
package net.syvatro.witchery.rite.sacrifice

import com.google.gson.JsonObject
import kotlin.jvm.JvmField
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.item.ItemTaglockKit

class EntityBindingItemAction(private val radius: Int) : ItemRiteSacrifice.SummonedItemAction() {
    override fun invoke(stack: ItemStack, world: World, position: BlockPos, ritual: TileEntityCircle.ActivatedRitual): Boolean {
        var bound: EntityLivingBase? = null
        
        // For radius 4 at position (10, 64, 10), the box spans x and z from 6 to 14 and y from 64
        // to 65.
        val bb = AxisAlignedBB(position.add(-radius, 0, -radius), position.add(radius, 1, radius))
        
        // Search players
        for (player in world.getEntitiesWithinAABB(EntityPlayer::class.java, bb)) {
            // The strict less-than keeps the earlier entity when two are equally close.
            if (bound == null || player.getDistanceSq(position) < bound.getDistanceSq(position)) {
                bound = player
            }
        }
    
        // Search other living entities
        if (bound == null) {
            for (entity in world.getEntitiesWithinAABB(EntityLiving::class.java, bb)) {
                if (bound == null || entity.getDistanceSq(position) < bound.getDistanceSq(position)) {
                    bound = entity
                }
            }
        }
        
        if (bound != null) {
            ItemTaglockKit.setEntityTaglock(stack, null, bound, false, 0)
            return true
        }
    
        // False means no entity was found and the stack was left untouched.
        return false
    }
    
    companion object {
        /**
         * radius defaults to 4 when the JSON omits it.
         */
        @JvmField
        val DESERIALIZER: (JsonObject) -> EntityBindingItemAction = {
            EntityBindingItemAction(JsonUtils.getInt(it, "radius", 4))
        }
    }
}
