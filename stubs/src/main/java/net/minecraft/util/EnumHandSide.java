// Stand-in for the host's API (written from the project's callers): net.minecraft.util.EnumHandSide.
package net.minecraft.util;

public enum EnumHandSide {
    LEFT, RIGHT;

    public EnumHandSide opposite() { return this == LEFT ? RIGHT : LEFT; }
}
