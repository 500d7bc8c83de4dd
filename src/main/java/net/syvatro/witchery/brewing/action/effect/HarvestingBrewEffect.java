/*
 * Circle brew effect that breaks each BlockBush in the span from one below to one above every
 * circle position. It gathers each block's drops before removing it, then spawns them as item
 * entities at the block centre.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;

public class HarvestingBrewEffect extends BrewActionBlockCircle {
    public HarvestingBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void onCircleBlock(World world, BlockPos center, ModifiersEffect modifiers, AtomicInteger counter) {
        for (BlockPos pos : BlockPos.func_177980_a(center.func_177979_c(1), center.func_177981_b(1))) {
            IBlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();

            if (block instanceof BlockBush) {
                NonNullList<ItemStack> drops = NonNullList.func_191196_a();

                // Drops are read while the block still exists. The last getDrops argument is
                // strength - 1 floored at 0, so strength 0 and 1 both pass 0.
                block.getDrops(drops, world, pos, state, Math.max(modifiers.getStrength() - 1, 0));

                world.func_175698_g(pos);

                // counter is passed in with the call and is incremented here on each broken bush,
                // so the 2001 world event grows rarer as blocks break: the first is certain, the
                // tenth has a 1 in 10 chance.
                if (world.field_73012_v.nextInt(counter.incrementAndGet()) == 0) {
                    world.func_175718_b(2001, pos, Block.func_176210_f(state));
                }

                for (ItemStack drop : drops) {
                    // Each drop is copied before spawning and placed at the block centre, offset
                    // +0.5 on every axis.
                    world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop.func_77946_l()));
                }
            }
        }
    }
}
