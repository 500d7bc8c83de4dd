package net.syvatro.witchery.brewing;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.syvatro.witchery.block.WitcheryBlockLever;
import net.syvatro.witchery.block.WitcheryBlockPressurePlate;
import net.syvatro.witchery.block.entity.TileEntityCursedBlock;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryTileEntities;

/**
 * A splash on a pressure plate, button or lever swaps it for its cursed twin, which holds the brew
 * and releases it on whoever next triggers it. A ritual curses every such block around the ritual
 * target.
 */
public class TriggeredDispersal extends Dispersal {

    @Override
    public void onImpactSplashPotion(World world, BrewActionList actionList, RayTraceResult mop, ModifiersImpact modifiers) {
        // Only a block hit can carry the brew; entity hits and misses have no effect.
        if (mop != null && mop.field_72313_a == RayTraceResult.Type.BLOCK) {
            curseBlock(world, mop.func_178782_a(), modifiers, actionList);
        }
    }

    @Override
    public RitualStatus onUpdateRitual(World world, BlockPos pos, BrewActionList actionList, ModifiersRitual modifiers, ModifiersImpact impactModifiers) {
        World targetWorld = world.func_73046_m().func_71218_a(modifiers.getDimension());
        BlockPos target = modifiers.getTarget();
        // The reach grows by one per extent level: extent 0 gives 3.
        int radius = 3 + impactModifiers.extent.get();

        for (BlockPos position : BlockPos.func_177980_a(target.func_177982_a(-radius, -radius, -radius), target.func_177982_a(radius, radius, radius))) {
            curseBlock(targetWorld, position.toImmutable(), impactModifiers, actionList);
        }

        return RitualStatus.success(true);
    }

    /**
     * Returns whether the block at pos had a cursed twin and was replaced by it.
     */
    private static boolean curseBlock(World world, BlockPos pos, ModifiersImpact modifiers, BrewActionList actionList) {
        Block block = world.func_180495_p(pos).func_177230_c();
        BlockContainer cursed = WitcheryBlocks.CURSED_BLOCKS.get(block);

        if (cursed instanceof WitcheryBlockPressurePlate) {
            ((WitcheryBlockPressurePlate) cursed).replaceButton(world, pos, modifiers, actionList);
            return true;
        } else if (cursed instanceof WitcheryBlockLever) {
            ((WitcheryBlockLever) cursed).replaceButton(world, pos, modifiers, actionList);
            return true;
        } else if (cursed != null) {
            // Any other twin (the buttons) takes the block's state over through its metadata, and
            // its cursed tile takes the brew.
            IBlockState state = world.func_180495_p(pos);
            world.func_180501_a(pos, cursed.func_176203_a(block.func_176201_c(state)), 3);
            TileEntityCursedBlock tile = WitcheryTileEntities.CURSED_BLOCK.getAt(world, pos);
            if (tile != null) {
                tile.initialize(modifiers, actionList);
            }
            return true;
        }

        return false;
    }
}
