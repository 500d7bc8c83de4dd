package net.syvatro.witchery.infusion.effect;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Water boils away near what the player touches: every water block within one block of the touched
 * face turns to air with a hiss.
 */
public class EvaporationImpEffect extends ImpPlayerEffect
{
    @Override
    public void interact(EntityPlayer player, BlockPos position, EnumFacing side, boolean leftClick)
    {
        World world = player.field_70170_p;

        // With no side, the touched block's own position is the centre; otherwise the neighbour on
        // that face.
        BlockPos centre = side == null ? position : position.func_177972_a(side);
        boolean evaporated = false;

        for (BlockPos pos : BlockPos.func_177980_a(centre.func_177982_a(-1, -1, -1), centre.func_177982_a(1, 1, 1)))
        {
            if (world.func_180495_p(pos).func_185904_a() == Material.field_151586_h)
            {
                world.func_175698_g(pos);
                world.func_175688_a(EnumParticleTypes.SMOKE_LARGE, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 0.0, 0.0, 0.0);
                evaporated = true;
            }
        }

        if (evaporated)
        {
            world.func_184133_a(null, centre, SoundEvents.field_187646_bt, player.func_184176_by(), 0.5F, 2.6F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.8F);
        }
    }
}
