/*
 * Moves an entity to a block position, possibly in another dimension, with a sound and particle
 * burst before and after the move. It also stores and reads such a target on an item stack under
 * the NBT keys X, Y, Z and Dimension. The item-based teleportToLocation picks a destination from
 * that binding or, failing it, from the entity ItemTaglockKit reports as bound, then checks the
 * dimension rule and passes the coordinates down the overload chain. Every coordinate overload
 * ends in the BlockPos variant with particle and sound, which uses changeDimension with a private
 * ITeleporter for cross-dimension moves.
 */
package net.syvatro.witchery.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ITeleporter;
import net.syvatro.witchery.init.WitcheryDimensions;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.item.ItemTaglockKit;
import net.syvatro.witchery.item.brews.ItemKettleBrew;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;

@Deprecated
public class TeleportationUtil {
    /**
     * BlockPos floors each double, and the final method re-centres x and z. For example, a target
     * of (10.7, 64.2, -3.2) becomes block (10, 64, -4) and lands at (10.5, 64, -3.5).
     */
    public static void teleportToLocation(double posX, double posY, double posZ, int dimension, Entity entity, boolean presetPosition) {
        teleportToLocation(new BlockPos(posX, posY, posZ), dimension, entity, presetPosition);
    }

    public static void teleportToLocation(BlockPos pos, int dimension, Entity entity, boolean presetPosition) {
        // Defaults to portal particles and the sound field_187534_aX.
        teleportToLocation(pos, dimension, entity, presetPosition, EnumParticleTypes.PORTAL, SoundEvents.field_187534_aX);
    }

    public static void teleportToLocation(double posX, double posY, double posZ, int dimension, Entity entity, boolean presetPosition, EnumParticleTypes particle, SoundEvent sound) {
        teleportToLocation(new BlockPos(posX, posY, posZ), dimension, entity, presetPosition, particle, sound);
    }

    public static void teleportToLocation(BlockPos pos, int dimension, Entity entity, boolean presetPosition, EnumParticleTypes particle, SoundEvent sound) {
        // Read once so that the before and after effects take the same branch even if the entity's
        // state changes in between.
        boolean isVampire = CreatureUtil.isVampire(entity);
        if (isVampire) {
            // The last argument is 0.4 divided by a value in [0.8, 1.2), so it lies between about
            // 0.33 and 0.5.
            entity.func_184185_a(WitcherySounds.ENTITY_VAMPIRE_POOF, 0.5F, 0.4F / (entity.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));

            WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(entity, 0.5f, 2f, EnumParticleTypes.SMOKE_NORMAL), entity);
        } else {
            // A null sound only skips the sound; the particle packet is still sent to clients
            // tracking the entity.
            if (sound != null) {
                entity.func_184185_a(sound, 0.5F, 0.4F / (entity.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));
            }

            WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(entity, 0.5f, 2f, particle), entity);
        }

        // Centre of the block horizontally, its lower face vertically.
        double posX = pos.func_177958_n() + 0.5;
        double posY = pos.func_177956_o();
        double posZ = pos.func_177952_p() + 0.5;

        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;

            // Players cross with a teleporter that has no target, so their final position comes
            // from func_70634_a below, which runs whether or not the dimension changed.
            if (entity.field_71093_bK != dimension) {
                // With presetPosition, the target coordinates are also written onto the player
                // before changeDimension runs.
                if (presetPosition) {
                    player.func_70107_b(posX, posY, posZ);
                }

                travelToDimension(player, dimension);
            }

            player.func_70634_a(posX, posY, posZ);
        } else if (entity instanceof EntityLiving) {
            if (entity.field_71093_bK != dimension) {
                travelToDimension(entity, dimension, pos);
            } else {
                entity.func_70012_b(posX, posY, posZ, entity.field_70177_z, entity.field_70125_A);
            }
        } else {
            if (entity.field_71093_bK != dimension) {
                travelToDimension(entity, dimension, pos);
            } else {
                entity.func_70012_b(posX, posY, posZ, entity.field_70177_z, entity.field_70125_A);
            }
        }

        // The second burst plays after the move, on the entity object that was passed in.
        if (isVampire) {
            entity.func_184185_a(WitcherySounds.ENTITY_VAMPIRE_POOF, 0.5F, 0.4F / (entity.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));

            WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(entity, 0.5f, 2f, EnumParticleTypes.SMOKE_NORMAL), entity);
        } else {
            if (sound != null) {
                entity.func_184185_a(sound, 0.5F, 0.4F / (entity.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));
            }

            WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(entity, 0.5f, 2f, particle), entity);
        }
    }

    /**
     * The teleporter built here has no target, so its placeEntity does nothing; the position must
     * be set afterwards, as teleportToLocation does.
     */
    public static Entity travelToDimension(EntityPlayer player, int dimension) {
        return player.changeDimension(dimension, new WitcheryTeleporter());
    }

    private static void travelToDimension(Entity entity, int dimension, BlockPos pos) {
        entity.changeDimension(dimension, new WitcheryTeleporter(pos));
    }

    /**
     * True only for ItemKettleBrew stacks whose isPotion() holds.
     */
    public static boolean isBrew(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemKettleBrew && ((ItemKettleBrew) stack.func_77973_b()).isPotion();
    }

    /**
     * Creates a tag if the stack has none, and overwrites only the four location keys, keeping any
     * others.
     */
    public static void bindToLocation(BlockPos pos, int dimension, ItemStack itemstack) {
        if (!itemstack.func_77942_o()) {
            itemstack.func_77982_d(new NBTTagCompound());
        }

        itemstack.func_77978_p().func_74768_a("X", pos.func_177958_n());
        itemstack.func_77978_p().func_74768_a("Y", pos.func_177956_o());
        itemstack.func_77978_p().func_74768_a("Z", pos.func_177952_p());
        itemstack.func_77978_p().func_74768_a("Dimension", dimension);
    }

    /**
     * All four keys must be present; a stack with no tag always returns false.
     */
    public static boolean hasLocationBinding(ItemStack itemstack) {
        if (itemstack.func_77942_o()) {
            NBTTagCompound nbtTag = itemstack.func_77978_p();

            return nbtTag.func_74764_b("X") && nbtTag.func_74764_b("Y") && nbtTag.func_74764_b("Z") && nbtTag.func_74764_b("Dimension");
        }

        return false;
    }

    /**
     * Does nothing unless from is fully bound. The name from func_82833_r is carried over only
     * when func_82837_s is true; otherwise to keeps its own.
     */
    public static void copyLocationBinding(ItemStack from, ItemStack to) {
        if (hasLocationBinding(from)) {
            NBTTagCompound nbtTagFrom = from.func_77978_p();

            if (!to.func_77942_o()) {
                to.func_77982_d(new NBTTagCompound());
            }

            NBTTagCompound nbtTagTo = to.func_77978_p();

            nbtTagTo.func_74768_a("X", nbtTagFrom.func_74762_e("X"));
            nbtTagTo.func_74768_a("Y", nbtTagFrom.func_74762_e("Y"));
            nbtTagTo.func_74768_a("Z", nbtTagFrom.func_74762_e("Z"));
            nbtTagTo.func_74768_a("Dimension", nbtTagFrom.func_74762_e("Dimension"));

            if (from.func_82837_s()) {
                to.func_151001_c(from.func_82833_r());
            }
        }
    }

    /**
     * Returns true when the move is allowed: same dimension, or neither end is the spirit world or
     * the mirror. Spirit world to mirror, or overworld to spirit world, gives false; spirit world
     * to spirit world gives true.
     */
    private static boolean isRestrictedTeleportTarget(int source, int target) {
        int dream = WitcheryDimensions.SPIRIT_WORLD.getType().func_186068_a();
        int mirror = WitcheryDimensions.MIRROR.getType().func_186068_a();

        return source == target ||
                source != dream && source != mirror && target != dream && target != mirror;
    }

    /**
     * Returns true only when a teleport was started. X and Z are spread by radius: nextInt(2r+1)
     * gives 0..2r, so radius 3 yields offsets -3..3 and radius 0 gives the exact spot. Y is never
     * spread.
     */
    public static boolean teleportToLocation(World world, ItemStack itemstack, Entity entity, int radius, boolean presetPosition) {
        NBTTagCompound tag = itemstack.func_77978_p();

        if (tag != null && tag.func_74764_b("X") && tag.func_74764_b("Y") && tag.func_74764_b("Z") && tag.func_74764_b("Dimension")) {
            int newX = tag.func_74762_e("X") - radius + world.field_73012_v.nextInt(radius * 2 + 1);
            int newY = tag.func_74762_e("Y");
            int newZ = tag.func_74762_e("Z") - radius + world.field_73012_v.nextInt(radius * 2 + 1);
            int newD = tag.func_74762_e("Dimension");

            if (isRestrictedTeleportTarget(entity.field_71093_bK, newD)) {
                teleportToLocation(newX, newY, newZ, newD, entity, presetPosition);

                return true;
            }
        } else if (tag != null) {
            EntityLivingBase target = ItemTaglockKit.getBoundEntity(world, itemstack, 0);

            if (entity != null && target != null && isRestrictedTeleportTarget(entity.field_71093_bK, target.field_71093_bK)) {
                teleportToLocation(target.field_70165_t, target.field_70163_u, target.field_70161_v, target.field_71093_bK, entity, presetPosition);

                return true;
            }
        }

        return false;
    }

    /**
     * placeEntity moves the entity only when a target block was given, passing the supplied yaw
     * and the entity's field_70125_A along.
     */
    private static class WitcheryTeleporter implements ITeleporter {
        private final BlockPos targetPos;

        public WitcheryTeleporter(BlockPos targetPos) {
            this.targetPos = targetPos;
        }

        public WitcheryTeleporter() {
            targetPos = null;
        }

        public void placeEntity(World world, Entity entity, float yaw) {
            if (targetPos != null) {
                entity.func_174828_a(targetPos, yaw, entity.field_70125_A);
            }
        }
    }
}
