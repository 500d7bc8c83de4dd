/*
 * Toggles a door struck by the spell. It switches to the lower half and sets the upper half's
 * POWERED flag from redstone power at either half. It then flips OPEN on the lower half and plays
 * an open or close event.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.block.BlockDoor
import net.minecraft.block.material.Material
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect

class AlohomoraSymbolEffect : ProjectileSymbolEffect() {
    init {
        color = 0x513726
        size = 0.5f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        if (hit.typeOfHit == RayTraceResult.Type.BLOCK) {
            var pos = hit.blockPos
            var block = world.getBlockState(pos)
            // Any block that is not a door ends the effect without changes.
            if (block.block !is BlockDoor) return
            val upper = if (block.getValue(BlockDoor.HALF) == BlockDoor.EnumDoorHalf.UPPER) //check to see if we have the upper door, currently just sets to lower
            {
                val temp = pos
                pos = pos.down()
                block = world.getBlockState(pos)

                temp
            } else {
                pos.up()
            }

            // By this point pos and block refer to the lower half, so OPEN is read from and
            // written to the lower half.
            val open = !block.getValue(BlockDoor.OPEN)

            world.setBlockState(upper,
                    world.getBlockState(upper).withProperty(BlockDoor.POWERED, world.isBlockPowered(pos) || world.isBlockPowered(upper)), 2)
            // Flag 2 sends the change to clients without a neighbour block update.
            world.setBlockState(pos, block.withProperty(BlockDoor.OPEN, open), 2)
            world.markBlockRangeForRenderUpdate(pos, pos)
            // The event id depends on whether the door is now opening and whether its material is
            // iron.
            world.playEvent(if (open)
                if (block.material === Material.IRON) 1005 else 1006
            else
                if (block.material === Material.IRON) 1011 else 1012, pos, 0)
        }
    }
}
