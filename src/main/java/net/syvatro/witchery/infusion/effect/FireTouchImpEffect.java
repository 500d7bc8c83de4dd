/*
 * Imp effect that, on block interaction, may place fire near the touched block. Each call first
 * needs a 20% roll and a touched block that fails func_175623_d. The target is the neighbour on
 * side, and a left click shifts it further on two axes. Fire is placed only where the target
 * passes func_175623_d and the block below fails it.
 */
package net.syvatro.witchery.infusion.effect;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FireTouchImpEffect extends ImpPlayerEffect
{
    @Override
    public void interact(EntityPlayer player, BlockPos position, EnumFacing side, boolean leftClick)
    {
        World world = player.field_70170_p;

        // Both the 20% roll and a false func_175623_d for the touched position are needed to
        // continue.
        if (world.field_73012_v.nextDouble() < 0.2 && !world.func_175623_d(position))
        {
            // A null side keeps the touched position itself as the target.
            BlockPos pos = side == null ? position : position.func_177972_a(side);

            if (leftClick)
                pos = pos.func_177982_a(-(world.field_73012_v.nextInt(3) + 1), 0, -(world.field_73012_v.nextInt(3) + 1));

            // The target must pass func_175623_d and the block beneath it must fail it, otherwise
            // nothing is placed.
            if (world.func_175623_d(pos) && !world.func_175623_d(pos.func_177977_b()))
            {
                // The +0.5 offsets centre the sound in the target block.
                world.func_184134_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, SoundEvents.field_187643_bs, player.func_184176_by(), 1.0f, world.field_73012_v.nextFloat() * 0.4F + 0.8F, false);

                world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
            }
        }
    }
}
