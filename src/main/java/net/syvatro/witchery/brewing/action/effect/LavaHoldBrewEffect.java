/*
 * Turns nearby lava into a timed removed-block placeholder, so a splash temporarily clears lava
 * around the hit point.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.util.BlockActionSphere;

public class LavaHoldBrewEffect extends BrewActionEffect {
    public LavaHoldBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }
    
    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, final ModifiersEffect modifiers, ItemStack actionStack) {
        // World changes are made only on the server.
        if (!world.isRemote) {
            // The anonymous sphere visitor reads modifiers from the enclosing call, which is why
            // that parameter is final.
            new BlockActionSphere() {
                @Override
                public void onBlock(World world, BlockPos pos) {
                    Block block = world.getBlockState(pos).getBlock();
                    // Both still and flowing lava are swapped. The placeholder lasts 200 ticks
                    // scaled by the modifiers.
                    if (block == Blocks.LAVA || block == Blocks.FLOWING_LAVA)
                        WitcheryBlocks.REMOVED.replaceBlockAt(world, pos, modifiers.getModifiedDuration(200));
                }
            }.drawFilledSphere(world, pos, Math.max(radius + 2, 1));
        }
    }
}
