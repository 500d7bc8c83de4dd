// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockFire.
package net.minecraft.block;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Fire, and the table of how readily each block catches (encouragement) and burns (flammability). */
public class BlockFire extends Block {
    public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 15);
    private final Map<Block, Integer> encouragements = new IdentityHashMap<>();
    private final Map<Block, Integer> flammabilities = new IdentityHashMap<>();

    public BlockFire() {
        super(Material.FIRE);
        setDefaultState(blockState.getBaseState().withProperty(AGE, 0));
        setTickRandomly(true);
        setLightLevel(1.0F);
    }

    public void func_180686_a(Block block, int encouragement, int flammability) {
        if (block == net.minecraft.init.Blocks.AIR) throw new IllegalArgumentException("Tried to set air on fire... This is bad.");
        encouragements.put(block, encouragement);
        flammabilities.put(block, flammability);
    }
    public void setFireInfo(Block block, int encouragement, int flammability) { func_180686_a(block, encouragement, flammability); }
    public int getFlammability(Block block) { Integer i = flammabilities.get(block); return i == null ? 0 : i; }
    public int getEncouragement(Block block) { Integer i = encouragements.get(block); return i == null ? 0 : i; }

    @Override @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return NULL_AABB; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public int func_149745_a(Random random) { return 0; }
    @Override public int func_149738_a(World world) { return 30; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }

    /** Fire stands on a solid top or next to something that burns. */
    @Override public boolean func_176196_c(World world, BlockPos pos) {
        if (world.getBlockState(pos.down()).isTopSolid()) return true;
        for (EnumFacing f : EnumFacing.values()) {
            if (getEncouragement(world.getBlockState(pos.offset(f)).getBlock()) > 0) return true;
        }
        return false;
    }

    /** Ages on each tick and goes out when it can no longer stand or grows old. */
    @Override public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        int age = state.getValue(AGE);
        // The real fire also spreads, burns neighbours, can be put out by rain and at age 15 only
        // goes out by chance; this stub never spreads and always goes out at age 15.
        if (!canPlaceBlockAt(world, pos) || age >= 15) {
            world.setBlockToAir(pos);
        } else {
            world.setBlockState(pos, state.withProperty(AGE, Math.min(15, age + rand.nextInt(3) / 2)), 4);
            world.scheduleUpdate(pos, this, tickRate(world) + rand.nextInt(10));
        }
    }

    /**
     * Unlike the real fire, this stub never tries to light a nether portal here before checking
     * whether the fire can stay.
     */
    @Override public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        if (!canPlaceBlockAt(world, pos)) world.setBlockToAir(pos);
        else world.scheduleUpdate(pos, this, tickRate(world) + world.rand.nextInt(10));
    }

    /** What walks into fire is set alight. */
    @Override public void func_180634_a(World world, BlockPos pos, IBlockState state, net.minecraft.entity.Entity entity) { entity.setFire(8); }

    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(AGE, meta); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(AGE); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, AGE); }
}
