package net.syvatro.witchery.infusion.creature;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;

/**
 * Leaps like a creature that jumps: an activation from the ground springs the player up, higher the
 * longer the hand was held (full height after a second), and falls count three blocks less.
 */
public class JumpCreatureAbility extends CreatureAbility {
    public JumpCreatureAbility(AbilitySerializer<?> serializer) {
        super(serializer);
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop) {
        if (player.onGround) {
            player.field_70181_x = 0.42 + Math.min(elapsedTicks, 20) / 20.0 * 0.8;
            player.velocityChanged = true;
        }
    }

    @Override
    public void onFalling(World world, EntityPlayer player, LivingFallEvent event) {
        event.setDistance(Math.max(event.getDistance() - 3.0F, 0.0F));
    }
}
