/*
 * Spawns short-lived toads, above a struck creature or above a struck block.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.entity.passive.EntityToad;

public class PoisonToadBrewEffect extends BrewActionEffect {
    
    public PoisonToadBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }
    
    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack stack) {
        // A toad is guaranteed when the target is not a toad and the scaling factor is exactly 1.
        // Otherwise spawning is a chance of 0.2 times the factor, e.g. factor 0.5 gives 10%.
        if ((!(targetEntity instanceof EntityToad) && modifiers.powerScalingFactor == 1) || world.rand.nextDouble() < 0.2 * modifiers.powerScalingFactor) {
            EntityToad toad = new EntityToad(world);
            // The toad appears one block above the top of the target's head.
            toad.setLocationAndAngles(targetEntity.posX, targetEntity.posY + targetEntity.height + 1, targetEntity.posZ, 0, 0);
            // Lifetime grows by 40 ticks per strength level, e.g. strength 2 gives 140 ticks.
            toad.setTimeToLive(60 + modifiers.getStrength() * 40, true);
            world.spawnEntity(toad);
        }
    }
    
    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack stack) {
        EntityToad toad = new EntityToad(world);
        // Centered on the block horizontally and 2.5 blocks above its base.
        toad.setLocationAndAngles(0.5 + pos.getX(), 2.5 + pos.getY(), 0.5 + pos.getZ(), 0, 0);
        toad.setTimeToLive(60 + modifiers.getStrength() * 40, true);
        world.spawnEntity(toad);
    }
}
