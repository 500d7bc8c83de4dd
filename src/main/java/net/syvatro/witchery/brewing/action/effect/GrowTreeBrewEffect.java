/*
 * Abstract brew effect that grows a tree from a struck block. It asks BlockUtil for the closest
 * plantable position near the hit face, lets the subclass choose a WorldGenAbstractTree by
 * strength, and runs that generator's func_180709_b there with the world's own random.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.util.BlockUtil;

import org.jetbrains.annotations.NotNull;

public abstract class GrowTreeBrewEffect extends BrewActionEffect {
    public GrowTreeBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack actionStack) {
        BlockPos location = BlockUtil.getClosestPlantableBlock(world, pos, side, modifiers.caster);
        // A null result means no suitable spot was found, so the cast places nothing.
        if (location != null) {
            getTree(modifiers.getStrength(), world.field_73012_v).func_180709_b(world, world.field_73012_v, location);
        }
    }

    protected abstract WorldGenAbstractTree getTree(int strength, Random random);

    @Override
    @NotNull
    public String getDefaultKey(boolean description, boolean inverted) {
        // Every tree variant shares one description key. Other lookups use the parent key, always
        // with the description flag forced to false.
        return description ? "brew.witchery.grow_tree" : super.getDefaultKey(false, inverted);
    }
}
