/*
 * Turns a brew into a spreading gas cloud made of these blocks. Each block holds an EXTENT step
 * and a TileEntityMovingBrew carrying the action list, expansion limit, duration and thrower.
 * Updates are rescheduled every 5 ticks. While EXTENT is below the expansion limit, the block
 * copies itself and its tile data into random neighbours; once it reaches the limit, it dissolves
 * at random. A missing tile or more than 120 runs removes the block outright. Living entities
 * inside are hit with the brew on a random tenth of contact calls.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityMovingBrew;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.init.WitcheryPotionEffects;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.util.WitcheryUtils;

public class BlockGasBrew extends BlockContainer {
	public static final Material MATERIAL = new Material(MapColor.field_151660_b) {
		@Override
		public boolean func_76220_a() {
			return false;
		}

		@Override
		public boolean func_76230_c() {
			return false;
		}
	}.func_76231_i();
	/**
	 * func_176201_c saves this value directly as metadata, so the range 0 to 10 must fit in the
	 * four metadata bits.
	 */
	public static final PropertyInteger EXTENT = PropertyInteger.func_177719_a("extent", 0, 10);

	public BlockGasBrew() {
		super(MATERIAL);
		func_149675_a(true);
		func_149649_H();
		func_149722_s();
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		return field_185506_k;
	}

	@Override
	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
		return true;
	}


	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_176209_a(IBlockState state, boolean flag) {
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public Item func_180660_a(IBlockState metadata, Random rand, int fortune) {
		return Items.field_190931_a;
	}

	@Override
	public int func_149745_a(Random par1Random) {
		return 0;
	}

	@Override
	public int func_149738_a(World world) {
		return 5;
	}

	@Override
	public boolean func_176225_a(IBlockState blockState, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return world.func_180495_p(pos.func_177972_a(side)).func_177230_c() != this && super.func_176225_a(blockState, world, pos, side);
	}

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
		return ItemStack.field_190927_a;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		worldIn.func_175684_a(pos, this, 5);
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
		// A neighbour change queues the same 5-tick update that being added does.
		func_176213_c(world, pos, state);
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
		if (!world.field_72995_K) {
			int initialMetadata = state.func_177229_b(EXTENT);
			TileEntityMovingBrew oldTile = WitcheryTileEntities.MOVING_BREW.getAt(world, pos);

			// Without a tile there is no brew data to spread or apply, so the block removes
			// itself.
			if (oldTile == null) {
				world.func_175698_g(pos);
				return;
			}

			int maxMeta = oldTile.expansion;


			// Caps the cloud's life: once the count returned by incRunTicks passes 120, the block
			// is removed whatever its extent.
			if (oldTile.incRunTicks() > 120) {
				world.func_175698_g(pos);
				return;
			}

			// Fully expanded blocks dissolve. A duration of 0 removes the block at once. A
			// positive duration d gives a 1-in-d chance on each run, so d = 4 means 25%. A
			// negative duration leaves only the 120-run cap.
			if (initialMetadata >= maxMeta) {
				// not expanding

				if (oldTile.duration == 0 || (oldTile.duration > 0 && rand.nextInt(oldTile.duration) == 0)) {
					world.func_175698_g(pos);
					return;
				}
			} else {
				// try and expand gas in every direction, downwards and upwards less likely

				double[] pb = {0.2d, 0.4d, 0.8d, 0.8d, 0.8d, 0.8d};
				BlockPos n;
				Block block;
				TileEntityMovingBrew newTile;
				boolean expanded = false;

				// pb[i] pairs with EnumFacing.values()[i], so the six probabilities must keep that
				// order and length.
				for (int i = 0; i < pb.length; i++) {
					if (rand.nextDouble() < pb[i]) {
						n = pos.func_177972_a(EnumFacing.values()[i]);
						block = world.func_180495_p(n).func_177230_c();

						// Only these two block types count as room to spread into; any other block
						// closes that direction.
						if (block == Blocks.field_150350_a || block == Blocks.field_150431_aC) {
							// The new block's extent is one step further, capped at the expansion
							// limit: extent 2 with expansion 5 gives 3. Placing the block creates
							// a fresh tile through func_149915_a, which is then filled from this
							// one.
							world.func_180501_a(n, state.func_177226_a(EXTENT, Math.min(initialMetadata + 1, maxMeta)), 3);
							newTile = WitcheryTileEntities.MOVING_BREW.getAt(world, n);

							// The reference is assigned, not copied, so every block of one cloud
							// shares the same action list object.
							newTile.actionList = oldTile.actionList;
							newTile.expansion = oldTile.expansion;
							newTile.duration = oldTile.duration;
							newTile.thrower = oldTile.thrower;

							expanded = true;
						}
					}
				}

				if (expanded) {
					// The source block also advances its extent, so after enough successful
					// spreads it reaches the limit and switches to dissolving.
					world.func_180501_a(pos, state.func_177226_a(EXTENT, Math.min(initialMetadata + 1, maxMeta)), 3);
				}
			}

			// Only blocks not removed above reach this line, so the chain of updates ends when the
			// block is gone.
			world.func_175684_a(pos, this, 5);
		}
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(EXTENT, meta);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(EXTENT);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer.Builder(this).add(EXTENT).build();
	}

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
		// nextInt(10) hits any single value with 1-in-10 odds, so contact applies the brew on
		// about a tenth of calls.
		if (entity instanceof EntityLivingBase && !world.field_72995_K && world.field_73012_v.nextInt(10) == 4) {
			TileEntityMovingBrew gas = WitcheryTileEntities.MOVING_BREW.getAt(world, pos);

			if (gas != null) {
				EntityLivingBase living = (EntityLivingBase) entity;
				ModifiersEffect modifiers = new ModifiersEffect(0.25d, 0.5d, false, new Vec3d(pos), false, 0,
						WitcheryUtils.getPlayer(world, gas.thrower)
				);

				// An entity with the GAS_MASK effect is marked as protected from negative potions
				// before the brew's actions run.
				modifiers.protectedFromNegativePotions = living.func_70644_a(WitcheryPotionEffects.GAS_MASK);
				gas.actionList.applyToEntity(world, living, modifiers);
			}
		}
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.TRANSLUCENT;
	}

	@Nullable
	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		return WitcheryTileEntities.MOVING_BREW.create();
	}
}
