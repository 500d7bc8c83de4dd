// Stand-in for the host's API (written from the project's callers): net.minecraft.util.WeightedRandom.
package net.minecraft.util;

public class WeightedRandom {
    public static class Item {
    }

}
