// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.Render.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Draws one kind of entity: keeps its render manager and shadow; drawing itself does nothing. */
public abstract class Render<T extends Entity> {
    protected final RenderManager renderManager;
    public float shadowSize;
    protected float shadowOpaque = 1.0F;
    protected boolean renderOutlines;

    protected Render(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    public RenderManager getField_76990_c() { return renderManager; }

    public void setRenderOutlines(boolean renderOutlinesIn) { renderOutlines = renderOutlinesIn; }

    /**
     * Always true in this stub; Minecraft's version returns false for an entity out of render
     * range or, unless its frustum check is waived, outside the camera's view.
     */
    public boolean shouldRender(T livingEntity, net.minecraft.client.renderer.culling.ICamera camera, double camX, double camY, double camZ) { return true; }

    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) { func_76986_a(entity, x, y, z, entityYaw, partialTicks); }
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}

    protected ResourceLocation getEntityTexture(T entity) { return func_110775_a(entity); }
    protected ResourceLocation func_110775_a(T entity) { return null; }

    /** Binds the entity's texture; false when it has none. */
    protected boolean bindEntityTexture(T entity) {
        ResourceLocation texture = getEntityTexture(entity);
        if (texture == null) return false;
        bindTexture(texture);
        return true;
    }

    public void bindTexture(ResourceLocation location) { func_110776_a(location); }
    public void func_110776_a(ResourceLocation location) { renderManager.renderEngine.bindTexture(location); }

    public RenderManager getRenderManager() { return func_177068_d(); }
    public RenderManager func_177068_d() { return renderManager; }

    public boolean isMultipass() { return false; }
    public void renderMultipass(T entityIn, double x, double y, double z, float entityYaw, float partialTicks) {}
    /**
     * Empty here, while Minecraft's version draws the entity's shadow and any fire on it.
     */
    public void doRenderShadowAndFire(Entity entityIn, double x, double y, double z, float yaw, float partialTicks) {}
}
