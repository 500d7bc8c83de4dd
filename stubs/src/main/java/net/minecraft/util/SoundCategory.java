// Stand-in for the host's API (written from the project's callers): net.minecraft.util.SoundCategory.
package net.minecraft.util;

public enum SoundCategory {
    ;
}
