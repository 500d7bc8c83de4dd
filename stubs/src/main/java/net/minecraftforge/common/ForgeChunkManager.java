// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.ForgeChunkManager.
package net.minecraftforge.common;

public class ForgeChunkManager {
    public static interface LoadingCallback {
    }

    public static interface OrderedLoadingCallback extends net.minecraftforge.common.ForgeChunkManager.LoadingCallback {
    }

    public static class Ticket {
    }

    public static enum Type {
        ;
    }

}
