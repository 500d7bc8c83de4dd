// Stand-in for the host's API (written from the project's callers): net.minecraft.util.Rotation.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Rotation add(Rotation rotation) { return values()[(ordinal() + rotation.ordinal()) % 4]; }

    public EnumFacing rotate(EnumFacing facing) { return func_185831_a(facing); }
    public EnumFacing func_185831_a(EnumFacing facing) {
        if (facing.getAxis() == EnumFacing.Axis.Y) return facing;
        switch (this) {
            case CLOCKWISE_90: return facing.rotateY();
            case CLOCKWISE_180: return facing.getOpposite();
            case COUNTERCLOCKWISE_90: return facing.rotateYCCW();
            default: return facing;
        }
    }

    public int rotate(int rotation, int positionCount) { return func_185833_a(rotation, positionCount); }
    public int func_185833_a(int rotation, int positionCount) {
        switch (this) {
            case CLOCKWISE_90: return (rotation + positionCount / 4) % positionCount;
            case CLOCKWISE_180: return (rotation + positionCount / 2) % positionCount;
            case COUNTERCLOCKWISE_90: return (rotation + positionCount * 3 / 4) % positionCount;
            default: return rotation;
        }
    }
}
