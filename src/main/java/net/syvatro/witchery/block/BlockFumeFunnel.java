/*
 * Builds a horizontal block that attaches to neighbouring witch's ovens. Only the facing is saved
 * in metadata. func_176221_a rebuilds CONNECTIONS from which neighbouring ovens share that facing,
 * and ON from whether a burning oven sits beside it or, facing the same way, below it. The
 * particle method reads ON. Activating the block looks for an oven beside or below and opens that
 * oven's container for the player, so the funnel acts as a second handle on the oven's inventory.
 */
package net.syvatro.witchery.block;

import java.util.Locale;
import java.util.Random;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityWitchesOven;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryContainers;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.util.WitcheryUtils;

public class BlockFumeFunnel extends BlockHorizontal {
	/**
	 * Where matching ovens sit: TOP for one below, LEFT or RIGHT for one on a single side, SIDES
	 * for both, and NONE otherwise. See func_176221_a for the order in which these are chosen.
	 */
	public enum Connections implements IStringSerializable {
		NONE, RIGHT, LEFT, SIDES, TOP;

		@Override
		public String func_176610_l() {
			// The root locale keeps the serialized name the same under any default locale, so
			// SIDES always becomes "sides".
			return name().toLowerCase(Locale.ROOT);
		}
	}

	public static final PropertyEnum<Connections> CONNECTIONS = PropertyEnum.func_177709_a("connections", Connections.class);

	public static final PropertyBool ON = PropertyBool.func_177716_a("on");
	/**
	 * Fixed for each instance at construction; in this code it is only read back through
	 * isFiltered.
	 */
	private final boolean filtered;

	public BlockFumeFunnel(boolean filtered) {
		super(Material.field_151573_f);

		func_180632_j(func_176194_O().func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(CONNECTIONS, Connections.NONE).func_177226_a(ON, false));

		this.filtered = filtered;

		func_149711_c(3.5f);
		func_149672_a(SoundType.field_185852_e);
		func_149647_a(WitcheryGeneralItems.TAB);
	}

	public boolean isFiltered() {
		return this.filtered;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (world.field_72995_K) {
			return true;
		} else {
			// The facing's axis decides which three neighbours are tried, in a fixed order. In
			// both branches the last one tried is the same below-neighbour that func_176221_a
			// reads as down. The first neighbour holding an oven block replaces pos, so with ovens
			// on both sides the one checked first is opened. Unlike func_176221_a, this does not
			// check the oven's own facing.
			switch (state.func_177229_b(field_185512_D).func_176740_k()) {
				case Z:
					if (BlockWitchesOven.isOven(world.func_180495_p(pos.func_177974_f()).func_177230_c())) {
						pos = pos.func_177974_f();
					} else if (BlockWitchesOven.isOven(world.func_180495_p(pos.func_177976_e()).func_177230_c())) {
						pos = pos.func_177976_e();
					} else if (BlockWitchesOven.isOven(world.func_180495_p(pos.func_177977_b()).func_177230_c())) {
						pos = pos.func_177977_b();
					}

					break;
				case X:
					if (BlockWitchesOven.isOven(world.func_180495_p(pos.func_177968_d()).func_177230_c())) {
						pos = pos.func_177968_d();
					} else if (BlockWitchesOven.isOven(world.func_180495_p(pos.func_177978_c()).func_177230_c())) {
						pos = pos.func_177978_c();
					} else if (BlockWitchesOven.isOven(world.func_180495_p(pos.func_177977_b()).func_177230_c())) {
						pos = pos.func_177977_b();
					}

					break;
			}

			// If no neighbour matched, pos is still the funnel's own position, and the instanceof
			// check below decides whether anything opens.
			TileEntity te = world.func_175625_s(pos);

			if (te instanceof TileEntityWitchesOven) {
				WitcheryUtils.openContainer(WitcheryContainers.getWitchesOven(), player, pos, ((TileEntityWitchesOven) te).func_145748_c_());
			}

			return true;
		}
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
	public int func_149745_a(Random rand) {
		return 1;
	}


	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d());
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Only the low two bits hold the facing, so meta 6 reads as index 2. CONNECTIONS and ON
		// are not stored and start from the default state.
		return this.func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta & 3));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Writes back only the facing index, the inverse of func_176203_a, so a save round-trip
		// drops CONNECTIONS and ON.
		return ((EnumFacing) state.func_177229_b(field_185512_D)).func_176736_b();

	}

	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
		return state.func_177226_a(field_185512_D, rotation.func_185831_a(((EnumFacing) state.func_177229_b(field_185512_D))));
	}

	@SuppressWarnings("deprecation")
	@Override
	public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
		return state.func_185907_a(mirror.func_185800_a(((EnumFacing) state.func_177229_b(field_185512_D))));
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		// Writes the state again using the same facing rule as func_180642_a, so the placed
		// block's facing comes from the placer even if the incoming state carried another.
		worldIn.func_175656_a(pos, state.func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d()));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer.Builder(this).add(field_185512_D, CONNECTIONS, ON).build();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World world, BlockPos pos, Random rand) {
		// Smoke appears only while ON is true, at a fixed point offset 0.45, 0.4, 0.5 inside the
		// cell, with no velocity.
		if (stateIn.func_177229_b(ON)) {
			double d0 = pos.func_177958_n() + 0.45F;
			double d2 = pos.func_177956_o() + 0.4F;
			double d3 = pos.func_177952_p() + 0.5F;

			world.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, d0, d2, d3, 0, 0, 0);
		}

	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		state = super.func_176221_a(state, world, pos);

		final EnumFacing facing = state.func_177229_b(field_185512_D);
		// ovens may sit on either side of the funnel, perpendicular to its facing
		final EnumFacing ovenDirection = facing.func_176740_k() == EnumFacing.Axis.X ? EnumFacing.SOUTH : EnumFacing.EAST;

		// left is the neighbour toward ovenDirection (SOUTH for an X-axis facing, EAST otherwise);
		// right is the one reached through func_176734_d of that direction.
		IBlockState left = world.func_180495_p(pos.func_177972_a(ovenDirection));
		IBlockState right = world.func_180495_p(pos.func_177972_a(ovenDirection.func_176734_d()));
		IBlockState down = world.func_180495_p(pos.func_177977_b());

		// Because && binds before ||, only the oven below must share the funnel's facing; a
		// burning oven on either side lights the funnel whatever its facing. So a burning oven on
		// the left that faces another way gives ON true while CONNECTIONS stays NONE.
		state = state.func_177226_a(ON, (left.func_177230_c() == WitcheryBlocks.WITCHES_OVEN_BURNING || right.func_177230_c() == WitcheryBlocks.WITCHES_OVEN_BURNING || down.func_177230_c() == WitcheryBlocks.WITCHES_OVEN_BURNING && down.func_177229_b(field_185512_D) == facing));

		// TOP is checked first, so a matching oven below wins even when matching ovens sit on both
		// sides. Side ovens count only when their facing equals the funnel's.
		if (down.func_177230_c() instanceof BlockWitchesOven && down.func_177229_b(field_185512_D) == facing) {
			state = state.func_177226_a(CONNECTIONS, Connections.TOP);
		} else if (left.func_177230_c() instanceof BlockWitchesOven && left.func_177229_b(field_185512_D) == facing) {
			if (right.func_177230_c() instanceof BlockWitchesOven && right.func_177229_b(field_185512_D) == facing) {
				state = state.func_177226_a(CONNECTIONS, Connections.SIDES);
			} else {
				state = state.func_177226_a(CONNECTIONS, Connections.LEFT);
			}
		} else if (right.func_177230_c() instanceof BlockWitchesOven && right.func_177229_b(field_185512_D) == facing) {
			state = state.func_177226_a(CONNECTIONS, Connections.RIGHT);
		} else {
			state = state.func_177226_a(CONNECTIONS, Connections.NONE);
		}

		return state;
	}
}
