/*
 * Places a WitcheryBlocks.LILY block on the first water surface found by climbing from the block
 * beside the hit face. Its GROWTH is set from the effect strength, capped at 4. Hitting an entity
 * runs the same search from the entity's position with the face set to UP.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.BlockWitchLilyPad;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.util.WitcheryUtils;

public class BrewActionLilify extends BrewActionEffect {
    public BrewActionLilify(BrewEffectSerializer<?> type, boolean inverted) {
        super(type, inverted);
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos position, EnumFacing blockFace, int hitY, ModifiersEffect modifiers, ItemStack actionStack) {
        // The search starts from position shifted by blockFace, not from the struck block itself,
        // so hitting the side of a bank starts in the space beside it.
        position = position.func_177972_a(blockFace);
        
        // Move up until a water block with air above it is found, or the height limit is reached
        while ((world.func_180495_p(position).func_185904_a() != Material.field_151586_h || !world.func_175623_d(position.func_177984_a())) && position.func_177956_o() < 255) {
            position = position.func_177984_a();
        }
        
        // The loop can also end at height 255 without finding water with air above, so the
        // condition is checked again before anything is placed.
        if (world.func_180495_p(position).func_185904_a() == Material.field_151586_h && world.func_175623_d(position.func_177984_a())) {
            if (WitcheryUtils.isBlockBreakable(world, position.func_177984_a())) {
                // GROWTH takes min(strength, 4), so strength 6 gives 4 and strength 2 gives 2.
                // Flag 3 is passed along with the new state.
                world.func_180501_a(position.func_177984_a(), WitcheryBlocks.LILY.func_176223_P()
                        .func_177226_a(BlockWitchLilyPad.GROWTH, Math.min(modifiers.getStrength(), 4)), 3);
            }
        }
    }

    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack actionStack) {
        // A hitY of 1 is supplied only to fill the parameter, since doApplyToBlock never reads
        // hitY.
        doApplyToBlock(world, targetEntity.func_180425_c(), EnumFacing.UP, 1, modifiers, actionStack);
    }
}
