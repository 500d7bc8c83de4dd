package net.syvatro.witchery.infusion.creature;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Climbs walls like a spider: pressing against a wall lifts the player and clears the fall.
 */
public class ClimbCreatureAbility extends CreatureAbility {
    public ClimbCreatureAbility(AbilitySerializer<?> serializer) {
        super(serializer);
    }

    @Override
    public void onUpdate(World world, EntityPlayer player) {
        if (player.collidedHorizontally) {
            // Sneaking holds the player in place on the wall instead of climbing.
            player.field_70181_x = player.func_70093_af() ? 0.0 : 0.2;
            player.fallDistance = 0.0F;
        }
    }
}
