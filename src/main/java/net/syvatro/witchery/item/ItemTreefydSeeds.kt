/*
 * Plants a treefyd on top of the clicked block. Only an upward click is accepted, on a spot where
 * tall grass can stay and that is not solid. The server then places grass there and spawns a
 * persistent EntityTreefyd owned by the player, with sound and particles. One seed is taken on
 * both sides unless the player is in creative mode.
 */
package net.syvatro.witchery.item

import net.minecraft.block.BlockTallGrass
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityTreefyd
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.addNewParticles
class ItemTreefydSeeds : Item() {
    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }

    override fun func_180614_a(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        // Clicks on any other side fail outright, so nothing is planted on walls or ceilings.
        if (facing != EnumFacing.UP) return EnumActionResult.FAIL
        val top = pos.func_177984_a()
        val state = world.func_180495_p(top)
        val material = state.func_185904_a()

        // Tall grass must be able to stay at that spot, so only ground that suits it can take a
        // treefyd. Any other ground gives PASS and keeps the seed.
        if (!Blocks.field_150329_H.func_180671_f(world, top, state)) return EnumActionResult.PASS
        if (material.func_76220_a()) return EnumActionResult.PASS
        if (!world.field_72995_K) {
            val grass = Blocks.field_150329_H
            world.func_180501_a(top, grass.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.GRASS), 3)

            val entity = EntityTreefyd(world)
            // Adding 0.5 centres the entity on the block's x and z: block x 10 puts it at 10.5.
            entity.func_70012_b(top.func_177958_n() + 0.5, top.func_177956_o().toDouble(), top.func_177952_p() + 0.5, 0f, 0f)
            entity.func_180482_a(world.func_175649_E(entity.func_180425_c()), null)
            entity.func_110163_bv()
            entity.ownerId = player.func_110124_au()

            world.func_72838_d(entity)
            entity.func_184185_a(SoundEvents.field_187795_eZ, 0.5f, 0.4f / (entity.field_70170_p.field_73012_v.nextFloat() * 0.4f + 0.8f))

            world.addNewParticles(EnumParticleTypes.SLIME, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, height = 2.0)
            world.addNewParticles(EnumParticleTypes.EXPLOSION_NORMAL, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, height = 2.0)
        }

        if (!player.field_71075_bZ.field_75098_d) {
            player.func_184586_b(hand).func_190918_g(1)
        }
        return EnumActionResult.SUCCESS
    }
}
