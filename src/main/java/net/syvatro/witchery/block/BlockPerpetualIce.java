/*
 * A BlockIce whose func_180650_b override is empty, so the inherited behaviour for that call never
 * runs, and whose isSideSolid reports every face as solid. BlockLeechChest.getInventory therefore
 * treats this block above a chest as covering it.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.BlockIce;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockPerpetualIce extends BlockIce {
    public BlockPerpetualIce() {
        super();

        this.func_149675_a(false);
        this.setDefaultSlipperiness(0.98F);
        this.func_149713_g(3);
        this.func_149711_c(2.0F);
        this.func_149752_b(5.0F);
        this.func_149647_a(WitcheryGeneralItems.TAB);
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
    }

    @Override
    public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return true;
    }
}
