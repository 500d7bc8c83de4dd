/*
 * Item that, when used on a vanilla cauldron on the server, swaps that block for
 * WitcheryBlocks.CAULDRON and pours the old water level into the new tile entity as water. It then
 * takes one paste from the hand, unless the player's field_75098_d capability flag is set. Finally
 * it plays two sounds, each followed by a particle burst at the block's top centre.
 */
package net.syvatro.witchery.item

import net.minecraft.block.BlockCauldron
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fluids.FluidStack
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.addNewParticles
class ItemAnointingPaste : Item() {
    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }

    override fun func_180614_a(
        player: EntityPlayer,
        world: World,
        pos: BlockPos,
        hand: EnumHand,
        facing: EnumFacing,
        hitX: Float,
        hitY: Float,
        hitZ: Float
    ): EnumActionResult {
        // Only the server changes blocks; on the client the method does nothing and falls through
        // to PASS.
        if (!world.field_72995_K) {
            val state = world.func_180495_p(pos)

            when (state.func_177230_c()) {
                // Any other block falls through the when with no effect. The rest runs only if the
                // block replacement succeeds.
                Blocks.field_150383_bp -> if (world.func_175656_a(pos, WitcheryBlocks.CAULDRON.func_176223_P())) {
                    // The level is read from state, which was captured before replacement, so the
                    // old water amount survives the swap.
                    val cauldron = WitcheryTileEntities.CAULDRON.getAt(world, pos)

                    // Each water level is a bucket's worth (1000 mB), so a full cauldron gives 3000.
                    cauldron?.fill(FluidStack(FluidRegistry.WATER, state.func_177229_b(BlockCauldron.field_176591_a) * 1000), true)
                    
                    // The stack shrinks by one only when the field_75098_d flag on the player's
                    // capabilities is false.
                    if (!player.field_71075_bZ.field_75098_d)
                        player.func_184586_b(hand).func_190918_g(1)
                    
                    // Pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1). For example, r = 0 gives
                    // 0.5, and r near 1 gives about 0.333.
                    world.func_184148_a(null, pos.func_177958_n() + 0.5, pos.func_177956_o().toDouble(), pos.func_177952_p() + 0.5, SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
                    world.addNewParticles(EnumParticleTypes.SPELL_INSTANT, pos.func_177958_n() + 0.5, pos.func_177956_o().toDouble(), pos.func_177952_p() + 0.5)

                    world.func_184148_a(null, pos.func_177958_n() + 0.5, pos.func_177956_o().toDouble(), pos.func_177952_p() + 0.5, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
                    world.addNewParticles(EnumParticleTypes.EXPLOSION_LARGE, pos.func_177958_n() + 0.5, pos.func_177956_o().toDouble(), pos.func_177952_p() + 0.5)
                }
            }
        }

        // PASS is returned even after a successful conversion.
        return EnumActionResult.PASS
    }
}
