package net.syvatro.witchery.potion;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Its bearer leaves snow wherever it walks.
 */
public class PotionSnowTrail extends WitcheryPotion {
    public PotionSnowTrail(int color) {
        super(false, color);
    }

    /**
     * Lays a snow layer on every open spot with a solid top below it, in the square of the given
     * size around pos and one block up or down. A player caster only covers blocks they may edit.
     */
    public static void createSnowCovering(World world, BlockPos pos, int size, Entity caster) {
        int radius = size / 2;

        for (BlockPos target : BlockPos.getAllInBox(pos.add(-radius, -1, -radius), pos.add(radius, 1, radius))) {
            if (world.isAirBlock(target)) {
                IBlockState below = world.getBlockState(target.down());

                if (below.isSideSolid(world, target.down(), EnumFacing.UP) && (!(caster instanceof EntityPlayer) || world.isBlockModifiable((EntityPlayer) caster, target))) {
                    world.setBlockState(target, Blocks.SNOW_LAYER.getDefaultState());
                }
            }
        }
    }

    @Override
    public boolean isReady(int duration, int amplifier) {
        return true;
    }

    /**
     * Only the spot the entity stands on while it is on the ground, widened by the amplifier.
     */
    @Override
    public void performEffect(EntityLivingBase entity, int amplifier) {
        if (!entity.world.isRemote && entity.onGround) {
            createSnowCovering(entity.world, new BlockPos(entity), 1 + 2 * amplifier, entity);
        }
    }
}
