/*
 * Places a two-block coffin the way a bed is placed. Only an UP face is accepted; the target moves
 * up one when the clicked block fails func_176200_f. A second spot is taken one step in the
 * direction func_174811_aO returns. Both spots must pass func_175151_a for the player, be free,
 * and rest on blocks whose top side is solid. Then FOOT goes at pos and HEAD at the second spot. A
 * sound plays, func_175722_b runs for both spots, the criteria trigger fires for EntityPlayerMP
 * and the stack shrinks by one.
 */
package net.syvatro.witchery.item;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.BlockCoffin;

public class ItemCoffin extends ItemBlock {
    public ItemCoffin(Block block) {
        super(block);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // When field_72995_K is true it returns SUCCESS at once and places nothing.
        if (world.field_72995_K) {
            return EnumActionResult.SUCCESS;
        } else if (facing != EnumFacing.UP) {
            return EnumActionResult.FAIL;
        } else {
            IBlockState iblockstate = world.func_180495_p(pos);
            Block block = iblockstate.func_177230_c();
            boolean canReplacePos = block.func_176200_f(world, pos);

            // A replaceable clicked block is itself taken over; otherwise the coffin sits on top
            // of it.
            if (!canReplacePos) {
                pos = pos.func_177984_a();
            }

            EnumFacing enumfacing = player.func_174811_aO();
            // Example: if func_174811_aO gives NORTH, blockpos is the block just north of pos, so
            // HEAD lies ahead of FOOT.
            BlockPos blockpos = pos.func_177972_a(enumfacing);
            ItemStack stack = player.func_184586_b(hand);

            if (player.func_175151_a(pos, facing, stack) && player.func_175151_a(blockpos, facing, stack)) {
                IBlockState iblockstate1 = world.func_180495_p(blockpos);
                boolean canReplaceBlockpos = iblockstate1.func_177230_c().func_176200_f(world, blockpos);
                // canReplacePos describes the originally clicked block. After pos moved up, only
                // func_175623_d on the new spot can allow it.
                boolean canPlacePos = canReplacePos || world.func_175623_d(pos);
                boolean canPlaceBlockpos = canReplaceBlockpos || world.func_175623_d(blockpos);
                BlockPos posDown = pos.func_177977_b();
                BlockPos blockposDown = blockpos.func_177977_b();

                // Needs both halves free and both blocks below solid on top; any single failure
                // returns FAIL and leaves the stack untouched.
                if (canPlacePos && canPlaceBlockpos && world.func_180495_p(posDown).isSideSolid(world, posDown, EnumFacing.UP) && world.func_180495_p(blockposDown).isSideSolid(world, blockposDown, EnumFacing.UP)) {
                    // A single base state carries field_176471_b false and the facing; only the
                    // part value differs between the two halves.
                    IBlockState iblockstate2 = field_150939_a.func_176223_P()
                            .func_177226_a(BlockBed.field_176471_b, false)
                            .func_177226_a(BlockHorizontal.field_185512_D, enumfacing)
                            .func_177226_a(BlockCoffin.field_176472_a, BlockBed.EnumPartType.FOOT);

                    world.func_180501_a(pos, iblockstate2, 10);
                    world.func_180501_a(blockpos, iblockstate2.func_177226_a(BlockCoffin.field_176472_a, BlockBed.EnumPartType.HEAD), 10);
                    SoundType soundtype = iblockstate2.func_177230_c().getSoundType(iblockstate2, world, pos, player);

                    world.func_184133_a(null, pos, soundtype.func_185841_e(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                    // The first call passes the block read before pos was moved; the second passes
                    // the block that was at blockpos.
                    world.func_175722_b(pos, block, false);
                    world.func_175722_b(blockpos, iblockstate1.func_177230_c(), false);

                    if (player instanceof EntityPlayerMP) {
                        CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) player, pos, stack);
                    }

                    // Runs only after both halves were written and the trigger fired.
                    stack.func_190918_g(1);

                    return EnumActionResult.SUCCESS;
                } else {
                    return EnumActionResult.FAIL;
                }
            } else {
                return EnumActionResult.FAIL;
            }
        }
    }
}
