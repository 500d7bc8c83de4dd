// Stand-in for the host's API (written from the project's callers): net.minecraft.util.Mirror.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public int func_185802_a(int rotation, int rotationCount) {
        int half = rotationCount / 2;
        int r = rotation > half ? rotation - rotationCount : rotation;
        switch (this) {
            case FRONT_BACK: return (rotationCount - r) % rotationCount;
            case LEFT_RIGHT: return (half - r + rotationCount) % rotationCount;
            default: return rotation;
        }
    }
    public int mirrorRotation(int rotation, int rotationCount) { return func_185802_a(rotation, rotationCount); }

    public Rotation func_185800_a(EnumFacing facing) {
        EnumFacing.Axis axis = facing.getAxis();
        boolean turns = this == LEFT_RIGHT && axis == EnumFacing.Axis.Z || this == FRONT_BACK && axis == EnumFacing.Axis.X;
        return turns ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
    public Rotation toRotation(EnumFacing facing) { return func_185800_a(facing); }

    public EnumFacing mirror(EnumFacing facing) {
        if (this == FRONT_BACK && facing.getAxis() == EnumFacing.Axis.X) return facing.getOpposite();
        if (this == LEFT_RIGHT && facing.getAxis() == EnumFacing.Axis.Z) return facing.getOpposite();
        return facing;
    }
}
