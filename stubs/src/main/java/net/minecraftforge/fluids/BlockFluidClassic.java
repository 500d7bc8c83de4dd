// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.BlockFluidClassic.
package net.minecraftforge.fluids;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A fluid that flows like water: one quantum less per block, towards the nearest drop. */
public class BlockFluidClassic extends BlockFluidBase {
    private static final EnumFacing[] SIDES = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.NORTH, EnumFacing.SOUTH};

    public BlockFluidClassic(Fluid fluid, Material material) { super(fluid, material); }

    public boolean isSourceBlock(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.getBlockState(pos);
        return state.getBlock() == this && state.getValue(LEVEL) == 0;
    }

    public boolean isFlowingVertically(IBlockAccess world, BlockPos pos) {
        BlockPos next = pos.up(densityDir);
        return world.getBlockState(next).getBlock() == this || world.getBlockState(pos).getBlock() == this && canFlowInto(world, next);
    }

    public int getLargerQuanta(IBlockAccess world, BlockPos pos, int compare) {
        int quanta = getQuantaValue(world, pos);
        return quanta <= 0 ? compare : Math.max(quanta, compare);
    }

    /** West, east, north, south: the sides whose way to a drop (within four blocks) is shortest. */
    public boolean[] getOptimalFlowDirections(World world, BlockPos pos) {
        int[] cost = new int[4];
        for (int i = 0; i < 4; i++) {
            BlockPos next = pos.offset(SIDES[i]);
            if (!canFlowInto(world, next) || isSourceBlock(world, next)) cost[i] = 1000;
            else cost[i] = canFlowInto(world, next.up(densityDir)) ? 0 : flowCost(world, next, 1, i);
        }
        int min = Math.min(Math.min(cost[0], cost[1]), Math.min(cost[2], cost[3]));
        boolean[] flow = new boolean[4];
        for (int i = 0; i < 4; i++) flow[i] = cost[i] == min;
        return flow;
    }

    private int flowCost(World world, BlockPos pos, int depth, int from) {
        int best = 1000;
        for (int i = 0; i < 4; i++) {
            if ((i ^ 1) == from) continue;
            BlockPos next = pos.offset(SIDES[i]);
            if (!canFlowInto(world, next) || isSourceBlock(world, next)) continue;
            if (canFlowInto(world, next.up(densityDir))) return depth;
            if (depth < 4) best = Math.min(best, flowCost(world, next, depth + 1, i));
        }
        return best;
    }

    @Override public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        int quanta = quantaPerBlock - state.getValue(LEVEL);
        // This stub never turns flowing fluid into a source block, unlike Forge's class, which can
        // do so when source creation is switched on and enough source blocks adjoin.
        if (quanta < quantaPerBlock) {
            int expected;
            if (world.getBlockState(pos.up(-densityDir)).getBlock() == this) {
                expected = quantaPerBlock - 1;
            } else {
                int max = -100;
                for (EnumFacing side : SIDES) max = getLargerQuanta(world, pos.offset(side), max);
                expected = max - 1;
            }
            if (expected != quanta) {
                quanta = expected;
                if (expected <= 0) {
                    world.setBlockState(pos, Blocks.AIR.getDefaultState());
                    return;
                }
                world.setBlockState(pos, state.withProperty(LEVEL, quantaPerBlock - expected), 2);
                world.scheduleUpdate(pos, this, tickRate);
                world.notifyNeighborsOfStateChange(pos, this, false);
            }
        }
        BlockPos down = pos.up(densityDir);
        if (canDisplace(world, down)) {
            flowInto(world, down, 1);
            return;
        }
        int flowMeta = quantaPerBlock - quanta + 1;
        if (flowMeta >= quantaPerBlock) return;
        if (isSourceBlock(world, pos) || !isFlowingVertically(world, pos)) {
            if (world.getBlockState(pos.down(densityDir)).getBlock() == this) flowMeta = 1;
            boolean[] flowTo = getOptimalFlowDirections(world, pos);
            for (int i = 0; i < 4; i++) if (flowTo[i]) flowInto(world, pos.offset(SIDES[i]), flowMeta);
        }
    }

    protected void flowInto(World world, BlockPos pos, int meta) {
        if (meta >= 0 && displaceIfPossible(world, pos)) world.setBlockState(pos, getDefaultState().withProperty(LEVEL, meta), 3);
    }
}
