// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.BiomeDictionary.
package net.minecraftforge.common;

public class BiomeDictionary {
    public static class Type {
    }

}
