/*
 * Circle brew effect that looks at each position BlockActionCircle hands in, finds the first
 * IGrowable or IPlantable block in the span from one below to one above it, and applies white dye
 * to that block through ItemDye.func_179234_a strength + 1 times.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.syvatro.witchery.brewing.ModifiersEffect;

public class FertilizationBrewEffect extends BrewActionBlockCircle {
    public FertilizationBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void onCircleBlock(World world, BlockPos center, ModifiersEffect modifiers,AtomicInteger counter) {
        for (BlockPos pos : BlockPos.func_177980_a(center.func_177979_c(1), center.func_177981_b(1))) {
            Block block = world.func_180495_p(pos).func_177230_c();
            if (block instanceof IGrowable || block instanceof IPlantable) {
                // The bound is inclusive, so strength 0 applies the dye once and strength 2
                // applies it three times.
                for (int i = 0; i <= modifiers.getStrength(); i++) {
                    ItemDye.func_179234_a(new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.WHITE.func_176767_b()), world, pos);
                }
                // Returning here means at most one plant per circle position is treated, even if
                // the span holds several.
                return;
            }
        }
    }
}
