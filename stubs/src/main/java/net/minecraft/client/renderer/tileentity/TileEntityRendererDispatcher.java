// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Finds the special renderer of a tile entity by its class (or nearest superclass) and runs it. */
public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    public static final TileEntityRendererDispatcher field_147556_a = instance;
    /**
     * The map starts empty here, unlike the game's dispatcher, whose constructor registers the
     * vanilla renderers and links each one to itself; nothing here calls setRendererDispatcher.
     */
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> renderers = new HashMap<>();
    private FontRenderer fontRenderer;
    public TextureManager renderEngine;
    public World world;

    /** Sets what the renderers draw with and in. */
    public void prepare(World worldIn, TextureManager renderEngineIn, FontRenderer fontRendererIn) {
        world = worldIn;
        renderEngine = renderEngineIn;
        fontRenderer = fontRendererIn;
    }

    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> getRenderer(Class<? extends TileEntity> teClass) {
        // Unlike the game, a renderer found on a superclass is not cached under the subclass.
        for (Class<?> c = teClass; c != null && TileEntity.class.isAssignableFrom(c); c = c.getSuperclass()) {
            TileEntitySpecialRenderer<? extends TileEntity> renderer = renderers.get(c);
            if (renderer != null) return (TileEntitySpecialRenderer<T>) renderer;
        }
        return null;
    }

    public <T extends TileEntity> TileEntitySpecialRenderer<T> getRenderer(TileEntity tileEntityIn) {
        return tileEntityIn == null ? null : getRenderer(tileEntityIn.getClass());
    }

    public void render(TileEntity tileentityIn, double x, double y, double z, float partialTicks) { func_147549_a(tileentityIn, x, y, z, partialTicks); }
    public void func_147549_a(TileEntity tileentityIn, double x, double y, double z, float partialTicks) {
        render(tileentityIn, x, y, z, partialTicks, -1, 1.0F);
    }

    public void render(TileEntity tileEntityIn, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        TileEntitySpecialRenderer<TileEntity> renderer = getRenderer(tileEntityIn);
        if (renderer != null) renderer.render(tileEntityIn, x, y, z, partialTicks, destroyStage, alpha);
    }

    public FontRenderer getFontRenderer() { return fontRenderer; }
}
