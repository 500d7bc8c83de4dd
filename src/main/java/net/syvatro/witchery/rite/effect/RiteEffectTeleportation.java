/*
 * Base for rites that move entities: subclasses implement teleport using the shared radius, and
 * process maps its result to the rite outcome in a single step, ignoring ticks and stage.
 */
package net.syvatro.witchery.rite.effect;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.rite.RiteHandler;

public abstract class RiteEffectTeleportation extends RiteEffect {
    protected final int radius;

    public RiteEffectTeleportation(int radius) {
        this.radius = radius;
    }

    protected abstract boolean teleport(World world, BlockPos pos, TileEntityCircle.ActivatedRitual ritual);

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        // One call settles the rite: true completes it, false aborts it with a refund.
        if (teleport(world, pos, ritual)) {
            return RiteHandler.Result.COMPLETED;
        } else {
            return RiteHandler.Result.ABORTED_REFUND;
        }
    }
}
