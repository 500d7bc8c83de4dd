// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.registry.RenderingRegistry.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

/** Keeps the renderer factories by entity class; the render manager makes each renderer on first use. */
public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> FACTORIES = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityClass, renderFactory);
    }

    /** The renderer made by the factory registered for exactly this class, or null. */
    public static Render<? extends Entity> createRenderer(Class<? extends Entity> entityClass, RenderManager manager) {
        IRenderFactory<? extends Entity> factory = FACTORIES.get(entityClass);
        return factory == null ? null : factory.createRenderFor(manager);
    }
}
