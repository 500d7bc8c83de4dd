/*
 * Static helpers that read, test and write block states in a World by integer, double or BlockPos
 * coordinates, or from a RayTraceResult. Every overload funnels into a few World calls:
 * func_180495_p to read a state, and func_180501_a or func_175656_a to write one. The
 * replaceability tests read the material's func_76222_j flag, and can add a
 * WitcheryUtils.isBlockBreakable check. That combined test drives getClosestPlantableBlock and
 * setBlockIfReplaceable. The class holds no state, so calls can come in any order.
 */
package net.syvatro.witchery.util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcheryBlocks;

/**
 * Marked deprecated, but every method still works; callers can use BlockPos-based World calls
 * directly.
 */
@Deprecated
public class BlockUtil
{
	/**
	 * Passes the current state as both the old and the new state with flags 0, so listeners are
	 * told of a change without the block being altered.
	 */
	public static void notifyBlockUpdate(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		world.func_184138_a(pos, state, state, 0);
	}

	public static IBlockState getBlock(World world, int posX, int posY, int posZ)
	{
		return world.func_180495_p(new BlockPos(posX, posY, posZ));
	}

	/**
	 * Each double coordinate is turned into an int through MathHelper.func_76128_c before the int
	 * overload reads the state.
	 */
	public static IBlockState getBlock(World world, double posX, double posY, double posZ)
	{
		int x = MathHelper.func_76128_c(posX);
		int y = MathHelper.func_76128_c(posY);
		int z = MathHelper.func_76128_c(posZ);
		return getBlock(world, x, y, z);
	}

	public static IBlockState getBlock(World world, RayTraceResult mop)
	{
		return getBlock(world, mop, false);
	}

	public static boolean isReplaceableBlock(World world, int posX, int posY, int posZ)
	{
		return isReplaceableBlock(world, posX, posY, posZ, null);
	}

	public static boolean isReplaceableBlock(World world, int posX, int posY, int posZ, EntityLivingBase player)
	{
		return isReplaceableBlock(world, new BlockPos(posX, posY, posZ), player);
	}

	public static boolean isReplaceableBlock(World world, BlockPos pos)
	{
		return isReplaceableBlock(world, pos, null);
	}

	/**
	 * The breakability check runs only when an entity is given, so the null-player overloads test
	 * just the material flag. With a player, an unbreakable block gives false even if its material
	 * flag is true.
	 */
	public static boolean isReplaceableBlock(World world, BlockPos pos, EntityLivingBase player)
	{
		IBlockState state = world.func_180495_p(pos);
		if (player != null && !WitcheryUtils.isBlockBreakable(world, pos, state))
			return false;

		return state.func_185904_a().func_76222_j();
	}

	public static Material getBlockMaterial(EntityPlayer player)
	{
		return getBlockMaterial(player, 0);
	}

	/**
	 * Takes x and z from the player's position but y from its bounding box's field_72338_b, so
	 * yOffset counts from that edge; an offset of 0 reads the player's own level.
	 */
	public static Material getBlockMaterial(EntityPlayer player, int yOffset)
	{
		int posX = MathHelper.func_76128_c(player.field_70165_t);
		int posY = MathHelper.func_76128_c(player.func_174813_aQ().field_72338_b) + yOffset;
		int posZ = MathHelper.func_76128_c(player.field_70161_v);
		return getBlockMaterial(player.field_70170_p, posX, posY, posZ);
	}

	public static Material getBlockMaterial(World world, int posX, int posY, int posZ)
	{
		return world.func_180495_p(new BlockPos(posX, posY, posZ)).func_185904_a();
	}

	/**
	 * Reads the block a ray trace points at; with before set, it reads the cell next to the hit
	 * face instead.
	 */
	public static IBlockState getBlock(World world, RayTraceResult mop, boolean before)
	{
		if (mop == null)
			return null;

		// A hit that is not a block reads the block one below the hit entity's position. A null
		// ray trace, or a miss with no hit entity, gives null.
		if (mop.field_72313_a != RayTraceResult.Type.BLOCK) {
			if (mop.field_72308_g == null)
				return null;
			int posX = MathHelper.func_76128_c(mop.field_72308_g.field_70165_t);
			int posY = MathHelper.func_76128_c(mop.field_72308_g.field_70163_u) - 1;
			int posZ = MathHelper.func_76128_c(mop.field_72308_g.field_70161_v);
			return getBlock(world, posX, posY, posZ);
		} else if (before) {
			// Each axis moves by one only for the face on that axis. For example, a hit at
			// (5,64,5) on EAST gives (6,64,5).
			int x = mop.func_178782_a().func_177958_n() + (mop.field_178784_b == EnumFacing.WEST ? -1 : (mop.field_178784_b == EnumFacing.EAST ? 1 : 0));
			int y = mop.func_178782_a().func_177956_o() + (mop.field_178784_b == EnumFacing.DOWN ? -1 : (mop.field_178784_b == EnumFacing.UP ? 1 : 0));
			int z = mop.func_178782_a().func_177952_p() + (mop.field_178784_b == EnumFacing.NORTH ? -1 : (mop.field_178784_b == EnumFacing.SOUTH ? 1 : 0));
			// For an UP face, if the block at the shifted x/z and the original y has a material
			// whose func_76220_a is false, y goes back to the hit level. So a hit at (5,64,5)
			// reads (5,64,5) rather than (5,65,5).
			if (mop.field_178784_b == EnumFacing.UP)
				if (!world.func_180495_p(new BlockPos(x, mop.func_178782_a().func_177956_o(), z)).func_185904_a().func_76220_a())
					--y;
			return getBlock(world, x, y, z);
		}
		return getBlock(world, mop.func_178782_a().func_177958_n(), mop.func_178782_a().func_177956_o(), mop.func_178782_a().func_177952_p());
	}

	/**
	 * Returns positions, unlike getBlock, and never shifts by the face in before mode; only an UP
	 * face can move the result, by func_177977_b, when the hit block's material fails
	 * func_76220_a.
	 */
	public static BlockPos getBlockCoords(World world, RayTraceResult mop, boolean before)
	{
		if (mop == null)
			return null;
		if (mop.field_72313_a != RayTraceResult.Type.BLOCK) {
			if (mop.field_72308_g == null)
				return null;
			return mop.field_72308_g.func_180425_c().func_177977_b();
		} else if (before) {
			BlockPos pos = mop.func_178782_a();
			if (mop.field_178784_b == EnumFacing.UP && !world.func_180495_p(new BlockPos(pos.func_177958_n(), mop.func_178782_a().func_177956_o(), pos.func_177952_p())).func_185904_a().func_76220_a())
				pos = pos.func_177977_b();
			return pos;
		}
		return mop.func_178782_a();
	}

	public static void setBlock(World world, int posX, int posY, int posZ, IBlockState state, int updateFlags)
	{
		world.func_180501_a(new BlockPos(posX, posY, posZ), state, updateFlags);
	}

	/**
	 * A null block writes the default state of Blocks.field_150350_a instead of failing.
	 */
	public static void setBlock(World world, int posX, int posY, int posZ, Block newBlock)
	{
		world.func_175656_a(new BlockPos(posX, posY, posZ), newBlock != null ? newBlock.func_176223_P() : Blocks.field_150350_a.func_176223_P());
	}

	public static void setBlock(World world, double posX, double posY, double posZ, Block block)
	{
		int x = MathHelper.func_76128_c(posX);
		int y = MathHelper.func_76128_c(posY);
		int z = MathHelper.func_76128_c(posZ);
		setBlock(world, x, y, z, block);
	}

	/**
	 * The state comes from the item's block, chosen by damage through func_176203_a.
	 */
	public static void setBlock(World world, int posX, int posY, int posZ, ItemBlock item, int damage, int updateFlags)
	{
		world.func_180501_a(new BlockPos(posX, posY, posZ), item.func_179223_d().func_176203_a(damage), updateFlags);
	}

	public static void setBlockState(World world, int posX, int posY, int posZ, IBlockState state)
	{
		// Defaults the update flags to 3, the same value setBlockIfReplaceable uses.
		setBlockState(world, posX, posY, posZ, state, 3);
	}

	public static void setBlockState(World world, int posX, int posY, int posZ, IBlockState state, int updateFlags)
	{
		world.func_180501_a(new BlockPos(posX, posY, posZ), state, updateFlags);
	}

	public static void setAirBlock(World world, int x, int y, int z, int updateFlags)
	{
		world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150350_a.func_176223_P(), updateFlags);
	}

	public static void notifyNeighborsOfBlockChange(World world, BlockPos pos, Block blockType)
	{
		world.func_175722_b(pos, blockType, true);
	}

	public static boolean isMovableBlock(Block block) {
		// Only the altar, void bramble and Blocks.field_150357_h are refused; every other block,
		// null included, counts as movable.
		return block != WitcheryBlocks.ALTAR && block != WitcheryBlocks.VOID_BRAMBLE && block != Blocks.field_150357_h;
	}

	public static boolean isSolid(World world, int posX, int posY, int posZ)
	{
		IBlockState block = getBlock(world, posX, posY, posZ);
		// The exact negation of the material flag that isReplaceableBlock reads, with no
		// breakability check.
		return !(block.func_185904_a().func_76222_j());
	}

	public static boolean isNormalCube(IBlockState block)
	{
		return block.func_185904_a().func_76230_c() && block.func_185917_h();
	}

	public static BlockPos getClosestPlantableBlock(World world, BlockPos pos, EnumFacing side, EntityLivingBase entity)
	{
		return getClosestPlantableBlock(world, pos, side, entity, false);
	}

	/**
	 * Finds a supporting root block and returns its func_177984_a neighbour, or null.
	 */
	public static BlockPos getClosestPlantableBlock(World world, BlockPos pos, EnumFacing side, EntityLivingBase entity, boolean allowAir)
	{
		BlockPos root = null;
		// A replaceable start (unless allowAir is set and func_175623_d holds) steps by
		// func_177977_b until a non-replaceable block is reached, which becomes the root.
		if (isReplaceableBlock(world, pos) && !(allowAir && world.func_175623_d(pos))) {
			pos = pos.func_177977_b();
			while (isReplaceableBlock(world, pos))
				pos = pos.func_177977_b();
			root = pos;
		} else if (side == EnumFacing.UP) {
			root = pos;
		} else if (side == EnumFacing.DOWN) {
			root = null;
		} else {
			// A side face moves to the neighbour on that side; the root is that cell's
			// func_177977_b neighbour, but only when the neighbour is replaceable and the root is
			// not.
			pos = pos.func_177972_a(side);
			if (isReplaceableBlock(world, pos)) {
				pos = pos.func_177977_b();
				if (!isReplaceableBlock(world, pos))
					root = pos;
			}
		}
		// Even with a root found, the cell that would be planted must pass isBlockBreakable, or
		// the result is null.
		if (root != null) {
			IBlockState replaceBlock = world.func_180495_p(root.func_177984_a());
			if (!WitcheryUtils.isBlockBreakable(world, root.func_177984_a(), replaceBlock))
				root = null;
		}
		return root != null ? root.func_177984_a() : null;
	}

	/**
	 * Drops the boolean result of the state overload.
	 */
	public static void setBlockIfReplaceable(World world, BlockPos pos, Block block) {
		setBlockIfReplaceable(world, pos, block.func_176223_P());
	}

	public static boolean setBlockIfReplaceable(World world, BlockPos pos, IBlockState state) {
		// Writes with flags 3 only when the current material's func_76222_j flag is true, and
		// reports whether it wrote.
		if (world.func_180495_p(pos).func_185904_a().func_76222_j()) {
			world.func_180501_a(pos, state, 3);
			return true;
		}
		return false;
	}
}
