// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.RandomPositionGenerator.
package net.minecraft.entity.ai;

import java.util.Random;
import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Random walk targets near a mob, optionally towards or away from a point; the best-weighted of ten tries. */
public class RandomPositionGenerator {
    public static Vec3d findRandomTarget(EntityCreature entity, int xz, int y) { return find(entity, xz, y, null); }

    public static Vec3d func_75464_a(EntityCreature entity, int xz, int y, Vec3d target) {
        return find(entity, xz, y, target.subtract(entity.posX, entity.posY, entity.posZ));
    }
    public static Vec3d findRandomTargetBlockTowards(EntityCreature entity, int xz, int y, Vec3d target) { return func_75464_a(entity, xz, y, target); }

    public static Vec3d findRandomTargetBlockAwayFrom(EntityCreature entity, int xz, int y, Vec3d target) {
        return find(entity, xz, y, new Vec3d(entity.posX, entity.posY, entity.posZ).subtract(target));
    }

    private static Vec3d find(EntityCreature entity, int xz, int y, Vec3d direction) {
        Random rand = entity.getRNG();
        BlockPos best = null;
        float bestWeight = -99999.0F;
        for (int i = 0; i < 10; ++i) {
            // Minecraft also nudges each try towards the home point when the mob has one and xz is
            // over 1, which this stub does not.
            int dx = rand.nextInt(2 * xz + 1) - xz, dy = rand.nextInt(2 * y + 1) - y, dz = rand.nextInt(2 * xz + 1) - xz;
            if (direction != null && dx * direction.x + dz * direction.z < 0.0D) continue;
            BlockPos pos = new BlockPos(entity.posX + dx, entity.posY + dy, entity.posZ + dz);
            if (!entity.isWithinHomeDistanceFromPosition(pos)) continue;
            float weight = entity.getBlockPathWeight(pos);
            if (weight > bestWeight) {
                bestWeight = weight;
                best = pos;
            }
        }
        return best == null ? null : new Vec3d(best.getX() + 0.5D, best.getY(), best.getZ() + 0.5D);
    }
}
