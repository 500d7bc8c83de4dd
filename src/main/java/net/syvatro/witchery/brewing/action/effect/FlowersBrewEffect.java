/*
 * Circle brew effect that randomly places flowers in the span from one below to one above each
 * circle position. A spot qualifies only if BlockUtil reports it replaceable, its material fails
 * func_76224_d(), and Blocks.field_150327_N accepts it.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.block.BlockFlower;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.util.BlockUtil;

public class FlowersBrewEffect extends BrewActionBlockCircle {
    public FlowersBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void onCircleBlock(World world, BlockPos center, ModifiersEffect modifiers, AtomicInteger counter) {
        for (BlockPos pos : BlockPos.func_177980_a(center.func_177979_c(1), center.func_177981_b(1))) {
            if (BlockUtil.isReplaceableBlock(world, pos, modifiers.caster) && !world.func_180495_p(pos).func_185904_a().func_76224_d() && Blocks.field_150327_N.func_176196_c(world, pos)) {
                // The chance per qualifying spot is 1 in (8 - strength), so strength 3 gives 1 in
                // 5. Strength must stay below 8 because nextInt needs a positive bound.
                if (world.field_73012_v.nextInt(8 - modifiers.getStrength()) == 0) {
                    // i runs from 0 to 9. A value of 0 places the field_150327_N default state,
                    // and 1 to 9 pick the RED-colour flower type at index i - 1 on field_150328_O.
                    int i = world.field_73012_v.nextInt(10);
                    if (i == 0) {
                        world.func_175656_a(pos, Blocks.field_150327_N.func_176223_P());
                    } else {
                        world.func_175656_a(pos, Blocks.field_150328_O.func_176223_P().func_177226_a(Blocks.field_150328_O.func_176494_l(), BlockFlower.EnumFlowerType.func_176967_a(BlockFlower.EnumFlowerColor.RED, i - 1)));
                    }
                }
            }
        }
    }
}
