// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.projectile.ProjectileHelper.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/** What a projectile hits on this tick's move: the first non-air block along the way, else the nearest collidable entity. */
public final class ProjectileHelper {
    public static RayTraceResult forwardsRaycast(Entity projectile, boolean includeEntities, boolean ignoreExcludedEntity, Entity excludedEntity) {
        Vec3d start = new Vec3d(projectile.posX, projectile.posY, projectile.posZ);
        Vec3d motion = new Vec3d(projectile.motionX, projectile.motionY, projectile.motionZ);
        int steps = Math.max(1, (int) Math.ceil(motion.length() * 4.0D));
        for (int i = 1; i <= steps; ++i) {
            Vec3d point = start.add(motion.scale(i / (double) steps));
            BlockPos pos = new BlockPos(point);
            // A block found on the path wins even over a nearer entity; the real helper prefers an
            // entity struck before the block.
            if (!projectile.world.isAirBlock(pos)) return new RayTraceResult(point, EnumFacing.getFacingFromVector((float) -motion.x, (float) -motion.y, (float) -motion.z), pos);
        }
        if (!includeEntities) return null;
        Entity nearest = null;
        for (Entity entity : projectile.world.getEntitiesWithinAABBExcludingEntity(projectile, projectile.getEntityBoundingBox().expand(motion.x, motion.y, motion.z).grow(1.0D))) {
            if (!entity.canBeCollidedWith() || !ignoreExcludedEntity && entity == excludedEntity) continue;
            if (nearest == null || projectile.getDistanceSq(entity) < projectile.getDistanceSq(nearest)) nearest = entity;
        }
        return nearest == null ? null : new RayTraceResult(nearest);
    }
}
