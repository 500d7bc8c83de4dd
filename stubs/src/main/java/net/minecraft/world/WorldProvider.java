// Stand-in for the host's API (written from the project's callers): net.minecraft.world.WorldProvider.
package net.minecraft.world;

public abstract class WorldProvider {
    public static enum WorldSleepResult {
        ;
    }

}
