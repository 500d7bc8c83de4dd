// Stand-in for the host's API (written from the project's callers): net.minecraft.pathfinding.PathNavigate.
package net.minecraft.pathfinding;

import java.util.Collections;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Walks a mob along a path, one point at a time; paths here run straight to their target. */
public abstract class PathNavigate {
    protected final EntityLiving entity;
    protected World world;
    protected Path currentPath;
    protected double speed;

    public PathNavigate(EntityLiving entityIn, World worldIn) {
        this.entity = entityIn;
        this.world = worldIn;
    }

    public void setSpeed(double speedIn) { speed = speedIn; }

    /**
     * Minecraft runs its pathfinder here and may return null when no route is found; this stub
     * always returns a one-point path to the block's centre.
     */
    public Path func_179680_a(BlockPos pos) { return new Path(Collections.singletonList(new Vec3d(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D))); }
    public Path getPathToPos(BlockPos pos) { return func_179680_a(pos); }

    public Path func_75488_a(double x, double y, double z) { return getPathToPos(new BlockPos(x, y, z)); }
    public Path getPathToXYZ(double x, double y, double z) { return func_75488_a(x, y, z); }

    public Path func_75494_a(Entity target) { return new Path(Collections.singletonList(new Vec3d(target.posX, target.posY, target.posZ))); }
    public Path getPathToEntityLiving(Entity target) { return func_75494_a(target); }

    public boolean func_75492_a(double x, double y, double z, double speedIn) { return setPath(getPathToXYZ(x, y, z), speedIn); }
    public boolean tryMoveToXYZ(double x, double y, double z, double speedIn) { return func_75492_a(x, y, z, speedIn); }

    public boolean tryMoveToEntityLiving(Entity target, double speedIn) { return target != null && setPath(getPathToEntityLiving(target), speedIn); }

    public boolean func_75484_a(Path path, double speedIn) {
        if (path == null || path.isFinished()) {
            currentPath = null;
            return false;
        }
        currentPath = path;
        speed = speedIn;
        return true;
    }
    public boolean setPath(Path path, double speedIn) { return func_75484_a(path, speedIn); }

    public Path func_75505_d() { return currentPath; }
    public Path getPath() { return func_75505_d(); }

    public boolean func_75500_f() { return currentPath == null || currentPath.isFinished(); }
    public boolean noPath() { return func_75500_f(); }

    public void func_75499_g() { currentPath = null; }
    public void clearPathEntity() { func_75499_g(); }
    public void clearPath() { func_75499_g(); }

    /** Once a tick: steps past reached points and steers towards the next. */
    public void onUpdateNavigation() {
        if (noPath()) return;
        Vec3d point = currentPath.getCurrentPos();
        double dx = point.x - entity.posX, dz = point.z - entity.posZ;
        if (dx * dx + dz * dz < 0.25D && Math.abs(point.y - entity.posY) < 1.5D) {
            currentPath.incrementPathIndex();
            if (noPath()) return;
            point = currentPath.getCurrentPos();
        }
        entity.getMoveHelper().setMoveTo(point.x, point.y, point.z, speed);
    }
}
