// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.RayTraceResult.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

/** What a ray hit. The SRG-named fields hold the same values as the MCP-named ones (set together, never changed). */
public class RayTraceResult {
    private final BlockPos blockPos;
    /**
     * These fields are final here. In the game, typeOfHit, sideHit, hitVec and entityHit are plain
     * public fields that callers may reassign.
     */
    public final Type typeOfHit;
    public final Type field_72313_a;
    public final EnumFacing sideHit;
    public final EnumFacing field_178784_b;
    public final Vec3d hitVec;
    public final Entity entityHit;
    public final Entity field_72308_g;
    public int subHit = -1;
    public Object hitInfo;

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hitVec, side, pos); }
    public RayTraceResult(Vec3d hitVec, EnumFacing side) { this(Type.BLOCK, hitVec, side, BlockPos.ORIGIN); }
    public RayTraceResult(Entity entity) { this(entity, entity.getPositionVector()); }
    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) { this(type, hitVec, side, pos, null); }
    public RayTraceResult(Entity entity, Vec3d hitVec) { this(Type.ENTITY, hitVec, null, BlockPos.ORIGIN, entity); }

    private RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos, Entity entity) {
        this.typeOfHit = this.field_72313_a = type;
        this.hitVec = new Vec3d(hitVec.x, hitVec.y, hitVec.z);
        this.sideHit = this.field_178784_b = side;
        this.blockPos = pos;
        this.entityHit = this.field_72308_g = entity;
    }

    public BlockPos func_178782_a() { return blockPos; }
    public BlockPos getBlockPos() { return func_178782_a(); }

    @Override public String toString() {
        return "HitResult{type=" + typeOfHit + ", blockpos=" + blockPos + ", f=" + sideHit + ", pos=" + hitVec + ", entity=" + entityHit + '}';
    }

    public static enum Type {
        MISS, BLOCK, ENTITY
    }
}
