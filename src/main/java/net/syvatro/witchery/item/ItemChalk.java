/*
 * Chalk item that draws glyph blocks. The use handler only works when world.field_72995_K is
 * false. It calls drawGlyph with field_150939_a, and if that wrote a block and field_75098_d is
 * false, it charges the held stack one point through func_77972_a. drawGlyph picks one of three
 * cases for glyph chalk: re-roll an existing glyph, convert another ritual glyph in place, or
 * place a new glyph above the clicked face. Circle chalk has its own place-once path. The chalk
 * sound plays whenever a block was written.
 */
package net.syvatro.witchery.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.BlockCircleGlyph;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.util.BlockUtil;

public class ItemChalk extends ItemBlock {
    public ItemChalk(Block block) {
        super(block);

        this.func_77656_e(64);
        this.setNoRepair();
    }

    /**
     * Returns true only when a branch wrote a block; pos is the clicked block and side the clicked
     * face. The first match wins, so if block is GLYPH_RITUAL, clicking a ritual glyph re-rolls it
     * rather than converting it.
     */
    public static boolean drawGlyph(World world, BlockPos pos, EnumFacing side, Block block, EntityPlayer player) {
        boolean chalkUsed = false;

        if (block != WitcheryBlocks.CIRCLE) {
            Block overBlock = world.func_180495_p(pos).func_177230_c();
            if (overBlock == block) {
                // Clicking the same glyph kind keeps the block and writes a fresh GLYPH value
                // drawn by getForPlacement from field_73012_v.
                world.func_180501_a(pos, overBlock.func_176223_P()
                        .func_177226_a(BlockCircleGlyph.GLYPH, BlockCircleGlyph.Type.getForPlacement(world.field_73012_v)), 3);

                chalkUsed = true;
            } else if (overBlock == WitcheryBlocks.GLYPH_RITUAL || overBlock == WitcheryBlocks.GLYPH_OTHERWHERE || overBlock == WitcheryBlocks.GLYPH_INFERNAL) {
                world.func_180501_a(pos, block.func_176223_P()
                        .func_177226_a(BlockCircleGlyph.GLYPH, BlockCircleGlyph.Type.getForPlacement(world.field_73012_v)), 3);

                chalkUsed = true;
            } else if (side == EnumFacing.UP && WitcheryBlocks.GLYPH_RITUAL.func_176196_c(world, pos.func_177984_a()) && BlockUtil.isReplaceableBlock(world, pos.func_177984_a(), player)) {
                world.func_180501_a(pos.func_177984_a(), block.func_176223_P()
                        .func_177226_a(BlockCircleGlyph.GLYPH, BlockCircleGlyph.Type.getForPlacement(world.field_73012_v)), 3);

                chalkUsed = true;
            }
        } else if (world.func_180495_p(pos).func_177230_c() != block) {
            if (side == EnumFacing.UP && WitcheryBlocks.CIRCLE.func_176196_c(world, pos.func_177984_a())) {
                world.func_175656_a(pos.func_177984_a(), block.func_176223_P());

                chalkUsed = true;
            }
        }

        if (chalkUsed) {
            // The sound is played at the clicked pos even when the glyph was written one block
            // above.
            world.func_184133_a(null, pos, WitcherySounds.ITEM_CHALK_USE, SoundCategory.BLOCKS, 1.0f, 1.0f);
        }

        return chalkUsed;
    }

    //Used (damaged) chalk does not stack
    @Override
    public int getItemStackLimit(ItemStack stack) {
        return stack.func_77951_h() ? 1 : 64;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            ItemStack stack = player.func_184586_b(hand);

            // A false result returns PASS below, so no charge is taken.
            boolean chalkUsed = drawGlyph(world, pos, side, field_150939_a, player);

            if (!chalkUsed) {
                return EnumActionResult.PASS;
            }

            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_77972_a(1, player);

                // With several chalks in one stack, only one should carry the charge. A copy one
                // smaller with func_77964_b(0) goes to the inventory, or is dropped if
                // func_70441_a fails, and the held stack is cut to one. Example: 5 held becomes 1
                // charged plus 4 handed back.
                if (stack.func_190916_E() > 1) {
                    ItemStack newStack = stack.func_77946_l();
                    newStack.func_190918_g(1);
                    newStack.func_77964_b(0);

                    if (!player.field_71071_by.func_70441_a(newStack)) {
                        player.func_71019_a(newStack, false);
                    }

                    stack.func_190920_e(1);
                }
            }
        }

        // Reached both when field_72995_K is true (nothing drawn) and after a successful draw.
        return EnumActionResult.SUCCESS;
    }
}
