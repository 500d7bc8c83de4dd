/*
 * Defines a bush that shows flame particles and spreads slowly. On each call of func_180650_b it
 * first has a 1-in-6 chance to act. It then counts copies of itself in a 9×9×3 box and gives up
 * once five are found. Otherwise it random-walks up to four steps and places a copy at the end. It
 * may stand only where a solid block lies below or above, and spread targets also need one of five
 * listed blocks underneath.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockGlintWeed extends BlockBush {
	private static final AxisAlignedBB AABB = new AxisAlignedBB(0.050000011920928955, 0, 0.050000011920928955, 0.949999988079071, 1, 0.949999988079071);

	public BlockGlintWeed() {
		super(Material.field_151585_k);

		func_149715_a(0.9375F);
		func_149711_c(0.0f);
		func_149672_a(SoundType.field_185850_c);
		func_149649_H();
		func_149675_a(true);
		func_149647_a(WitcheryGeneralItems.TAB);
	}


	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return AABB;
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
		if (!world.field_72995_K && world.field_73012_v.nextInt(6) == 0) {
			final byte radius = 4;
			// The box includes this block, so it counts as one of the five; spreading stops once
			// four others are nearby.
			int remaining = 5;

			for (int x = pos.func_177958_n() - radius; x <= pos.func_177958_n() + radius; ++x) {
				for (int z = pos.func_177952_p() - radius; z <= pos.func_177952_p() + radius; ++z) {
					for (int y = pos.func_177956_o() - 1; y <= pos.func_177956_o() + 1; ++y) {
						if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == this) {
							remaining--;

							if (remaining <= 0) {
								return;
							}
						}
					}
				}
			}

			// The x and z offsets are -1, 0 or 1 with equal odds; the y offset is 0 half the time
			// and -1 or 1 a quarter of the time each.
			BlockPos target = pos.func_177982_a(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);

			// Each valid step moves pos, so later offsets are taken from the new spot; an invalid
			// step leaves pos where it was. The target drawn on the last pass is not checked until
			// after the loop.
			for (int l = 0; l < 4; ++l) {
				if (world.func_175623_d(target) && this.canBlockSpread(world, target)) {
					pos = target;
				}

				target = pos.func_177982_a(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
			}

			if (world.func_175623_d(target) && this.canBlockSpread(world, target)) {
				world.func_180501_a(target, state, 2);
			}
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World world, BlockPos pos, Random rand) {
		// On each axis the particle lands at 0.4, 0.5 or 0.6 within the block.
		double px = pos.func_177958_n() + 0.4F + rand.nextInt(3) * 0.1F;
		double py = pos.func_177956_o() + 0.4F + rand.nextInt(3) * 0.1F;
		double pz = pos.func_177952_p() + 0.4F + rand.nextInt(3) * 0.1F;

		world.func_175688_a(EnumParticleTypes.FLAME, px, py, pz, 0, 0, 0);
	}

	@Override
	public boolean func_176196_c(World world, BlockPos pos) {
		return super.func_176196_c(world, pos) && this.canBlockStay(world, pos);
	}

	@Override
	protected boolean func_185514_i(IBlockState block) {
		return block != null && block.func_185914_p();
	}

	public boolean canBlockSpread(World world, BlockPos pos) {
		Block block = world.func_180495_p(pos.func_177977_b()).func_177230_c();

		if (this.canBlockStay(world, pos) && (block == Blocks.field_150346_d || block == Blocks.field_150349_c || block == Blocks.field_150391_bh || block == Blocks.field_150354_m || block == Blocks.field_150458_ak)) {
			return true;
		}

		return false;
	}

	public boolean canBlockStay(World world, BlockPos pos) {
		Material material = world.func_180495_p(pos.func_177977_b()).func_185904_a();
		Material material2 = world.func_180495_p(pos.func_177984_a()).func_185904_a();
		// This reads as (below non-null and solid) or (above solid). The null guard covers only
		// the block below, and a solid block above is enough on its own.
		return material != null && material.func_76220_a() || material2.func_76220_a();
	}
}
