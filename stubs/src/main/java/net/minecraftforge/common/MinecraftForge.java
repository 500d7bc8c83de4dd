// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.MinecraftForge.
package net.minecraftforge.common;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** The bus for game events, registry events and tick events. */
    public static final EventBus EVENT_BUS = new EventBus();

    /** Adds a seed that breaking grass may drop, with a weight relative to the others (wheat seeds: 10). */
    public static void addGrassSeed(ItemStack seed, int weight) {
        ForgeHooks.addGrassSeed(seed, weight);
    }
}
