// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIOcelotSit.
package net.minecraft.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A tame ocelot walks to a chest or bed with free space above it. */
public class EntityAIOcelotSit extends net.minecraft.entity.ai.EntityAIMoveToBlock {
    private final EntityOcelot ocelot;

    public EntityAIOcelotSit(EntityOcelot ocelotIn, double speedIn) {
        super(ocelotIn, speedIn, 8);
        this.ocelot = ocelotIn;
    }

    @Override
    public boolean func_75250_a() { return ocelot.isTamed() && !ocelot.isSitting() && super.func_75250_a(); }

    @Override
    protected boolean shouldMoveTo(World worldIn, BlockPos pos) {
        if (!worldIn.isAirBlock(pos.up())) return false;
        Block block = worldIn.getBlockState(pos).getBlock();
        return block == Blocks.CHEST || block == Blocks.BED;
    }
}
