// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootContext.
package net.minecraft.world.storage.loot;

public class LootContext {
    public static class Builder {
    }

    public static enum EntityTarget {
        ;
    }

}
