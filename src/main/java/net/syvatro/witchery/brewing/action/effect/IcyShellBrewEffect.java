/*
 * Brew effect that builds a perpetual-ice shell. A block hit finds the closest plantable position
 * and builds the shell there. On an entity hit, non-resistant targets get
 * WitcheryPotionEffects.CHILLED with duration 200 and, unless the hit is glancing, a shell around
 * them. Resistant targets get only Blocks.field_150358_i at their position, and only when the
 * provider check func_177495_o() is false. createSphere draws a hollow sphere and then calls
 * fillWith with the same centre and radius.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.entity.EntityDemon;
import net.syvatro.witchery.entity.EntityEnt;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryPotionEffects;
import net.syvatro.witchery.util.BlockActionSphere;
import net.syvatro.witchery.util.BlockUtil;

public class IcyShellBrewEffect extends BrewActionEffect {
    public IcyShellBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack actionStack) {
        // coord is null when no spot is found, and createSphere then does nothing.
        BlockPos coord = BlockUtil.getClosestPlantableBlock(world, pos, side, modifiers.caster);
        createSphere(world, modifiers, coord);
    }

    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack actionStack) {
        // EntityDemon, EntityBlaze, EntityEnt, EntityIronGolem and any entity failing
        // func_184222_aU() count as resistant.
        boolean resistent = (targetEntity instanceof EntityDemon) || (targetEntity instanceof EntityBlaze) || !targetEntity.func_184222_aU()
                || (targetEntity instanceof EntityEnt) || (targetEntity instanceof EntityIronGolem);
        if (!resistent) {
            PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, WitcheryPotionEffects.CHILLED, 200, modifiers.noParticles, modifiers.caster);
            if (!modifiers.isGlancing) {
                createSphere(world, modifiers, targetEntity.func_180425_c());
            }
        } else if (!targetEntity.field_70170_p.field_73011_w.func_177495_o()) {
            BlockUtil.setBlockIfReplaceable(world, targetEntity.func_180425_c(), Blocks.field_150358_i);
        }
    }

    /**
     * Create sphere around target
     */
    public void createSphere(World world, ModifiersEffect modifiers, BlockPos coord) {
        if (coord != null) {
            // Shell radius is strength + 1, or strength + 2 once strength exceeds 3. Strength 2
            // gives 3, strength 3 gives 4, and strength 4 gives 6.
            final int iceRadius = modifiers.getStrength() + ((modifiers.getStrength() > 3) ? 2 : 1);
            new BlockActionSphere() {
                @Override
                public void onBlock(World world, BlockPos pos) {
                    // Each shell position is changed only if BlockUtil finds it replaceable.
                    BlockUtil.setBlockIfReplaceable(world, pos, WitcheryBlocks.PERPETUAL_ICE);
                }
            }.drawHollowSphere(world, coord, iceRadius);

            // This runs after the hollow shell is drawn, with the same centre, radius and block.
            fillWith(world, coord, iceRadius, WitcheryBlocks.PERPETUAL_ICE);
        }
    }
}
