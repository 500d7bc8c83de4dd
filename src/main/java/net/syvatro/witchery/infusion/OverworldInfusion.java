package net.syvatro.witchery.infusion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;

/**
 * The infusion of the overworld: a left-click hurls the struck creature away, and releasing the
 * witch's hand leaps along the look, further the longer it was held (full strength after two
 * seconds). Falls are softened by ten blocks while power remains.
 */
public class OverworldInfusion extends Infusion {
    private static final int THROW_COST = 1;
    private static final int LEAP_COST = 1;

    @Override
    public void onLeftClickEntity(World world, EntityPlayer player, Entity otherEntity) {
        if (!world.field_72995_K) {
            if (acquireEnergy(world, player, THROW_COST, true)) {
                Vec3d look = player.getLook(1.0F);
                otherEntity.field_70159_w = look.field_72450_a * 2.0;
                otherEntity.field_70181_x = 0.6;
                otherEntity.field_70179_y = look.field_72449_c * 2.0;
                otherEntity.velocityChanged = true;
                playSound(world, player, SoundEvents.ENTITY_SNOWBALL_THROW);
            }
        }
    }

    @Override
    public void onPlayerStoppedUsing(ItemStack itemstack, World world, EntityPlayer player, int countdown) {
        int elapsed = getMaxItemUseDuration() - countdown;
        double strength = Math.min(elapsed, 40) / 40.0 * 2.0;

        // The client moves its own player, so it checks the synced power instead of spending it.

        if (strength > 0.0 && (world.field_72995_K ? getCurrentEnergy(player) >= LEAP_COST || player.field_71075_bZ.field_75098_d : acquireEnergy(world, player, LEAP_COST, true))) {
            Vec3d look = player.getLook(1.0F);
            player.field_70159_w = look.field_72450_a * strength;
            player.field_70181_x = Math.max(look.field_72448_b * strength, 0.2) + 0.4;
            player.field_70179_y = look.field_72449_c * strength;
            player.velocityChanged = true;
        }
    }

    @Override
    public void onFalling(World world, EntityPlayer player, LivingFallEvent event) {
        if (getCurrentEnergy(player) > 0) {
            event.setDistance(Math.max(event.getDistance() - 10.0F, 0.0F));
        }
    }
}
