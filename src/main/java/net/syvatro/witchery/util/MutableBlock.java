/*
 * A weighted random entry that writes a block state at a position, optionally only where placement
 * is allowed. Entries are equal by newState's block, and a null state on either side matches any
 * state. The hash uses only that block, so equal entries hash alike.
 */
package net.syvatro.witchery.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.WeightedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MutableBlock extends WeightedRandom.Item {
    private final IBlockState state;
    private final IBlockState newState;

    /**
     * The target becomes the block's default state with weight 1. State must be non-null in the
     * constructors that call state.getBlock().
     */
    public MutableBlock(IBlockState state) {
        this(state, state.getBlock().getDefaultState());
    }

    public MutableBlock(IBlockState state, IBlockState newState) {
        this(state, newState, 1);
    }

    public MutableBlock(IBlockState state, int weight) {
        this(state, state.getBlock().getDefaultState(), weight);
    }

    public MutableBlock(IBlockState state, IBlockState newState, int weight) {
        super(weight);
        this.state = state;
        this.newState = newState;
    }

    @Override
    public int hashCode() {
        return newState.getBlock().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        MutableBlock other = (MutableBlock) obj;
        return newState.getBlock() == other.newState.getBlock() && (state == null || other.state == null || state == other.state);
    }

    public void mutate(World world, BlockPos pos) {
        mutate(world, pos, true);
    }

    /**
     * Writes state if present, otherwise newState if it differs from its block's default,
     * otherwise that default. Placement is checked against newState's block unless
     * allowAnyPlacement is true.
     */
    public void mutate(World world, BlockPos pos, boolean allowAnyPlacement) {
        if (state != null) {
            if (allowAnyPlacement || newState.getBlock().canPlaceBlockAt(world, pos)) {
                // Flag 3 both notifies neighbouring blocks and sends the change to clients.
                world.setBlockState(pos, state, 3);
            }
        } else if (newState != newState.getBlock().getDefaultState()) {
            if (allowAnyPlacement || newState.getBlock().canPlaceBlockAt(world, pos)) {
                world.setBlockState(pos, newState, 3);
            }
        } else {
            if (allowAnyPlacement || newState.getBlock().canPlaceBlockAt(world, pos)) {
                world.setBlockState(pos, newState.getBlock().getDefaultState());
            }
        }
    }
}
