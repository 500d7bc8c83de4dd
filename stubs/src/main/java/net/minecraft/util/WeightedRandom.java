// Stand-in for the host's API (written from the project's callers): net.minecraft.util.WeightedRandom.
package net.minecraft.util;

import java.util.List;
import java.util.Random;

public class WeightedRandom {
    public static int getTotalWeight(List<? extends Item> items) {
        int total = 0;
        for (Item item : items) total += item.itemWeight;
        return total;
    }

    public static <T extends Item> T getRandomItem(Random random, List<T> items, int totalWeight) {
        if (totalWeight <= 0) throw new IllegalArgumentException("Total weight must be positive");
        return getRandomItem(items, random.nextInt(totalWeight));
    }

    public static <T extends Item> T getRandomItem(List<T> items, int weight) {
        for (T item : items) {
            weight -= item.itemWeight;
            if (weight < 0) return item;
        }
        return null;
    }

    public static <T extends Item> T func_76271_a(Random random, List<T> items) { return getRandomItem(random, items, getTotalWeight(items)); }
    public static <T extends Item> T getRandomItem(Random random, List<T> items) { return func_76271_a(random, items); }

    public static class Item {
        public int itemWeight;

        public Item(int itemWeight) { this.itemWeight = itemWeight; }
    }
}
