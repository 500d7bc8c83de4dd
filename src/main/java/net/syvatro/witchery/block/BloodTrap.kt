/*
 * Default handler a trap block can run on use. A taglock kit pulls a stored user other than the
 * player out of the trap, and any other held item records the player in it.
 */
package net.syvatro.witchery.block

import net.minecraft.block.ITileEntityProvider
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumHand
import net.minecraft.util.SoundCategory
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityBloodTrap
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.util.playSoundAt
interface BloodTrap : ITileEntityProvider {
    @JvmDefault
    fun handleItem(world: World, trap: TileEntityBloodTrap?, player: EntityPlayer, hand: EnumHand): Boolean {
        if (trap != null) {
            val stack = player.func_184586_b(hand)
            if (stack.func_77973_b() is ItemTaglockKit) {
                val id = trap.popUserExcept(player)
                
                if (id == null) {
                    // A null id means no entry to hand out, so only a sound plays. Its pitch is
                    // 0.4 divided by a value from 0.8 to 1.2, giving about 0.33 to 0.5.
                    player.playSoundAt(SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 0.5f,
                            0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
                } else {
                    ItemTaglockKit.setEntityTaglock(world, player, stack, id, hand)
                }
                
                return true
            }
            
            // Recording the player falls through to false, so it never counts as handled; a null
            // trap also returns false.
            trap.storePlayer(player)
        }
        
        return false
    }
}
