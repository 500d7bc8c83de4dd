/*
 * Projectile effect that swaps a door it hits for a rowan door; non-block hits and blocks that are
 * not doors are ignored. It finds the door's lower half and reads that half's facing. It then
 * clears both halves to air and places WitcheryBlocks.ROWAN_DOOR at the lower position with that
 * facing and the hinge flag false.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.block.BlockDoor
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemDoor
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.init.WitcheryBlocks

class ColloportusSymbolEffect : ProjectileSymbolEffect() {
    init {
        color = 0x513726
    }

    @Suppress("DEPRECATION")
    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        if (hit.field_72313_a != RayTraceResult.Type.BLOCK)
            return

        val state = world.func_180495_p(hit.func_178782_a())
        val block = state.func_177230_c()
        if (block !is BlockDoor)
            return

        // A hit on the upper half steps one block down, so the rest of the method works from the
        // lower half.
        val targetPos =
            if (state.func_177229_b(BlockDoor.field_176523_O) == BlockDoor.EnumDoorHalf.LOWER)
                hit.func_178782_a()
            else
                hit.func_178782_a().func_177977_b()

        val facing = world.func_180495_p(targetPos).func_177229_b(BlockDoor.field_176520_a)

        world.func_175698_g(targetPos)
        world.func_175698_g(targetPos.func_177984_a())

        // Only the old door's facing is passed on; no other property of its state is copied.
        ItemDoor.func_179235_a(
            world,
            targetPos,
            facing,
            WitcheryBlocks.ROWAN_DOOR,
            false
        )
    }
}
