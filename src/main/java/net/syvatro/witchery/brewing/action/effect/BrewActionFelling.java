/*
 * Clears blocks in a rough sphere around the hit position. Each position in a cube of half-width
 * range is checked for squared distance, then for WitcheryUtils breakability, then for material
 * Material.field_151575_d and canSustainLeaves. Positions holding BlockCircle or BlockCircleGlyph
 * are left alone so ritual circles survive.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.BlockCircle;
import net.syvatro.witchery.block.BlockCircleGlyph;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.util.WitcheryUtils;

public class BrewActionFelling extends BrewActionEffect {
    public BrewActionFelling(BrewEffectSerializer<?> type, boolean inverted) {
        super(type, inverted);
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos position, EnumFacing blockFace, int hitY, ModifiersEffect modifiers, ItemStack actionStack) {
        // Negative strength is clamped to zero before it becomes the last argument of
        // func_176226_b. hitY serves as the radius with a floor of 1, so a hitY of 0 or below
        // still gives range 1 and rangeSq 1.
        int strength = Math.max(modifiers.getStrength(), 0);
        int range = Math.max(hitY, 1);
        
        int rangeSq = range * range;

        for (BlockPos pos : BlockPos.func_177980_a(position.func_177982_a(-range, -range, -range), position.func_177982_a(range, range, range))) {
            // The test compares against rangeSq rather than range, which trims the cube's corners
            // to a rough sphere. The cheaper distance test runs before the world lookup in
            // isBlockBreakable.
            if (pos.func_177951_i(position) <= rangeSq && WitcheryUtils.isBlockBreakable(world, pos)) {
                IBlockState state = world.func_180495_p(pos);
                
                Block block = state.func_177230_c();
                Material material = state.func_185904_a();
                
                if (material == Material.field_151575_d && block.canSustainLeaves(state, world, pos) && !(block instanceof BlockCircle) && !(block instanceof BlockCircleGlyph)) {
                    // func_176226_b is called before func_175698_g, while the state it was given
                    // is still the one at pos.
                    block.func_176226_b(world, pos, state, strength);
                    world.func_175698_g(pos);
                }
            }
        }
    }
}
