/*
 * A tiny block drawn in the cutout layer. Its box spans 0.4 to 0.6 on every axis, every face
 * reports an undefined shape, and func_176225_a answers true for any side. On the client it shows
 * flame particles on about two display calls in three.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockGlowGlobe extends Block {
	/**
	 * A 0.2-wide cube centred in the cell.
	 */
	private static final AxisAlignedBB AABB = new AxisAlignedBB(0.4000000059604645f, 0.4000000059604645f, 0.4000000059604645f, 0.6000000238418579f, 0.6000000238418579f, 0.6000000238418579f);

	public BlockGlowGlobe() {
		super(Material.field_151592_s);

		func_149711_c(0.0f);
		func_149715_a(0.9375F);
		func_149649_H();
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return AABB;
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		return field_185506_k;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.UNDEFINED;
	}


	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		// True for every side, whatever the neighbouring block.
		return true;
	}

	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World world, BlockPos pos, Random rand) {
		// Skips one call in three on average.
		if (rand.nextInt(3) != 0) {
			// x and z fall at 0.45, 0.5 or 0.55 of the cell, and y at 0.4 to 0.7 in steps of 0.1.
			double px = (pos.func_177958_n() + 0.45F + rand.nextInt(3) * 0.05F);
			double py = (pos.func_177956_o() + 0.4F + rand.nextInt(4) * 0.1F);
			double pz = (pos.func_177952_p() + 0.45F + rand.nextInt(3) * 0.05F);

			world.func_175688_a(EnumParticleTypes.FLAME, px, py, pz, 0, 0, 0);
		}

	}
}
