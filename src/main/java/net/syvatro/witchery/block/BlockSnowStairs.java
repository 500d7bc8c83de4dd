/*
 * Stairs modelled on the given base block state, breakable with any shovel, that yield
 * Items.field_151126_ay instead of themselves, with func_149745_a fixed at six.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.BlockStairs;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockSnowStairs extends BlockStairs {
    public BlockSnowStairs(IBlockState baseBlock) {
        super(baseBlock);
        func_149711_c(0.2F);
        func_149672_a(SoundType.field_185856_i);
        func_149647_a(WitcheryGeneralItems.TAB);
        // Level 0 is the lowest shovel tier, so every shovel qualifies.
        setHarvestLevel("shovel", 0);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_151126_ay;
    }

    @Override
    public int func_149745_a(Random random) {
        return 6;
    }
}
