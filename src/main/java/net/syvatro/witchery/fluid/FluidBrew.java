/*
 * Gives the brew fluid a colour taken from its ingredients. A placed fluid reads the brew tile
 * entity at its position, and a fluid stack rebuilds the action list from its NBT. When neither
 * source exists, the fixed default colour set in the constructor is used. Both paths OR in
 * 0xFF000000 so the returned colour is always fully opaque.
 */
package net.syvatro.witchery.fluid;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.syvatro.witchery.block.entity.TileEntityBrewFluid;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.util.WitcheryUtils;

public class FluidBrew extends Fluid {
    public FluidBrew() {
        super("witchery.brew", new ResourceLocation("witchery", "block/brew_still"), new ResourceLocation("witchery", "block/brew_flow"));
        setColor(0xFF345FDA);
    }

    @Override
    public int getColor(World world, BlockPos pos) {
        TileEntityBrewFluid brewTileEntity = WitcheryTileEntities.BREW_FLUID.getAt(world, pos);
        if (brewTileEntity == null)
            return super.getColor(world, pos);

        BrewActionList actions = brewTileEntity.getActionList();
        return WitcheryUtils.getColor(actions.items) | 0xFF000000;
    }

    @Override
    public int getColor(FluidStack stack) {
        if (stack.tag == null) {
            return super.getColor(stack);
        }

        // The "Items" list is read with tag type 10, the NBT compound type, so each entry must be
        // a compound or it is skipped by the list read.
        BrewActionList actions = new BrewActionList(stack.tag.func_150295_c("Items", 10));
        return WitcheryUtils.getBrewColor(actions.items) | 0xFF000000;
    }
}
