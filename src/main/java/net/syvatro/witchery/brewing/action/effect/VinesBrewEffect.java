/*
 * Grows a column of vine blocks on the face of a hit block, and wraps a hit creature in a vine
 * potion effect. For blocks, the hit side picks which single facing property is set; the column
 * then runs down from the spot beside pos and up from the spot above it.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.block.BlockVine;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryPotionEffects;
import net.syvatro.witchery.util.BlockUtil;

public class VinesBrewEffect extends BrewActionEffect {
    public VinesBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack actionStack) {
        IBlockState state = WitcheryBlocks.VINE.func_176223_P();
        switch (side) {
            case NORTH: state = state.func_177226_a(BlockVine.field_176279_N, true); break;
            case SOUTH: state = state.func_177226_a(BlockVine.field_176273_b, true); break;
            case WEST: state = state.func_177226_a(BlockVine.field_176278_M, true); break;
            case EAST: state = state.func_177226_a(BlockVine.field_176280_O, true); break;
            // Only the four horizontal sides set a property, so a hit on the top or bottom face
            // places nothing.
            default: return;
        }
        BlockPos n = pos.func_177972_a(side);
        // The downward run continues while the spot is replaceable and above y 0. At strength 0 it
        // also requires the block at pos with the same offset to be func_76220_a material, so weak
        // brews stop where the supporting wall ends.
        for (int offsetY = 0; BlockUtil.isReplaceableBlock(world, n.func_177981_b(offsetY)) && pos.func_177956_o() + offsetY > 0 && (modifiers.getStrength() > 0 || world.func_180495_p(pos.func_177981_b(offsetY)).func_185904_a().func_76220_a()); offsetY--) {
            world.func_180501_a(n.func_177981_b(offsetY), state, 2 | 1);
        }
        // The upward run also passes through field_151584_j material and stops below y 255. Its
        // check on pos uses no offset, so if pos fails that check nothing grows upward.
        for (int offsetY = 1; (BlockUtil.isReplaceableBlock(world, n.func_177981_b(offsetY)) || world.func_180495_p(n.func_177981_b(offsetY)).func_185904_a() == Material.field_151584_j) && world.func_180495_p(pos).func_185904_a().func_76220_a() && pos.func_177956_o() + offsetY < 255; offsetY++) {
            world.func_180501_a(n.func_177981_b(offsetY), state, 2 | 1);
        }
    }

    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack actionStack) {
        // 20 * 90 is 1800 ticks, which is 90 seconds at 20 ticks per second.
        PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, WitcheryPotionEffects.WRAPPED_IN_VINE, 20 * 90, modifiers.noParticles, modifiers.caster);
    }
}
