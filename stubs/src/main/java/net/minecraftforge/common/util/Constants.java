// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.Constants.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
    }

}
