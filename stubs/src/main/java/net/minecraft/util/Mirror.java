// Stand-in for the host's API (written from the project's callers): net.minecraft.util.Mirror.
package net.minecraft.util;

public enum Mirror {
    ;
}
