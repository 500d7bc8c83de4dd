package net.syvatro.witchery.infusion.creature;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;

/**
 * Flies like a winged creature: each activation is a wing beat carrying the player up and along
 * the look, and falls do no harm.
 */
public class FlyCreatureAbility extends CreatureAbility {
    public FlyCreatureAbility(AbilitySerializer<?> serializer) {
        super(serializer);
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop) {
        Vec3d look = player.getLook(1.0F);
        player.field_70159_w = look.field_72450_a;
        player.field_70181_x = Math.max(look.field_72448_b, 0.0) + 0.8;
        player.field_70179_y = look.field_72449_c;
        player.velocityChanged = true;
        player.fallDistance = 0.0F;
    }

    @Override
    public void onFalling(World world, EntityPlayer player, LivingFallEvent event) {
        event.setDistance(0.0F);
    }
}
