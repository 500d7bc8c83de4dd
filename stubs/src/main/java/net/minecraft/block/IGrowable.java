// Stand-in for the host's API (written from the project's callers): net.minecraft.block.IGrowable.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Plain names forward to abstract func_ methods here; the game declares canGrow, canUseBonemeal
 * and grow themselves abstract.
 */
public interface IGrowable {
    boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient);
    default boolean canGrow(World world, BlockPos pos, IBlockState state, boolean isClient) { return func_176473_a(world, pos, state, isClient); }
    boolean func_180670_a(World world, Random rand, BlockPos pos, IBlockState state);
    default boolean canUseBonemeal(World world, Random rand, BlockPos pos, IBlockState state) { return func_180670_a(world, rand, pos, state); }
    void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state);
    default void grow(World world, Random rand, BlockPos pos, IBlockState state) { func_176474_b(world, rand, pos, state); }
}
