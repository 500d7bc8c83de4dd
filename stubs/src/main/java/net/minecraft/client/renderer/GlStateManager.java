// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.GlStateManager.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static enum DestFactor {
        ;
    }

    public static enum SourceFactor {
        ;
    }

}
