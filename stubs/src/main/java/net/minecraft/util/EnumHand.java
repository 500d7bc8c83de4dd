// Stand-in for the host's API (written from the project's callers): net.minecraft.util.EnumHand.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
