/*
 * Spreads a brew as liquid. On a splash, it places a brew liquid block carrying the brew's actions
 * as NBT, choosing the cell the same way as the gas form. During a ritual, each pulse spawns brew
 * droplets high above a random scatter of columns within a horizontal disc around the ritual
 * position. The ritual completes after a pulse count set by the impact lifetime.
 */
package net.syvatro.witchery.brewing;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityMovingBrew;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.entity.EntityDroplet;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.util.BlockUtil;

public class LiquidDispersal extends Dispersal {

    @Override
    public void onImpactSplashPotion(World world, BrewActionList actionList, RayTraceResult mop, ModifiersImpact modifiers) {
        BlockPos coord;
        if (mop != null) {
            switch (mop.field_72313_a) {
                case BLOCK:
                    coord = mop.func_178782_a().func_177972_a(mop.field_178784_b);
                    break;
                case ENTITY:
                    coord = mop.field_72308_g.func_180425_c();
                    break;
                default:
                    coord = new BlockPos(modifiers.impactPosition);
                    break;
            }
        } else {
            coord = new BlockPos(modifiers.impactPosition);
        }
        boolean replaceable = BlockUtil.isReplaceableBlock(world, coord, modifiers.thrower);

        if (replaceable) {

            // Placement happens only in a replaceable cell, and the brew data is written only if
            // the tile entity exists afterwards.
            world.func_175656_a(coord, WitcheryBlocks.BREW_LIQUID.func_176223_P());
            TileEntityMovingBrew liquid = (TileEntityMovingBrew) world.func_175625_s(coord);
            if (liquid != null) {
                // The tile keeps the brew as a compound holding the action list under "Items".
                NBTTagCompound nbtBrew = new NBTTagCompound();
                nbtBrew.func_74782_a("Items", actionList.write());
                liquid.initialize(modifiers, nbtBrew);
            }
        }
    }

    @Override
    public RitualStatus onUpdateRitual(World world, BlockPos pos, BrewActionList actionList, ModifiersRitual modifiers, ModifiersImpact impactModifiers) {
        World targetWorld = world.func_73046_m().func_71218_a(modifiers.getDimension());

        int radius = 16 + 8 * impactModifiers.extent.get();
        int height = 100;
        double RSQ = radius * radius;
        // With extent 0 the radius is 16, so each pulse tries 4 + nextInt(4) droplets, that is 4
        // to 7, before the disc check drops some.
        int quantity = radius/4 + world.field_73012_v.nextInt(radius/4);

        for (int i = 0; i < quantity; i++) {
            int x = pos.func_177958_n() - radius + world.field_73012_v.nextInt(2 * radius);
            // Droplets start at a fixed height band of 100 to 119, regardless of the ritual's own
            // height.
            int y = height + world.field_73012_v.nextInt(20);
            int z = pos.func_177952_p() - radius + world.field_73012_v.nextInt(2 * radius);
            // The distance is measured at the ritual's own y, so only horizontal offset counts.
            // Candidates in the square's corners outside the 16-block disc are skipped rather than
            // retried.
            if (pos.func_177954_c(x, pos.func_177956_o(), z) <= RSQ) {
                targetWorld.func_72838_d(new EntityDroplet(targetWorld, x, y, z, actionList));
            }
        }

        // With lifetime 0 the ritual completes after 10 pulses; each lifetime level adds 5 more.
        return RitualStatus.success(modifiers.pulses >= 10 + 5 * impactModifiers.lifetime.get());
    }

}
