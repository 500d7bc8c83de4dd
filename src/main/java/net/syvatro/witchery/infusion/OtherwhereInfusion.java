package net.syvatro.witchery.infusion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * The infusion of the other where: releasing the witch's hand teleports the player to the block or
 * creature looked at (up to 64 blocks), and a left-click sends the struck creature a few blocks
 * away.
 */
public class OtherwhereInfusion extends Infusion {
    private static final double TELEPORT_RANGE = 64.0;
    private static final int TELEPORT_COST = 2;
    private static final int BANISH_COST = 1;

    @Override
    public boolean isValidForSpells() {
        return true;
    }

    @Override
    public void onLeftClickEntity(World world, EntityPlayer player, Entity otherEntity) {
        if (!world.field_72995_K && otherEntity instanceof EntityLivingBase && acquireEnergy(world, player, BANISH_COST, true)) {
            // The creature lands up to 8 blocks away on either axis, on the first free ground.
            BlockPos target = otherEntity.func_180425_c().func_177982_a(world.field_73012_v.nextInt(17) - 8, 0, world.field_73012_v.nextInt(17) - 8);
            while (!world.func_175623_d(target) && target.func_177956_o() < 255) {
                target = target.func_177984_a();
            }
            ((EntityLivingBase) otherEntity).func_70634_a(target.func_177958_n() + 0.5, target.func_177956_o(), target.func_177952_p() + 0.5);
            playSound(world, player, SoundEvents.field_187534_aX);
        }
    }

    @Override
    public void onPlayerStoppedUsing(ItemStack itemstack, World world, EntityPlayer player, int countdown) {
        if (!world.field_72995_K) {
            RayTraceResult mop = doCustomRayTrace(world, player, true, TELEPORT_RANGE);

            if (mop != null && mop.field_72313_a != RayTraceResult.Type.MISS && acquireEnergy(world, player, TELEPORT_COST, true)) {
                teleportEntity(player, mop);
                playSound(world, player, SoundEvents.field_187534_aX);
            } else {
                playFailSound(world, player);
            }
        }
    }

    /**
     * Traces the player's look up to range blocks: the first block hit, or with entities the
     * nearer of that block and the first entity whose box the look crosses. Null when nothing is
     * hit.
     */
    @Nullable
    public static RayTraceResult doCustomRayTrace(World world, EntityPlayer player, boolean collideWithEntities, double range) {
        Vec3d eyes = player.getPositionEyes(1.0F);
        Vec3d look = player.getLook(1.0F);
        Vec3d end = eyes.add(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);

        RayTraceResult blockHit = world.rayTraceBlocks(eyes, end, false, true, false);

        if (collideWithEntities) {
            double reach = blockHit == null ? range : blockHit.hitVec.distanceTo(eyes);
            RayTraceResult entityHit = raytraceEntities(world, player, reach);

            if (entityHit != null) {
                return entityHit;
            }
        }

        return blockHit != null && blockHit.field_72313_a == RayTraceResult.Type.BLOCK ? blockHit : null;
    }

    /**
     * The nearest entity other than the player that the player's look crosses within range, or
     * null.
     */
    @Nullable
    public static RayTraceResult raytraceEntities(World world, EntityPlayer player, double range) {
        Vec3d eyes = player.getPositionEyes(1.0F);
        Vec3d look = player.getLook(1.0F);
        Vec3d end = eyes.add(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);

        AxisAlignedBB searched = player.getEntityBoundingBox().expand(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range).grow(1.0);
        List<Entity> entities = world.func_72839_b(player, searched);

        Entity nearest = null;
        Vec3d nearestHit = null;
        double nearestDistance = range;

        for (Entity entity : entities) {
            if (!entity.canBeCollidedWith()) {
                continue;
            }

            AxisAlignedBB box = entity.getEntityBoundingBox().grow(Math.max(entity.getCollisionBorderSize(), 0.1));
            RayTraceResult intercept = box.calculateIntercept(eyes, end);

            if (box.contains(eyes)) {
                nearest = entity;
                nearestHit = eyes;
                nearestDistance = 0.0;
            } else if (intercept != null) {
                double distance = eyes.distanceTo(intercept.hitVec);

                if (distance < nearestDistance) {
                    nearest = entity;
                    nearestHit = intercept.hitVec;
                    nearestDistance = distance;
                }
            }
        }

        return nearest == null ? null : new RayTraceResult(nearest, nearestHit);
    }

    /**
     * Moves the entity onto the face of the block that was hit, or to the creature that was hit,
     * and clears its fall.
     */
    public static void teleportEntity(EntityLivingBase entity, RayTraceResult mop) {
        double x;
        double y;
        double z;

        if (mop.field_72313_a == RayTraceResult.Type.ENTITY) {
            x = mop.field_72308_g.field_70165_t;
            y = mop.field_72308_g.field_70163_u;
            z = mop.field_72308_g.field_70161_v;
        } else {
            BlockPos pos = mop.func_178782_a().func_177972_a(mop.field_178784_b);
            x = pos.func_177958_n() + 0.5;
            y = pos.func_177956_o();
            z = pos.func_177952_p() + 0.5;
        }

        if (entity.isRiding()) {
            entity.dismountRidingEntity();
        }

        entity.func_70634_a(x, y, z);
        entity.fallDistance = 0.0F;
    }
}
