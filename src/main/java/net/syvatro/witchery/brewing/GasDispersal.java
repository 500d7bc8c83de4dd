/*
 * Spreads a brew as gas. On a splash, it places a brew gas block that takes over the brew's
 * actions as NBT. During a ritual, each pulse walks a hollow circle in the ritual's target
 * dimension. At every position that has ground nearby, it shows particles and applies the brew to
 * living entities close by. It only rarely applies the brew to the block itself. The ritual
 * reports itself complete once enough pulses have run for the impact extent.
 */
package net.syvatro.witchery.brewing;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.syvatro.witchery.block.entity.TileEntityMovingBrew;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.util.BlockActionCircle;
import net.syvatro.witchery.util.BlockUtil;
import net.syvatro.witchery.util.EntityUtil;

public class GasDispersal extends Dispersal {

    @Override
    public void onImpactSplashPotion(World world, BrewActionList actionList, RayTraceResult mop,
                                     ModifiersImpact modifiers) {
        BlockPos coord;
        // A block hit places the gas in the neighbouring cell on the struck face, not inside the
        // solid block. An entity hit uses the entity's own position. A null or missed trace falls
        // back to the recorded impact position.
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
        // The gas is placed only where the block counts as replaceable for the thrower; otherwise
        // the splash does nothing here.
        boolean replaceable = BlockUtil.isReplaceableBlock(world, coord, modifiers.thrower);

        if (replaceable) {

            world.func_175656_a(coord, WitcheryBlocks.BREW_GAS.func_176223_P());
            // The tile may be absent after placement, so the brew data is only written when a
            // moving-brew tile is actually there.
            TileEntityMovingBrew gas = (TileEntityMovingBrew)world.func_175625_s(coord);
            if (gas != null) {
                // The tile keeps the brew as a compound holding the action list under "Items".
                NBTTagCompound nbtBrew = new NBTTagCompound();
                nbtBrew.func_74782_a("Items", actionList.write());
                gas.initialize(modifiers, nbtBrew);
            }
        }
    }

    @Override
    public RitualStatus onUpdateRitual(World world, final BlockPos pos, final BrewActionList actionList, final ModifiersRitual modifiers,
                                       ModifiersImpact impactModifiers) {
        BlockPos target = modifiers.getTarget();
        World targetWorld = world.func_73046_m().func_71218_a(modifiers.getDimension());

        final int height = 8;

        new BlockActionCircle() {
            @Override
            public void onBlock(World world, BlockPos pos) {

                BlockPos coords = null;

                // Scans up to 8 levels up and down for a non-air block with air directly beside it
                // on the side toward the circle position. Any hit selects the circle position
                // itself; if every level fails, the position gets no effect this pulse.
                for (int i = 0; i < height; i++) {
                    if (world.func_180495_p(pos.func_177981_b(i)).func_185904_a() != Material.field_151579_a &&
                            world.func_175623_d(pos.func_177981_b(i + 1))) {
                        coords = pos;
                        break;
                    }
                    if (i > 0 && world.func_180495_p(pos.func_177979_c(i)).func_185904_a() != Material.field_151579_a &&
                            world.func_175623_d(pos.func_177979_c(i - 1))) {
                        coords = pos;
                        break;
                    }
                }
                if (coords != null) {
                    // Particles appear half a block in and one block up, sent to players within 16
                    // blocks of the block above.
                    WitcheryNetworkChannel.sendToAllAround(new PacketParticles(coords.func_177958_n() + 0.5, coords.func_177956_o() + 1, coords.func_177952_p() + 0.5
                            , 1, 1, EnumParticleTypes.SPELL), world, coords.func_177984_a(), 16);

                    EntityPlayer player = FakePlayerFactory.getMinecraft((WorldServer) world);

                    ModifiersEffect effectModifiers = new ModifiersEffect(0, 1, false, new Vec3d(coords), true, modifiers.covenSize, player);
                    // Block effects fire with a 1% chance per position per pulse, so terrain
                    // changes build up slowly.
                    if (world.field_73012_v.nextDouble() < 0.01) {
                        actionList.applyToBlock(world, coords, EnumFacing.UP, 1, effectModifiers);
                    }

                    // Entities within 1.5 blocks of the position each get the brew through their
                    // own freshly built modifiers.
                    List<EntityLivingBase> entities = EntityUtil.getEntitiesInRadius(EntityLivingBase.class, world, coords.func_177958_n(), coords.func_177956_o(), coords.func_177952_p(), 1.5);
                    for (EntityLivingBase entity : entities) {
                        effectModifiers = new ModifiersEffect(1, 1, false, new Vec3d(coords), true, modifiers.covenSize, player);
                        actionList.applyToEntity(world, entity, effectModifiers);
                    }
                }
            }

        }.processHollowCircle(targetWorld, target, modifiers.pulses);
        // Completion depends only on the pulse count. With extent 1 the ritual needs 8 + 8·1 = 16
        // pulses; fewer returns the shared ONGOING status.
        return RitualStatus.success(modifiers.pulses >= (8 + 8 * impactModifiers.extent.get()));
    }

}
