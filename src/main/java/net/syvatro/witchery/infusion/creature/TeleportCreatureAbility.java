/*
 * Creature ability that sends the player through OtherwhereInfusion.teleportEntity toward mop when
 * mop is present, only when world.field_72995_K is false. A sound and a portal particle packet are
 * emitted once before the call and once after it. Each pair reads the player's position at its own
 * moment. With a null mop, only a different sound is played, in the BLOCKS category.
 */
package net.syvatro.witchery.infusion.creature;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.syvatro.witchery.infusion.OtherwhereInfusion;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;

public class TeleportCreatureAbility extends CreatureAbility
{
    public TeleportCreatureAbility(AbilitySerializer<?> serializer)
    {
        super(serializer);
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop)
    {
        if (!world.field_72995_K)
        {
            // A null mop skips teleportEntity and both effect pairs.
            if (mop != null)
            {
                world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187534_aX, player.func_184176_by(), 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));

                // The particle packet goes to every client tracking the player.
                WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(player, 0.5f, 2, EnumParticleTypes.PORTAL), player);

                OtherwhereInfusion.teleportEntity(player, mop);

                // This is read after teleportEntity returns, so this sound and the next packet use
                // the player's position at that point.
                world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187534_aX, player.func_184176_by(), 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));

                WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(player, 0.5f, 2, EnumParticleTypes.PORTAL), player);
            }

            else
                world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 0.5F, 0.4F / ((float) Math.random() * 0.4F + 0.8F));
        }
    }
}
