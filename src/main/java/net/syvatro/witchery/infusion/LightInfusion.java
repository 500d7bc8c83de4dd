package net.syvatro.witchery.infusion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcheryBlocks;

/**
 * The infusion of light: a left-click sets the undead alight, and releasing the witch's hand
 * raises a shield of barrier blocks on the block looked at.
 */
public class LightInfusion extends Infusion {
    private static final int BURN_COST = 1;
    private static final int SHIELD_COST = 2;

    @Override
    public boolean isValidForSpells() {
        return true;
    }

    @Override
    public void onLeftClickEntity(World world, EntityPlayer player, Entity otherEntity) {
        if (!world.field_72995_K) {
            if (otherEntity instanceof EntityLivingBase
                    && ((EntityLivingBase) otherEntity).func_70668_bt() == EnumCreatureAttribute.UNDEAD
                    && acquireEnergy(world, player, BURN_COST, true)) {
                otherEntity.func_70015_d(5);
            } else {
                playFailSound(world, player);
            }
        }
    }

    @Override
    public void onPlayerStoppedUsing(ItemStack itemstack, World world, EntityPlayer player, int countdown) {
        if (!world.field_72995_K) {
            RayTraceResult mop = OtherwhereInfusion.doCustomRayTrace(world, player, false, 8.0);

            if (mop != null && mop.field_72313_a == RayTraceResult.Type.BLOCK && acquireEnergy(world, player, SHIELD_COST, true)) {
                placeBarrierShield(world, player, mop);
            } else {
                playFailSound(world, player);
            }
        }
    }

    /**
     * Raises a wall of barrier blocks, three wide and three high, in front of the struck face and
     * square to the player's facing. Only air is replaced.
     */
    public static void placeBarrierShield(World world, EntityPlayer player, RayTraceResult mop) {
        BlockPos base = mop.func_178782_a().func_177972_a(mop.field_178784_b);
        EnumFacing across = player.getHorizontalFacing().rotateY();

        for (int side = -1; side <= 1; side++) {
            for (int up = 0; up < 3; up++) {
                BlockPos pos = base.offset(across, side).up(up);

                if (world.func_175623_d(pos)) {
                    world.func_175656_a(pos, WitcheryBlocks.BARRIER.func_176223_P());
                }
            }
        }

        world.func_184133_a(null, base, SoundEvents.field_187802_ec, player.func_184176_by(), 0.5F, 1.0F);
    }
}
