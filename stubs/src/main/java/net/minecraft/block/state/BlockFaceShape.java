// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.BlockFaceShape.
package net.minecraft.block.state;

public enum BlockFaceShape {
    SOLID, BOWL, CENTER_SMALL, MIDDLE_POLE_THIN, CENTER, MIDDLE_POLE, CENTER_BIG, MIDDLE_POLE_THICK, UNDEFINED;
}
