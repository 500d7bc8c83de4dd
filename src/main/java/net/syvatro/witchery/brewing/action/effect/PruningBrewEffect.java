/*
 * Clears leaves and replaceable plants within a sphere around the hit block, dropping their items.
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

public class PruningBrewEffect extends BrewActionEffect {
    public PruningBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }
    
    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack stack) {
        // The sphere radius is one less than the effect radius, e.g. radius 3 gives r 2 and rSq 4.
        int r = radius - 1;
        int rSq = r * r;
        
        for (BlockPos p : BlockPos.getAllInBox(pos.add(-r, -r, -r), pos.add(r, r, r))) {
            IBlockState state = world.getBlockState(p);
            
            // The cube loop is trimmed to a sphere by squared distance, and unbreakable blocks are
            // skipped.
            if (p.distanceSq(pos) <= rSq && WitcheryUtils.isBlockBreakable(world, p, state)) {
                Material material = state.getMaterial();
                // Leaves always qualify. Plants and vines qualify only when their material is
                // replaceable.
                if (material == Material.LEAVES || (material == Material.PLANTS || material == Material.VINE) && material.isReplaceable()) {
                    Block blockID = world.getBlockState(p).getBlock();
                    
                    // Circle and glyph blocks are spared so ritual circles survive.
                    if (!(blockID instanceof BlockCircle) && !(blockID instanceof BlockCircleGlyph)) {
                        // Strength is passed as the drop bonus, so stronger brews can drop more.
                        blockID.dropBlockAsItem(world, p, state, modifiers.getStrength());
                        world.setBlockToAir(p);
                    }
                }
            }
        }
    }
}
