// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** Draws one kind of tile entity by code; drawing itself does nothing. */
public class TileEntitySpecialRenderer<T extends TileEntity> {
    protected TileEntityRendererDispatcher rendererDispatcher;

    public void render(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
    }
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}

    public void renderTileEntityFast(T te, double x, double y, double z, float partialTicks, int destroyStage, float partial, net.minecraft.client.renderer.BufferBuilder buffer) {}

    protected void bindTexture(ResourceLocation location) { func_147499_a(location); }
    protected void func_147499_a(ResourceLocation location) {
        // With no dispatcher set, this and func_178459_a do nothing or return null, whereas the
        // game reads rendererDispatcher directly and throws NullPointerException.
        if (rendererDispatcher != null && rendererDispatcher.renderEngine != null) rendererDispatcher.renderEngine.bindTexture(location);
    }

    protected World getWorld() { return func_178459_a(); }
    protected World func_178459_a() { return rendererDispatcher == null ? null : rendererDispatcher.world; }

    public void setRendererDispatcher(TileEntityRendererDispatcher rendererDispatcherIn) { rendererDispatcher = rendererDispatcherIn; }
    public FontRenderer getFontRenderer() { return rendererDispatcher.getFontRenderer(); }
    public boolean isGlobalRenderer(T te) { return false; }
}
