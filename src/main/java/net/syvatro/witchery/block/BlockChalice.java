/*
 * Block with a fixed isFull flag chosen at construction, so full and empty chalices are separate
 * instances rather than states. It can stand only where func_176196_c accepts the position
 * pos.func_177977_b(). Each neighbour notification re-checks this and calls func_176226_b and
 * func_175698_g when the check fails. The full variant also emits a client-side REDSTONE particle.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.util.WitcheryUtils;

public class BlockChalice extends Block {
    private static final AxisAlignedBB AABB = WitcheryUtils.getBlockShape(5.5D, 0.0D, 5.5D, 10.5D, 11D, 10.5D);
    public final boolean isFull;

    public BlockChalice(boolean isFull) {
        super(Material.field_151574_g);
        this.isFull = isFull;

        func_149711_c(3F);
        func_149672_a(SoundType.field_185852_e);
        func_149647_a(WitcheryGeneralItems.TAB);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return AABB;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState blockState) {
        return false;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // Uses the state passed in rather than re-reading it from the world.
        if (!func_176196_c(worldIn, pos)) {
            func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
        }
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        Material material = world.func_180495_p(pos.func_177977_b()).func_185904_a();
        // Three things must hold for the position pos.func_177977_b(): func_175623_d is false, and
        // its Material returns true for both func_76218_k() and func_76220_a(). The material is
        // read before the first check.
        return !world.func_175623_d(pos.func_177977_b()) && (material.func_76218_k() && material.func_76220_a());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState stateIn, World world, BlockPos pos, Random rand) {
        // Empty chalices emit nothing; a full one emits one particle per call at x+0.5, y+0.7,
        // z+0.5 with zero motion.
        if (this.isFull) {
            double d0 = (double) pos.func_177958_n() + 0.5F;
            double d2 = (double) pos.func_177956_o() + 0.7F;
            double d3 = (double) pos.func_177952_p() + 0.5F;

            world.func_175688_a(EnumParticleTypes.REDSTONE, d0, d2, d3, 0.0D, 0.0D, 0.0D);
        }
    }
}
