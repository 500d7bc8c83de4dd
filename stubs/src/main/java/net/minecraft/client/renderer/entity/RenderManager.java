// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.entity.RenderManager.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Finds the renderer of an entity by its class (the nearest registered superclass, down to the plain
 * box of Entity), making registered factories' renderers on first use; players use the renderer of
 * their skin type.
 */
public class RenderManager {
    public final Map<Class<? extends Entity>, Render<? extends Entity>> entityRenderMap = new HashMap<>();
    private final Map<String, RenderPlayer> skinMap = new HashMap<>();
    public final TextureManager renderEngine;
    private final RenderItem itemRenderer;
    public float playerViewY;
    public float playerViewX;
    public double viewerPosX;
    public double viewerPosY;
    public double viewerPosZ;
    private boolean renderShadow = true;

    public RenderManager(TextureManager renderEngineIn, RenderItem itemRendererIn) {
        this.renderEngine = renderEngineIn;
        this.itemRenderer = itemRendererIn;
        // Only the bat and the plain-box Entity renderer are registered, while Minecraft's
        // constructor registers a renderer for each vanilla entity.
        entityRenderMap.put(net.minecraft.entity.passive.EntityBat.class, new RenderBat(this));
        entityRenderMap.put(Entity.class, new RenderEntity(this));
    }

    public Map<String, RenderPlayer> getSkinMap() {
        if (skinMap.isEmpty()) {
            skinMap.put("default", new RenderPlayer(this));
            skinMap.put("slim", new RenderPlayer(this, true));
        }
        return skinMap;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> getEntityClassRenderObject(Class<? extends Entity> entityClass) { return func_78715_a(entityClass); }
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78715_a(Class<? extends Entity> entityClass) {
        for (Class<?> c = entityClass; c != null && Entity.class.isAssignableFrom(c); c = c.getSuperclass()) {
            Render<? extends Entity> render = entityRenderMap.get(c);
            if (render == null) {
                // Factory renderers are made lazily, on the first lookup of their class; Forge
                // makes them all when the RenderManager is built.
                render = RenderingRegistry.createRenderer((Class<? extends Entity>) c, this);
                if (render != null) entityRenderMap.put((Class<? extends Entity>) c, render);
            }
            if (render != null) return (Render<T>) render;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> getEntityRenderObject(Entity entityIn) { return func_78713_a(entityIn); }
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entityIn) {
        if (entityIn instanceof AbstractClientPlayer) {
            RenderPlayer render = getSkinMap().get(((AbstractClientPlayer) entityIn).getSkinType());
            return (Render<T>) (render != null ? render : getSkinMap().get("default"));
        }
        return getEntityClassRenderObject(entityIn.getClass());
    }

    public void renderEntity(Entity entityIn, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        func_188391_a(entityIn, x, y, z, yaw, partialTicks, debug);
    }

    public void doRenderEntity(Entity entityIn, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        func_188391_a(entityIn, x, y, z, yaw, partialTicks, debug);
    }

    /** Runs the entity's renderer (which draws nothing); no renderer, nothing done. */
    public void func_188391_a(Entity entityIn, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        Render<Entity> render = getEntityRenderObject(entityIn);
        // The last argument is ignored and no shadow or fire pass follows, unlike Minecraft, which
        // also calls doRenderShadowAndFire.
        if (render != null) render.doRender(entityIn, x, y, z, yaw, partialTicks);
    }

    public void setPlayerViewY(float playerViewYIn) { func_178631_a(playerViewYIn); }
    public void func_178631_a(float playerViewYIn) { playerViewY = playerViewYIn; }
    public boolean isRenderShadow() { return renderShadow; }
    public void setRenderShadow(boolean renderShadowIn) { func_178633_a(renderShadowIn); }
    public void func_178633_a(boolean renderShadowIn) { renderShadow = renderShadowIn; }
    public RenderItem getItemRenderer() { return itemRenderer; }
}
