/*
 * Brew effect that clears burning from a struck entity and removes Blocks.field_150480_ab blocks
 * around a struck block, but only when strength exceeds 1 or the provider's func_177495_o() check
 * is false. An entity hit also deals damage from the caster to EntityBlaze targets, scaled by
 * strength. A block hit walks a filled circle through BlockActionCircle and scans a span of
 * positions at each circle point.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.util.BlockActionCircle;
import net.syvatro.witchery.util.WitcheryUtils;

public class ExtinguishBrewEffect extends BrewActionEffect {
    public ExtinguishBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack actionStack) {
        // This is the same gate as in doApplyToBlock. A strength of 2 or more overrides the
        // provider check, so weaker brews do nothing where func_177495_o() is true.
        if ((modifiers.getStrength() > 1) || !world.field_73011_w.func_177495_o()) {
            if (modifiers.getStrength() > 0 && targetEntity instanceof EntityBlaze) {
                // Damage is (strength + 1) * 4. For example, strength 1 deals 8 and strength 2
                // deals 12, while strength 0 skips this branch.
                targetEntity.func_70097_a(DamageSource.func_76354_b(modifiers.caster, modifiers.caster), (modifiers.getStrength() + 1) * 4);
            }

            if (targetEntity.func_70027_ad()) {
                targetEntity.func_70066_B();
            }
        }
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack actionStack) {
        // Ritualised brews widen the circle by 5 (radius 3 becomes 8), but the span scanned at
        // each circle point still uses the plain radius.
        if ((modifiers.getStrength() > 1) || !world.field_73011_w.func_177495_o()) {
            // extinguish fire
            new BlockActionCircle() {
                @Override
                public void onBlock(World world, BlockPos center) {
                    // At each circle point, this scans from center.func_177979_c(radius) to
                    // center.func_177981_b(radius) inclusive, so radius 2 covers five positions.
                    for (BlockPos pos : BlockPos.func_177980_a(center.func_177979_c(radius), center.func_177981_b(radius))) {
                        IBlockState state = world.func_180495_p(pos);
                        // A block is cleared only if it is exactly that block type and passes both
                        // WitcheryUtils checks. Each cleared block plays its own sound in the
                        // caster's sound category.
                        if (state.func_177230_c() == Blocks.field_150480_ab && WitcheryUtils.isBlockBreakable(world, pos, state) && WitcheryUtils.canBreak(state)) {
                            world.func_175698_g(pos);
                            world.func_184133_a(null, pos, SoundEvents.field_187646_bt, modifiers.caster.func_184176_by(), 1, 2);
                        }
                    }
                }
            }.processFilledCircle(world, pos, radius + (modifiers.ritualised ? 5 : 0));
        }
    }
}
