/*
 * Base for imp effects, with empty hooks for block interaction, harvest drops and per-tick updates
 * that subclasses override as needed. Effects are kept in the shared REGISTRY keyed by
 * ResourceLocation.
 */
package net.syvatro.witchery.infusion.effect;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.syvatro.witchery.registry.WitcheryRegistry;

public abstract class ImpPlayerEffect
{
    public static final WitcheryRegistry<ResourceLocation, ImpPlayerEffect> REGISTRY = new WitcheryRegistry<>(3);

    public void interact(EntityPlayer player, BlockPos position, EnumFacing side, boolean leftClick)
    {
    }

    /**
     * drops is a mutable list, and overriders such as MeltingTouchImpEffect rewrite it in place
     * instead of returning a new one.
     */
    public void harvest(EntityPlayer player, List<ItemStack> drops)
    {
    }

    public void tick(EntityPlayer player)
    {
    }
}
